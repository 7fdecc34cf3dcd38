/*
 * Shows JiFen records as jifen_shop_item rows with a title, a credit value, an optional image and
 * a button. getView recycles rows through a ViewHolder kept in the view's tag. The button opens
 * JiFenDetailActivity for that item when the user is logged in, and otherwise sends them to login.
 * isAppList hides the button for the whole adapter.
 */
package com.norrolio.youyibao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.ui.find.JiFenDetailActivity;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;

import java.util.List;

public class JifenAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<JiFen> list;
    private Context context;
    /**
     * Fixed at construction; when true, every row's button is hidden.
     */
    private boolean isAppList;

    public JifenAdapter(Context context, List<JiFen> list, boolean isAppList) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.isAppList = isAppList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final JiFen topic = list.get(i);

        ViewHolder holder;

        if (view == null) {
            view = mInflater.inflate(R.layout.jifen_shop_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mJifenTitle.setText(topic.getTitle());
        holder.mJifenScore.setText(topic.getCredit());

        // Unlike the other adapters, this checks no wifi-only flag: any non-empty image name is
        // loaded. An empty name cancels the recycled view's pending load and clears it.
        if (!StringUtils.isNull(topic.getImage())) {
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).into(holder.mJifenImg);
        } else {
            Arad.imageLoader.cancelRequest(holder.mJifenImg);
            holder.mJifenImg.setImageDrawable(null);
        }

        // The listener below is still attached. Hiding only stops the button from being seen and
        // tapped.
        if (isAppList) {
            holder.mJifenBtn.setVisibility(View.GONE);
        }
        // The context is cast to Activity on tap, so the adapter must be built with an Activity
        // context. Otherwise the tap throws ClassCastException.
        holder.mJifenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.isLoginIn()) {
                    // Reads the list again at tap time using the captured position. The item
                    // opened is whatever sits at that index when the tap happens.
                    JiFen jiFen = list.get(i);
                    Intent intent = new Intent(context, JiFenDetailActivity.class);
                    intent.putExtra("id", jiFen.getId());
                    context.startActivity(intent);
                    // Runs right after startActivity so the slide-in transition applies to the
                    // detail screen being opened.
                    AnimUtil.intentSlidIn((Activity) context);
                } else {
                    UIUtils.gotoLogin((Activity) context);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.jifen_img)
        ImageView mJifenImg;
        @InjectView(R.id.jifen_title)
        TextView mJifenTitle;
        @InjectView(R.id.jifen_score)
        TextView mJifenScore;
        @InjectView(R.id.jifen_btn)
        Button mJifenBtn;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
