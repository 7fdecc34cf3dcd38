/*
 * Binds a list of MyCard entries to swipeable rows that hide a delete action and a pin/unpin
 * action behind the card face. generateView inflates a row once and stores a ViewHolder in its
 * tag, and fillValues reads that holder back on every bind to fill in the name, number, pin state
 * and image. Deletion and pinning are passed to the supplied ICardDao with the card id and row
 * position, while unpinning is posted as a CancelEvent on Arad.bus. Each action closes the row's
 * swipe afterwards.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.ICardDao;
import com.norrolio.youyibao.utils.Constants;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

public class MemberCardAdapter extends BaseSwipeAdapter {

    private List<MyCard> list;
    private ICardDao dao;
    private LayoutInflater mInflater;
    private Context context;

    public MemberCardAdapter(Context context, List<MyCard> list, ICardDao dao) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.dao = dao;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives; getItem
        // and fillValues still call list.get and need a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row index, so ids shift whenever items are removed or reordered.
        return i;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row shares one swipe container id, the same view the ViewHolder binds as
        // mSwipeLayout.
        return R.id.member_card_swipe;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false applies the row's layout params without
        // adding it to the list yet.
        View view = mInflater.inflate(R.layout.member_card_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // fillValues gets the holder back through this tag, so every view it receives must have
        // been created here.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillValues(int i, View view) {

        final MyCard topic = list.get(i);
        final ViewHolder holder = (ViewHolder) view.getTag();
        // The index is captured at bind time and handed to the DAO; if the list changes without a
        // rebind before the click, it may no longer match the card's row.
        final int position = i;
        // LayDown keeps the action buttons fixed underneath while the card surface slides away.
        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        holder.mCardName.setText(topic.getTitle());
        // A code of 1234 is shown as NO.1234.
        holder.mCardNumber.setText("NO." + topic.getCode());

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog needs the support fragment manager, so the context must be an
                // ActionBarActivity; any other Context makes this cast throw when delete is
                // tapped.
                UIUtils.showAlertDialog(((ActionBarActivity)context).getSupportFragmentManager(),"提示", "确定要删除吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the DAO receives both the card id
                        // and the bound position; either button closes the swipe.
                        dao.deleteCard(topic.getId(), position);
                        holder.mSwipeLayout.close();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        holder.mSwipeLayout.close();
                    }
                });

            }
        });

        holder.mToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pinned card (top == 1) is unpinned by posting a CancelEvent with its id and
                // "0" rather than through the DAO; any other top value pins it via topCard.
                if (topic.getTop() == 1) {
                    Arad.bus.post(new CancelEvent(topic.getId(), "0"));
                    holder.mSwipeLayout.close();
                } else {
                    dao.topCard(topic.getId(), position);
                    holder.mSwipeLayout.close();
                }
            }
        });

        if (topic.getState() != null && !topic.getState().equals("2")) {
        } else if (topic.getState() != null && topic.getState().equals("3")) {
        }

        // The label and the pin badge both follow top: 1 shows the unpin label and the badge, and
        // any other value shows the pin label and removes the badge from layout.
        if (topic.getTop() == 1) {
            holder.mToTop.setText("取消置顶");
            holder.mCardTop.setVisibility(View.VISIBLE);
        } else {
            holder.mToTop.setText("置顶");
            holder.mCardTop.setVisibility(View.GONE);
        }

        if (!StringUtils.isNull(topic.getImage())) {
            // The stored image is a path appended to Constants.IMAGE_URL, and card4 is shown while
            // it loads.
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).placeholder(R.drawable.card4).into(holder.mCardImg);
        } else {
            // Cancelling before clearing stops a load started for an earlier card on this recycled
            // view from landing after the image has been cleared.
            Arad.imageLoader.cancelRequest(holder.mCardImg);
            holder.mCardImg.setImageDrawable(null);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.member_card_swipe)
        SwipeLayout mSwipeLayout;
        @InjectView(R.id.to_top)
        TextView mToTop;
        @InjectView(R.id.delete)
        TextView mDelete;
        @InjectView(R.id.card_img)
        ImageView mCardImg;
        @InjectView(R.id.card_name)
        TextView mCardName;
        @InjectView(R.id.card_number)
        TextView mCardNumber;
        @InjectView(R.id.card_use)
        TextView mCardUse;
        @InjectView(R.id.card_price)
        TextView mCardPrice;
        @InjectView(R.id.card_exp)
        TextView mCardExp;
        @InjectView(R.id.card_tag)
        ImageView mCardTag;
        @InjectView(R.id.card_top)
        ImageView mCardTop;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
