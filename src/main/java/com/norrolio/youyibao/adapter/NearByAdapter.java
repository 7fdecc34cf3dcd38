/*
 * Builds each row of the nearby-enterprise list as a container LinearLayout that is refilled on
 * every getView call. The container holds a header with the enterprise name and distance, one
 * child per card in the enterprise's data list, and an optional footer. Only the container and its
 * ViewHolder are recycled through the view tag; the header, card and footer views are inflated
 * anew, each with its own ButterKnife holder. Cards after the second start hidden and tagged
 * "gone", the footer reveals them, and tapping a card opens CardActivity.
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
import android.widget.LinearLayout;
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
import com.norrolio.youyibao.bean.Enterprise;
import com.norrolio.youyibao.ui.home.CardActivity;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

public class NearByAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Enterprise> list;
	/**
	 * Used to start CardActivity and cast to Activity for the slide-in animation, so it must be an
	 * Activity whenever a card can be tapped.
	 */
	private Context context;

	public NearByAdapter(Context context, List<Enterprise> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conertView, ViewGroup parent) {
		final Enterprise topic = list.get(position);
		
		final ViewHolder holder;
		if (conertView == null) {
			conertView = mInflater.inflate(R.layout.tuanlist_poi_item_layout, parent, false);
			holder = new ViewHolder(conertView);
			conertView.setTag(holder);
		} else {
			holder = (ViewHolder) conertView.getTag();
		}
		// A reused row still holds the previous enterprise's children, so clearing them first
		// stops rows from piling up across recycles.
		holder.mPoiLayout.removeAllViews();
		
		//POI本身
		View headView = mInflater.inflate(R.layout.tuanlist_poi_head, null, false);
		HeaderViewHolder hvh = new HeaderViewHolder(headView);
		headView.setTag(hvh);
		hvh.mTuanlistPoiStoreName.setText(topic.getName());
		hvh.mTuanlistPoiStorePosition.setText(topic.getRange()+"千米");
		holder.mPoiLayout.addView(headView);
		// Card views are inflated fresh, so no image or listener carries over from a recycled row.
		for (int i = 0; i < topic.getDataList().size(); i++) {
			final Card card = topic.getDataList().get(i);
			View item = mInflater.inflate(R.layout.home_card_item, null, false);
			final CardViewHolder cvh = new CardViewHolder(item);
			item.setTag(cvh);
			// The distance text is still set, but the view stays hidden, so cards in this list
			// show no per-card distance.
			cvh.mHomeCardItemDistance.setVisibility(View.GONE);
			cvh.mHomeCardItemDistance.setText(card.getRange()+"千米");
			cvh.mHomeCardItemInfo.setText(card.getSummary());
			cvh.mHomeCardItemPraise.setText(card.getPositive()+"喜欢");
			cvh.mHomeCardItemReceive.setText(card.getReceive()+"人领取");
			cvh.mHomeCardItemTitle.setText(card.getTitle());
			if (card.getState()!=null) {
				if (card.getState().equals("2")) {
				}else if (card.getState().equals("3")) {
				}
			}
			// Loads the image only for a non-empty image path while the app-wide wifi-only flag is
			// off.
			if (!StringUtils.isNull(card.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
				Arad.imageLoader.load(Constants.IMAGE_URL + card.getImage()).fit()
						.into(cvh.mHomeCardItemImg);
			}
			cvh.mHomeCardItemRL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (card.getState()!=null) {
						// Only states "0" to "3" open the detail screen; a null or any other state
						// makes the tap do nothing.
						if (card.getState().equals("0")||card.getState().equals("1")||card.getState().equals("2")||card.getState().equals("3")) {
							Intent intent=new Intent(context, CardActivity.class);
							intent.putExtra("id", card.getId());
							intent.putExtra("card", card);
							context.startActivity(intent);
							AnimUtil.intentSlidIn((Activity) context);
						}
					}
				}
			});
			//超过2条设置不显示
			if (i>1) {
				// Indexes 0 and 1 stay visible, so with five cards, indexes 2, 3 and 4 are hidden.
				// The "gone" tag replaces the CardViewHolder tag and is how the footer click finds
				// these cards later.
				item.setVisibility(View.GONE);
				item.setTag("gone");
			}
			
			holder.mPoiLayout.addView(item);
		}
		
		//		查看更多
		if (topic.getNum()>0) {
			// Whether the footer appears depends on getNum() alone, not on how many cards were
			// hidden.
			View footView = mInflater.inflate(R.layout.tuanlist_poi_bottom, null, false);
			BottomViewHolder bvh = new BottomViewHolder(footView);
			footView.setTag(bvh);
			bvh.mTuanlistPoiTotalNum.setText("查看其他"+topic.getNum()+"张卡信息");
			footView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The footer hides itself and then scans every child of this row. The header
					// and footer carry holder tags, so only the hidden cards match "gone" and
					// become visible.
					v.setVisibility(View.GONE);
					for (int j = 0; j < holder.mPoiLayout.getChildCount(); j++) {
						View view = holder.mPoiLayout.getChildAt(j);
						if ("gone".equals(view.getTag())) {
							view.setVisibility(View.VISIBLE);
						}
					}
				}
			});
			holder.mPoiLayout.addView(footView);
		}
		
		return conertView;
	}

	static class ViewHolder {
		@InjectView(R.id.poiLayout)
		LinearLayout mPoiLayout;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	static class HeaderViewHolder {
		@InjectView(R.id.tuanlist_poi_store_position)
		TextView mTuanlistPoiStorePosition;
		@InjectView(R.id.tuanlist_poi_store_name)
		TextView mTuanlistPoiStoreName;

		HeaderViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	static class CardViewHolder {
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
	static class BottomViewHolder {
		@InjectView(R.id.poiLayout_bottom)
		RelativeLayout mPoiLayoutBottom;
		@InjectView(R.id.tuanlist_poi_total_num)
		TextView mTuanlistPoiTotalNum;
		
		BottomViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
