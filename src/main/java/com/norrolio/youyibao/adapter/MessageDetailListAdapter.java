/*
 * Shows a message thread inside a list by drawing every message into the first row. getView reuses
 * a recycled row and its ViewHolder, then clears the row's LinearLayout container. Only at
 * position 0 does it inflate one bubble per message, picking the layout from the message's fr
 * field. Every other position comes back with an empty container, so the thread appears once
 * however many rows the list reports.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Message;

import java.util.List;

public class MessageDetailListAdapter extends BaseAdapter {

    private List<Message> list;
    private LayoutInflater mInflater;
    private String messageId;
    private Context context;

    public MessageDetailListAdapter(Context context, List<Message> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row is reported per message, even though row 0 draws all of them.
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
        final Message mess = list.get(i);
        if (view == null) {
            // A row is inflated only when none is offered for recycling, and its holder is kept in
            // the tag for later binds.
            view = mInflater.inflate(R.layout.tuanlist_poi_item_layout, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // Clearing first stops a recycled row from keeping bubbles from an earlier bind, and
        // rebuilding row 0 on every call keeps it in step with the list.
        holder.mPoiLayout.removeAllViews();
        if (i == 0) {
            for (int j = 0; j < list.size(); j++) {
                YhjViewHolder cvh;
                final View yhjView;
                final Message mess2 = list.get(j);
                String fr = mess2.getFr();
                // An fr of "1" picks message_detail_tab_item2, and any other value, null included,
                // picks message_detail_tab_item; both bind the same message_info text.
                if ("1".equals(fr)) {
                    // Bubbles are inflated without a parent, so addView below gives them the
                    // LinearLayout's default layout params.
                    yhjView = mInflater.inflate(R.layout.message_detail_tab_item2, null, false);
                    cvh = new YhjViewHolder(yhjView);
                    yhjView.setTag(cvh);
                    cvh.message_info.setText(mess2.getContent());
                } else {
                    yhjView = mInflater.inflate(R.layout.message_detail_tab_item, null, false);
                    cvh = new YhjViewHolder(yhjView);
                    yhjView.setTag(cvh);
                    cvh.message_info.setText(mess2.getContent());
                }
                // Bubbles are appended in list order, so the first message sits at the top.
                holder.mPoiLayout.addView(yhjView);
            }
        }
        return view;
    }

    static class HeaderViewHolder {
        @InjectView(R.id.tuanlist_poi_store_name)
        TextView mTuanlistPoiStoreName;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.poiLayout)
        LinearLayout mPoiLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Binds the single text view in each bubble, so both bubble layouts must contain message_info.
     */
    static class YhjViewHolder {

        @InjectView(R.id.message_info)
        TextView message_info;

        YhjViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
