/*
 * Shows notices in a swipeable list whose rows reveal a trash action. The swipe adapter's base
 * class calls generateView to inflate a row and fillValues to bind it, and notice_swipe is named
 * as the swipe layout for every position. fillValues looks views up by id each time rather than
 * through a holder. Tapping trash closes the swipe and posts a CancelEvent on the app bus instead
 * of removing the row here.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Notice;
import com.norrolio.youyibao.event.CancelEvent;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

public class NoticeAdapter extends BaseSwipeAdapter {

	private LayoutInflater mInflater;
	private List<Notice> list;

	public NoticeAdapter(Context context, List<Notice> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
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
	public int getSwipeLayoutResourceId(int position) {
		return R.id.notice_swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		return mInflater.inflate(R.layout.notice_list_item, null);
	}

	@Override
	public void fillValues(final int position, View convertView) {
		final Notice topic = list.get(position);

		ImageView mNoticeImg = (ImageView) convertView.findViewById(R.id.notice_img);
		TextView mNoticeTitle = (TextView) convertView.findViewById(R.id.notice_title);
		TextView trash = (TextView) convertView.findViewById(R.id.trash);
		final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.notice_swipe);
		
		// The listener is set on every fillValues call, so it always captures the notice at the
		// current position, even when the row view is reused.
		trash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				swipeLayout.close();
				Arad.bus.post(new CancelEvent(topic.getId(), "3"));
			}
		});
		
		mNoticeTitle.setText(topic.getTitle());
		
		// A flag of "0" shows the ic_email icon, and any other flag shows ic_email_open.
		if (topic.getFlag().equals("0")) {
			mNoticeImg.setImageResource(R.drawable.ic_email);
		}else {
			mNoticeImg.setImageResource(R.drawable.ic_email_open);
		}

	}
}
