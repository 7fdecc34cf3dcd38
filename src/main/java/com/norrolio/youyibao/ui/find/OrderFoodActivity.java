/*
 * Lists places from FindDao's food list, using a title and a state code taken from the intent. The
 * state decides what is requested and where a tap leads: "0" opens the place's detail, and any
 * other value opens table booking with the id, title and deposit. Each success callback only
 * refreshes the adapter, which reads the dao's list.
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
import com.norrolio.youyibao.adapter.HomeCardAdapter;
import com.norrolio.youyibao.model.FindDao;

public class OrderFoodActivity extends ToolBarActivity {

	@InjectView(R.id.favor_listView)
	ListView	mFavorListView;

	String		title;

	FindDao		dao					= new FindDao(OrderFoodActivity.this);
	HomeCardAdapter	homeCardAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor_list);
		ButterKnife.inject(this);

		title = getIntent().getStringExtra("title");
		// The click handler captures the state and calls equals on it, so a missing "state" extra
		// makes taps throw.
		final String state = getIntent().getStringExtra("state");

		homeCardAdapter = new HomeCardAdapter(OrderFoodActivity.this, dao.getFoodList(), false);
		homeCardAdapter.setOrderFood(true);
		mFavorListView.setAdapter(homeCardAdapter);
		mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

				Intent it = new Intent();
				// For example, with state "0" the intent carries only the id, while with "1" it
				// also carries title and money.
				if(state.equals("0")){
					it.setClass(OrderFoodActivity.this, OrderFoodDetailActivity.class);
					it.putExtra("id", dao.getFoodList().get(pos).getId());
				}else{
					it.setClass(OrderFoodActivity.this, OrderTableActivity.class);
					it.putExtra("id", dao.getFoodList().get(pos).getId());
					it.putExtra("title", dao.getFoodList().get(pos).getTitle());
					it.putExtra("money", dao.getFoodList().get(pos).getDeposit());
				}
				startActivity(it);
				AnimUtil.intentSlidIn(OrderFoodActivity.this);

			}

		});
		dao.requestAllOrderFood(state);

	}

	@Override
	public void onRequestSuccess(int requestType) {
		homeCardAdapter.notifyDataSetChanged();
	}

	@Override
	public String setupToolBarTitle() {
		// Returns the "title" extra stored in onCreate, which is null if the caller gave none.
		return title;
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
