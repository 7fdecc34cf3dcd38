/*
 * Lists notices and lets the user open or remove them. onCreate puts a NoticeAdapter over the
 * DAO's notice list, requests the list and registers on the event bus. onRequestSuccess refreshes
 * the rows for code 1. For code 10 it drops the notice whose id matches the cancel DAO's current
 * id. A CancelEvent of type "3" starts that cancel request. Tapping a row sets its flag to "1" and
 * opens NoticeDetailActivity with its id.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.NoticeAdapter;
import com.norrolio.youyibao.bean.Notice;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.NoticeDao;

public class NoticeListActivity extends ToolBarActivity {

	@InjectView(R.id.favor_listView)
	ListView mFavorListView;

	NoticeAdapter noticeAdapter;

	NoticeDao noticeDao;
	CancelDao cancelDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_favor_list);
		ButterKnife.inject(this);

		noticeDao = new NoticeDao(this);
		cancelDao = new CancelDao(this);

		noticeAdapter = new NoticeAdapter(this, noticeDao.getNoticeList());
		mFavorListView.setAdapter(noticeAdapter);

		mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The flag is set and the adapter refreshed before the detail screen starts, so
				// the row is redrawn with its new flag.
				noticeDao.getNoticeList().get(position).setFlag("1");
				noticeAdapter.notifyDataSetChanged();

				Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
				intent.putExtra("id", noticeDao.getNoticeList().get(position).getId());
				startActivity(intent);

				AnimUtil.intentSlidIn(NoticeListActivity.this);
			}
		});

		noticeDao.requestList();
		showProgress(true);

		// This registration must be matched by the unregister in onDestroy, or the bus keeps a
		// reference to the destroyed activity.
		Arad.bus.register(this);
	}

	@Override
	public void onRequestSuccess(int requestCode) {

		showProgress(false);

		if (requestCode == 1) {
			noticeAdapter.notifyDataSetChanged();
		}

		else if (requestCode == 10) {

			// Only the first matching notice is removed. Breaking right after remove stops the
			// for-each loop from reading the changed list, which would throw
			// ConcurrentModificationException.
			for (Notice noti : noticeDao.getNoticeList()) {
				if (noti.getId().equals(cancelDao.getCurrentId())) {
					noticeDao.getNoticeList().remove(noti);
					break;
				}
			}

			noticeAdapter.notifyDataSetChanged();
		}
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarTitle()
	 */
	@Override
	public String setupToolBarTitle() {
		return "通知列表";
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarLeftButton(android.widget.ImageView)
	 */
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}

	public void onEvent(CancelEvent event) {
		// Events of other types are ignored. For type "3", the type and id are passed to the
		// cancel request.
		if (event.getType().equals("3")) {
			cancelDao.cancel(event.getType(), event.getId());
			showProgress(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}
}
