/*
 * Shows the signed-in user's unused coupons. onCreate gives the adapter the DAO's list up front,
 * starts the request and shows a progress indicator. onRequestSuccess hides the indicator and only
 * notifies the adapter. The request must therefore fill that same list object, because no new list
 * is handed over.
 */
package com.norrolio.youyibao.ui.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.YhjAdapter;
import com.norrolio.youyibao.model.YouHuiJDao;

/**
 * 我的优惠卷：按商家分组列出用户领取的、还没用的券
 */
public class YouHuiJActivity extends ToolBarActivity {

	ListView mYhjList;
	YhjAdapter adapter;
	/**
	 * Created with the activity at construction, before onCreate runs.
	 */
	YouHuiJDao yhjDao = new YouHuiJDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui_j);
		mYhjList = (ListView) findViewById(R.id.yhj_list);

		adapter = new YhjAdapter(this, yhjDao.getYhjEnterprise());
		mYhjList.setAdapter(adapter);
		// state "0"：未使用的券
		yhjDao.requestYouHuiJ(AppHolder.getInstance().user.getId(), "0");
		showProgress(true);
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public String setupToolBarTitle() {
		return "我的优惠卷";
	}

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
}
