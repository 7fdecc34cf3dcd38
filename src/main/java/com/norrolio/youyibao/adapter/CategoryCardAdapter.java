/*
 * List adapter that shows card coupons as rows with a title, summary, like count and claim count.
 * Each row also has an image, loaded only when wifi-only mode is off. Tapping a row whose state is
 * "0" to "3" opens the card detail screen with the card and its id. Rows reuse their views through
 * a holder kept in the view tag.
 */
package com.norrolio.youyibao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.ui.home.CardActivity;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

/**
 * 卡券列表适配器
 * 
 */
public class CategoryCardAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private List<Card> list;

	public CategoryCardAdapter(Context context, List<Card> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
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

		// A row is inflated only when no recycled view is passed in. The holder binds its subviews
		// once and is stored in the tag, so reused rows skip the lookups.
		if (view == null) {
			view = mInflater.inflate(R.layout.home_card_item, viewGroup,
					false);
			CardViewHolder cvh = new CardViewHolder(view);
			view.setTag(cvh);
		}

		CardViewHolder cvh = (CardViewHolder) view.getTag();

		// The distance view is hidden, but its text is still filled from the range in kilometres;
		// for example, range 3 gives "3千米".
		cvh.mHomeCardItemDistance.setVisibility(View.GONE);
		
		cvh.mHomeCardItemDistance.setText(topic.getRange()+"千米");
		
		
		cvh.mHomeCardItemInfo.setText(topic.getSummary());
		
		cvh.mHomeCardItemPraise.setText(topic.getPositive()+"喜欢");
		cvh.mHomeCardItemReceive.setText(topic.getReceive()+"人领取");
		cvh.mHomeCardItemTitle.setText(topic.getTitle());
		
		if(topic.getState() != null){
			if(topic.getState().equals("2")){
			}else if(topic.getState().equals("3")){
			}
		}
		// With no image name, or with wifi-only mode on, any pending load for this recycled
		// ImageView is canceled and the image cleared. This keeps a reused row from showing
		// another card's picture.
		if(!StringUtils.isNull(topic.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi){
			// The URL is IMAGE_URL followed by the card's image name, and fit scales the picture
			// to the view.
			Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).fit()
			.into(cvh.mHomeCardItemImg);
		}else{
			Arad.imageLoader.cancelRequest(cvh.mHomeCardItemImg);
			cvh.mHomeCardItemImg.setImageDrawable(null);
		}
		
		// A new listener is set on every bind, so it captures this position's card rather than the
		// card the recycled view showed before.
		cvh.mHomeCardItemRL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A null state or any other value makes the tap do nothing.
				if (topic.getState()!=null&&(topic.getState().equals("0")
						|| topic.getState().equals("1")
						|| topic.getState().equals("2")
						|| topic.getState().equals("3"))
						) {

					Intent intent = new Intent(context, CardActivity.class);
					intent.putExtra("id", topic.getId());
					intent.putExtra("card", topic);
					context.startActivity(intent);
					
					// The cast requires the adapter's context to be an Activity.
					AnimUtil.intentSlidIn((Activity) context);
				}
			}
		});

		return view;
	}
	
	/**
	 * ButterKnife fills these fields from the view ids in the annotations.
	 */
	static class CardViewHolder{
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
		@InjectView(R.id.home_card_item_rl)
		RelativeLayout mHomeCardItemRL;
		
		CardViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
