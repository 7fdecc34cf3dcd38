/*
 * Lists messages as rows showing creation time, content and a resolved or unresolved icon. getView
 * inflates message_tab_item only when no recycled view is offered and keeps a YhjViewHolder in the
 * view's tag. On every call it overwrites all three widgets from the Message at that position, so
 * a recycled row carries nothing over.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Message;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Message> list;
    private Context context;
    private String entId;

    public MessageListAdapter(Context context, List<Message> list, String entId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.entId = entId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row index, so it changes when items move.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final Message mess = list.get(i);
        final YhjViewHolder holder;
        if (view == null) {
            // With a null parent, the layout_ attributes on the row's XML root are not applied
            // here, and the list assigns its own params.
            view = mInflater.inflate(R.layout.message_tab_item, null, false);
            holder = new YhjViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder, so ButterKnife lookups happen only once
            // per row.
            holder = (YhjViewHolder) view.getTag();
        }
        holder.message_time.setText(mess.getCreatetime());
        holder.message_info.setText(mess.getContent());
        String isReslove = mess.getStatus();
        // Only a status of exactly "0" shows reslove_no; any other value, null included, shows
        // reslove_is.
        if ("0".equals(isReslove)) {
            holder.message_reslove_img.setImageResource(R.drawable.reslove_no);
        } else {
            holder.message_reslove_img.setImageResource(R.drawable.reslove_is);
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
     * Holds the three widgets each row updates, bound once by ButterKnife when the row is
     * inflated.
     */
    static class YhjViewHolder {
        @InjectView(R.id.message_time)
        TextView message_time;

        @InjectView(R.id.message_info)
        TextView message_info;

        @InjectView(R.id.message_reslove_img)
        ImageView message_reslove_img;

        YhjViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
