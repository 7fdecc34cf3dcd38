/*
 * Shows the user's local cards, filters them by title as the search text changes, and cancels a
 * card's top position when a CancelEvent of type "0" comes in on the bus. There are two adapters:
 * adapter over the dao's full list and memberCardAdapter over its filter list, and
 * afterTextChanged swaps which one the list view shows. Every success callback hides the progress
 * and refreshes both adapters. A type 11 result reloads the cards. The bus registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.norrolio.youyibao.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.MemberCardAdapter;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.LocalCardDao;

public class LocalCardActivity extends ToolBarActivity implements TextWatcher {

	// 我的卡包
	private LocalCardDao			localCardDao	= new LocalCardDao(this);
	private MemberCardAdapter	adapter;

	// 搜索
	private String						keyword;
	/**
	 * This is non-null only while a non-empty keyword is active, and onRequestSuccess uses that to
	 * decide whether the filtered list needs a refresh.
	 */
	MemberCardAdapter					memberCardAdapter;

	// 取消置顶
	private CancelDao					cancelDao			= new CancelDao(this);

	@InjectView(R.id.local_card_list)
	ListView									mLocalCardList;
	@InjectView(R.id.member_search)
	EditText									mMemberSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_card);
		ButterKnife.inject(this);

		adapter = new MemberCardAdapter(LocalCardActivity.this, localCardDao.getMyCardList(), localCardDao);
		mLocalCardList.setAdapter(adapter);

		mLocalCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Intent it = new Intent(LocalCardActivity.this, AddCardActivity.class);
				it.putExtra("isAdd", false);
				// The id is read from the row tapped, in whichever list is attached.
				it.putExtra("cardId", ((MyCard) parent.getItemAtPosition(pos)).getId());
				startActivity(it);
				AnimUtil.intentSlidIn(LocalCardActivity.this);
			}
		});

		localCardDao.requestLocalCards();

		mMemberSearch.addTextChangedListener(this);

		// This must be matched by the unregister in onDestroy, so the bus stops calling onEvent
		// once the activity is gone.
		Arad.bus.register(this);
	}

	// 取消置顶
	public void onEvent(CancelEvent event) {
		// Only type "0" events are acted on here, and getType() must not be null or equals throws.
		if (event.getType().equals("0")) {
			cancelDao.cancelTopCard("0", event.getId());
			showProgress(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}

	@Override
	public void onRequestSuccess(int requestType) {
		showProgress(false);
		// Both adapters are notified because either one may be attached, depending on the search
		// text.
		adapter.notifyDataSetChanged();

		// 搜索
		if (memberCardAdapter != null) {
			memberCardAdapter.notifyDataSetChanged();
		}
		
		if (requestType == 11) {
			MessageUtils.showShortToast(LocalCardActivity.this, "取消置顶成功");
			// After a type 11 result the cards are requested again, so the list reloads with the
			// change.
			localCardDao.requestLocalCards();
		}

	}

	@Override
	public String setupToolBarTitle() {
		return "本地卡包";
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

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The filter list is emptied first, so each keystroke rebuilds the matches from scratch
		// instead of adding to the earlier ones.
		localCardDao.getFilterList().clear();

		// The keyword is trimmed and upper-cased, and matched against the upper-cased title. For
		// example, " ab " becomes "AB".
		keyword = mMemberSearch.getText().toString().trim().toUpperCase();
		if (!keyword.equals("")) {

			for (MyCard m : localCardDao.getMyCardList()) {
				boolean isContain = m.getTitle().toUpperCase().contains(keyword);
				if (isContain) {
					localCardDao.getFilterList().add(m);
				}
			}

			// 设置新数据，适配器重置
			// The matches replace the list shown; when nothing matches, the list is empty.
			memberCardAdapter = new MemberCardAdapter(LocalCardActivity.this, localCardDao.getFilterList(), localCardDao);
			mLocalCardList.setAdapter(memberCardAdapter);

		} else {
			memberCardAdapter = null;
			// Clearing the search goes back to a new adapter over the full card list.
			adapter = new MemberCardAdapter(LocalCardActivity.this, localCardDao.getMyCardList(), localCardDao);
			mLocalCardList.setAdapter(adapter);
		}
	}
}
