/*
 * Shows orders as list rows, reusing each row view together with a ViewHolder stored in its tag.
 * Every getView call fills in the title, quantity, total price and image.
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
import com.norrolio.youyibao.bean.Order;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private LayoutInflater mInflater;

	private List<Order> list;

	public OrderAdapter(Context context, List<Order> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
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
		Order topic = list.get(position);
		ViewHolder holder;
		if (conertView == null) {
			conertView = mInflater.inflate(R.layout.order_list_item, parent, false);
			holder = new ViewHolder(conertView);
			conertView.setTag(holder);
		} else {
			holder = (ViewHolder) conertView.getTag();
		}
		holder.mOrderItemTitle.setText(topic.getTitle());
		// The quantity and total price are shown after the fixed labels "数量：" and "总价：".
		holder.mOrderItemInfo.setText("数量："+topic.getNum());
		holder.mOrderItemReceive.setText("总价："+topic.getPrice());
		// Loads the image only when the order has an image path and the wifi-only flag is off.
		if (!StringUtils.isNull(topic.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
			Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).into(holder.mOrderItemImg);
		} else {
			// A recycled row may still show an image, or have a pending load, from an earlier
			// order. Cancelling the request and clearing the drawable stops that image appearing
			// here.
			Arad.imageLoader.cancelRequest(holder.mOrderItemImg);
			holder.mOrderItemImg.setImageDrawable(null);
		}
		

		return conertView;
	}

	static class ViewHolder {
		@InjectView(R.id.order_item_img)
		ImageView mOrderItemImg;
		@InjectView(R.id.order_item_title)
		TextView mOrderItemTitle;
		@InjectView(R.id.order_item_info)
		TextView mOrderItemInfo;
		@InjectView(R.id.order_item_receive)
		TextView mOrderItemReceive;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
