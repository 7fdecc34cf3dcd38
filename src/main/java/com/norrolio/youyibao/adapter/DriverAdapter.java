/*
 * Shows a list of Driver records, one driver_list_item row per entry. getView inflates a row only
 * when no recycled view is offered and keeps a ViewHolder in the view's tag. It then rebinds every
 * field from the driver at that position: name, title, a second line picked by the state flag,
 * HTML content, a remote image and a dial button. The list is kept by reference rather than
 * copied.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Driver;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

public class DriverAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<Driver> list;
    private Context context;
    /**
     * Compared with "1" in getView on every bind, so it must not be null.
     */
    private String state;

    public DriverAdapter(Context context, List<Driver> list, String state) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.state = state;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for getItem or getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list is reordered or trimmed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final Driver topic = list.get(i);
        ViewHolder holder;

        // A null view means nothing can be recycled. The row is inflated against its parent
        // without attaching it, and the holder is stored as the tag. Otherwise the tag set here
        // earlier is reused, which saves a fresh round of view lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.driver_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mDriverName.setText(topic.getName());
        holder.mDriverTitle.setText(topic.getTitle());
        // State "1" puts the company on the second line. Any other value shows driving years
        // instead, so a year of 5 becomes "驾龄：5年".
        if(state.equals("1")){
            holder.mDriverTitle2.setText(topic.getCompany());
        }else{
            holder.mDriverTitle2.setText("驾龄：" + topic.getYear() + "年");
        }

        // Html.fromHtml turns markup in the content into styled text rather than showing the tags.
        holder.mDriverTitle3.setText(Html.fromHtml(topic.getContent()));

        // The image loads only when the driver has a non-empty image name and the isOnlyShowInWifi
        // flag is off. Otherwise any pending load on this recycled ImageView is cancelled and the
        // view is cleared. That stops the previous row's picture from lingering, and stops a late
        // load from landing on the wrong row.
        if (!StringUtils.isNull(topic.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).into(holder.mDriverImg);
        } else {
            Arad.imageLoader.cancelRequest(holder.mDriverImg);
            holder.mDriverImg.setImageDrawable(null);
        }

        // A new listener replaces the old one on each bind and captures this row's driver. A tap
        // with an empty phone number does nothing.
        holder.mDriverTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isNull(topic.getTel())) {
                    AndroidUtil.dial(context, topic.getTel());
                }
            }
        });


        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.driver_img)
        ImageView mDriverImg;
        @InjectView(R.id.driver_name)
        TextView mDriverName;
        @InjectView(R.id.driver_title)
        TextView mDriverTitle;
        @InjectView(R.id.driver_title2)
        TextView mDriverTitle2;
        @InjectView(R.id.driver_title3)
        TextView mDriverTitle3;
        @InjectView(R.id.driver_tel)
        ImageView mDriverTel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
