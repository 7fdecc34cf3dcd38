/*
 * Shows Card records as swipeable home_card_item rows. BaseSwipeAdapter calls generateView to
 * build a row and its ViewHolder only when no view is recycled, then fillValues to bind the card
 * at that position. swipeEnable decides whether a row can be swiped open to reveal a trash button,
 * which posts a CancelEvent on the Arad bus. orderFood switches the text between a deposit layout
 * and a distance-and-receive layout.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.utils.Constants;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

public class HomeCardAdapter extends BaseSwipeAdapter {
    private LayoutInflater mInflater;

    private List<Card> list;
    /**
     * Fixed at construction. When false, swiping is turned off on every row; when true, the trash
     * button is wired on every row.
     */
    boolean swipeEnable;
    /**
     * Read in fillValues on each bind.
     */
    boolean orderFood;

    public HomeCardAdapter(Context context, List<Card> list, boolean swipeEnable) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.swipeEnable = swipeEnable;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only rows bound after this call use the new mode. The method does not refresh the list
     * itself.
     */
    public void setOrderFood(boolean orderFood) {
        this.orderFood = orderFood;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Tells the swipe adapter which child of each row is the SwipeLayout to manage.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.home_card_swipe;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {

        // Inflated without a parent. The holder is attached as the tag so fillValues can fetch it
        // on later binds of this view.
        View view = mInflater.inflate(R.layout.home_card_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    @Override
    public void fillValues(final int i, final View view) {

        final Card topic = list.get(i);
        final ViewHolder holder = (ViewHolder) view.getTag();

        // Swipe-disabled rows get no trash listener. Swipe-enabled rows get a fresh listener each
        // bind, capturing this card.
        if (!swipeEnable) {
            holder.mSwipeLayout.setSwipeEnabled(false);
        } else {
            holder.mTrash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mSwipeLayout.close();
                    // The row is closed first, then the card's cid is posted with "1" as a
                    // CancelEvent for bus subscribers to handle.
                    Arad.bus.post(new CancelEvent(topic.getCid(), "1"));
                }
            });
        }

        // Both branches set the distance view's visibility explicitly. A recycled row may have
        // been bound under the other mode, and setOrderFood can switch modes between binds.
        if (orderFood) {
            holder.mHomeCardItemDistance.setVisibility(View.GONE);
            holder.mHomeCardItemInfo.setText(topic.getSummary());
            holder.mHomeCardItemPraise.setText(topic.getPositive() + "喜欢");

            holder.mHomeCardItemReceive.setText("定金：" + topic.getDeposit());

            holder.mHomeCardItemTitle.setText(topic.getTitle());
        } else {
            holder.mHomeCardItemDistance.setVisibility(View.VISIBLE);
            // A range of 3 reads "3千米". The receive line below then shows the receive count in
            // place of the deposit.
            holder.mHomeCardItemDistance.setText(topic.getRange() + "千米");
            holder.mHomeCardItemInfo.setText(topic.getSummary());
            holder.mHomeCardItemPraise.setText(topic.getPositive() + "喜欢");

            holder.mHomeCardItemReceive.setText(topic.getReceive() + "人领取");

            holder.mHomeCardItemTitle.setText(topic.getTitle());

        }

        if (topic.getState() == null || topic.getState().equals("2")) {
        } else if (topic.getState().equals("3")) {
        }

        // fit() scales the image to the ImageView's measured size. With no image name, or with the
        // wifi-only flag set, the pending request is cancelled and the view cleared, so a recycled
        // row shows no stale picture.
        if (!StringUtils.isNull(topic.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).fit().into(holder.mHomeCardItemImg);
        } else {
            Arad.imageLoader.cancelRequest(holder.mHomeCardItemImg);
            holder.mHomeCardItemImg.setImageDrawable(null);
        }

    }

    static class ViewHolder {
        @InjectView(R.id.home_card_item_img)
        ImageView mHomeCardItemImg;
        @InjectView(R.id.home_card_item_title)
        TextView mHomeCardItemTitle;
        @InjectView(R.id.home_card_item_info)
        TextView mHomeCardItemInfo;
        @InjectView(R.id.home_card_item_receive)
        TextView mHomeCardItemReceive;
        @InjectView(R.id.home_card_item_praise)
        TextView mHomeCardItemPraise;
        @InjectView(R.id.home_card_item_distance)
        TextView mHomeCardItemDistance;
        @InjectView(R.id.home_card_swipe)
        SwipeLayout mSwipeLayout;
        @InjectView(R.id.trash)
        TextView mTrash;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
