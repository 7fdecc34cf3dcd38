/*
 * Lists the orders of one status, taking the toolbar title and the status from the starting
 * Intent. The adapter is given orderDao.getOrderList(), and on request code 0 only
 * notifyDataSetChanged is called. For that reason, requestList must fill the list in place for
 * rows to appear. Tapping a row opens OrderDetailActivity with that order's id and the same
 * status.
 */
package com.norrolio.youyibao.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.OrderAdapter;
import com.norrolio.youyibao.model.OrderDao;

public class OrderListActivity extends ToolBarActivity {

	@InjectView(R.id.favor_listView)
	ListView mFavorListView;
	OrderAdapter orderAdapter;
	OrderDao orderDao = new OrderDao(this);
	String title = "";
	String status ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor_list);
		ButterKnife.inject(this);
		status = getIntent().getStringExtra("status");

		title = getIntent().getStringExtra("title");
		orderAdapter = new OrderAdapter(this, orderDao.getOrderList());
		mFavorListView.setDividerHeight(0);
		mFavorListView.setAdapter(orderAdapter);
		mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Intent intent = new Intent(OrderListActivity.this,
								OrderDetailActivity.class);
						// The id is read from the DAO's list at the tapped position, which matches
						// the row only while the adapter shows that same list.
						intent.putExtra("id", orderDao.getOrderList()
								.get(position).getId());
						intent.putExtra("status", status);

						startActivity(intent);
						AnimUtil.intentSlidIn(OrderListActivity.this);

					}
				});
		
		// The progress indicator started next is cleared in onRequestSuccess.
		orderDao.requestList(status);
		showProgress(true);
		
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		 
		showProgress(false);
		if (requestCode == 0) {
			orderAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public String setupToolBarTitle() {
		// title is set in onCreate from the Intent, and it becomes null if the extra is missing,
		// replacing the "" default.
		return title;
	}
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		return true;
	}
}
