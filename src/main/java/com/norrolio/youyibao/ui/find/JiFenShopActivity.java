/*
 * Lists the points-shop items and opens the detail screen for the one tapped. The adapter is built
 * over findDao's own list, so on request type 1 onRequestSuccess only has to notify it. Opening an
 * item needs a logged-in user; otherwise the login screen is shown.
 */
package com.norrolio.youyibao.ui.find;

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
import com.norrolio.youyibao.adapter.JifenAdapter;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.model.FindDao;
import com.norrolio.youyibao.utils.UIUtils;

public class JiFenShopActivity extends ToolBarActivity {

	@InjectView(R.id.favor_listView)
	ListView			mFavorListView;

	FindDao				findDao	= new FindDao(JiFenShopActivity.this);
	JifenAdapter	jifenAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor_list);
		ButterKnife.inject(this);

		// The adapter and the click handler both read findDao.getJiFenList(), so a row position
		// indexes the same list the adapter shows.
		jifenAdapter = new JifenAdapter(this, findDao.getJiFenList(), false);
		mFavorListView.setAdapter(jifenAdapter);
		mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				
				if(UIUtils.isLoginIn()){
					JiFen jiFen = findDao.getJiFenList().get(pos);
					Intent it = new Intent(JiFenShopActivity.this, JiFenDetailActivity.class);
					it.putExtra("id", jiFen.getId());
					startActivity(it);
					AnimUtil.intentSlidIn(JiFenShopActivity.this);
				}else{
					UIUtils.gotoLogin(JiFenShopActivity.this);
				}
				
			}

		});
		findDao.requestAllJifen("0");
		showProgress(true);

	}

	@Override
	public void onRequestSuccess(int requestType) {
		// The progress shown after requestAllJifen is hidden on any success callback, but only
		// type 1 refreshes the rows.
		showProgress(false);
		if (requestType == 1) {
			jifenAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public String setupToolBarTitle() {
		return "积分商城";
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
