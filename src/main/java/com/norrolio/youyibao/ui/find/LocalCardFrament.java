/*
 * Fragment form of the local card list. It filters by title, cancels a card's top position on type
 * "0" CancelEvents and refreshes on results, but it requests cards only when the user is logged
 * in. Views are bound in onCreateView, and onViewCreated then sets up the adapter, the click
 * handler and the search listener, which depends on that binding. The bus registration in the
 * constructor is undone in onDetach.
 */
package com.norrolio.youyibao.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.MemberCardAdapter;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.LocalCardDao;
import com.norrolio.youyibao.utils.UIUtils;

public class LocalCardFrament extends ToolBarFragment implements TextWatcher {

	// 我的卡包
	private LocalCardDao			localCardDao	= new LocalCardDao(this);
	private MemberCardAdapter	adapter;

	// 搜索
	private String						keyword;
	MemberCardAdapter					memberCardAdapter;

	// 取消置顶
	private CancelDao					cancelDao			= new CancelDao(this);

	@InjectView(R.id.local_card_list)
	ListView									mLocalCardList;
	@InjectView(R.id.member_search)
	EditText									mMemberSearch;

	/**
	 * Registering here means events can reach the fragment from the moment it is built, before it
	 * has views; onDetach holds the matching unregister.
	 */
	public LocalCardFrament() {
		Arad.bus.register(this);
	}

	/**
	 * Takes no arguments, and each call makes a new fragment, which also registers itself on the
	 * bus.
	 */
	public static LocalCardFrament newInstance() {
		return new LocalCardFrament();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_local_card, container, false);
		// Binds against the inflated view rather than the activity, so the fields point into this
		// fragment's layout.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		adapter = new MemberCardAdapter(getActivity(), localCardDao.getMyCardList(), localCardDao);
		mLocalCardList.setAdapter(adapter);

		mLocalCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Intent it = new Intent(getActivity(), AddCardActivity.class);
				it.putExtra("isAdd", false);
				// The id is read from the row tapped, in whichever list is attached.
				it.putExtra("cardId", ((MyCard) parent.getItemAtPosition(pos)).getId());
				startActivity(it);
				AnimUtil.intentSlidIn(getActivity());
			}
		});
		
		// When the user is not logged in nothing is requested, and the list shows whatever the
		// dao's list already holds.
		if (UIUtils.isLoginIn()) {
			localCardDao.requestLocalCards();
		}
		
		mMemberSearch.addTextChangedListener(this);

	}

	// 取消置顶
	public void onEvent(CancelEvent event) {
		if (event.getType().equals("0")) {
			cancelDao.cancelTopCard("0", event.getId());
			showProgress(true);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// This pairs with the register in the constructor, and it runs only for a fragment that
		// was attached.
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
			MessageUtils.showShortToast(getActivity(), "取消置顶成功");
			// After a type 11 result the cards are requested again, so the list reloads with the
			// change.
			localCardDao.requestLocalCards();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The filter list is emptied first, so each keystroke rebuilds the matches instead of
		// adding to the earlier ones.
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
			memberCardAdapter = new MemberCardAdapter(getActivity(), localCardDao.getFilterList(), localCardDao);
			mLocalCardList.setAdapter(memberCardAdapter);

		} else {
			memberCardAdapter = null;
			// Clearing the search goes back to a new adapter over the full card list.
			adapter = new MemberCardAdapter(getActivity(), localCardDao.getMyCardList(), localCardDao);
			mLocalCardList.setAdapter(adapter);
		}
	}
}
