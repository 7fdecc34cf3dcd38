/*
 * Shows a list of Card records as foot_print_item rows, each with a title, a receive count and an
 * optional remote image. getView reuses recycled rows through a ViewHolder kept in the view's tag
 * and rebinds all three views on every call, so no state from an earlier card survives. The list
 * is held by reference.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

public class FootPrintAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<Card> list;

    public FootPrintAdapter(Context context, List<Card> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are never asked for an index into
        // it.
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        final Card topic = list.get(i);
        ViewHolder holder;

        // The row is inflated only when nothing can be recycled, and its holder goes into the tag.
        // A recycled row hands its holder back through getTag.
        if (view == null) {
            view = mInflater.inflate(R.layout.foot_print_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The count is joined with a suffix, so 12 shows as "12人领取".
        holder.mFootPrintItemReceive.setText(topic.getReceive() + "人领取");
        holder.mFootPrintItemTitle.setText(topic.getTitle());

        // Loading needs a non-empty image name and the isOnlyShowInWifi flag off. Otherwise the
        // recycled ImageView's pending request is cancelled and its drawable cleared, so the last
        // card's image cannot show through.
        if (!StringUtils.isNull(topic.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).into(holder.mFootPrintItemImg);
        } else {
            Arad.imageLoader.cancelRequest(holder.mFootPrintItemImg);
            holder.mFootPrintItemImg.setImageDrawable(null);
        }

        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.foot_print_item_img)
        ImageView mFootPrintItemImg;
        @InjectView(R.id.foot_print_item_title)
        TextView mFootPrintItemTitle;
        @InjectView(R.id.foot_print_item_receive)
        TextView mFootPrintItemReceive;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
