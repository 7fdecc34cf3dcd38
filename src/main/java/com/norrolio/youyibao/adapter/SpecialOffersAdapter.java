/*
 * Feeds a list view with special-offer rows built from a list of Activitys beans. getView reuses
 * recycled rows through a ViewHolder kept as the row's tag, and fills in the title, expiry and
 * like count. It wires the join button to open SpecialOffersActivity with the offer's id. The
 * image loads from Constants.IMAGE_URL plus the bean's image path unless that path is empty or the
 * app-wide only-in-wifi flag is set.
 */
package com.norrolio.youyibao.adapter;

import android.app.Activity;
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
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Activitys;
import com.norrolio.youyibao.ui.home.SpecialOffersActivity;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

public class SpecialOffersAdapter extends BaseAdapter {
	private List<Activitys> list;
	private LayoutInflater mInflater;
	private Activity context;

	public SpecialOffersAdapter(Activity context, List<Activitys> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list asks for no items.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Activitys topic = list.get(position);
		// Only a fresh row inflates the layout and gets a holder; a recycled convertView already
		// carries its holder as tag, which the getTag cast below relies on.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.special_offers_item,
					parent, false);
			ViewHolder vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mSoTitle.setText(topic.getTitle());
		holder.mSoDate.setText(topic.getExpire());
		holder.mSoLike.setText(topic.getLove() + "人喜欢");
		// A new listener replaces the one from the row's previous position on every bind, and it
		// reads the bean again by the captured position when clicked.
		holder.mSoJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activitys activitys = list.get(position);

				Intent intent = new Intent(context,
						SpecialOffersActivity.class);
				intent.putExtra("id", activitys.getId());
				context.startActivity(intent);
				AnimUtil.intentSlidIn(context);
			}
		});
		if (!StringUtils.isNull(topic.getImage())
				&& !AppHolder.getInstance().isOnlyShowInWifi) {
			Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage())
					.into(holder.mSoImage);
		} else {
			// Cancelling any pending load before clearing stops a recycled row from later showing
			// the image requested for its earlier position.
			Arad.imageLoader.cancelRequest(holder.mSoImage);
			holder.mSoImage.setImageDrawable(null);
		}
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.so_title)
		TextView mSoTitle;
		@InjectView(R.id.so_date)
		TextView mSoDate;
		@InjectView(R.id.so_like)
		TextView mSoLike;
		@InjectView(R.id.so_join)
		Button mSoJoin;
		@InjectView(R.id.so_image)
		ImageView mSoImage;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
