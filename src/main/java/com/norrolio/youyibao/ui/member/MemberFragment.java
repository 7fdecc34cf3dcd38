/*
 * Shows the member's profile header and a list of their cards, switchable between the full list, a
 * keyword search, a category filter and nearby cards. Each mode builds a MemberCardAdapter over
 * one of the lists MyCardDao returns, and onRequestSuccess refreshes the full-list adapter plus
 * memberCardAdapter when a filtered mode is active. Bus events for sign-in or sign-out, unpinning
 * and newly obtained cards trigger reloads, and the fragment stays registered on the bus from
 * onCreate to onDestroy. Most click actions first check login and otherwise open the login screen.
 */
package com.norrolio.youyibao.ui.member;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.picasso.CircleTransform;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.MemberCardAdapter;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.event.LoginInEvent;
import com.norrolio.youyibao.event.ObtainCardEvent;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.MyCardDao;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;

public class MemberFragment extends ToolBarFragment {

	@InjectView(R.id.member_head)
	ImageView mMemberHead;
	@InjectView(R.id.member_name)
	TextView mMemberName;
	@InjectView(R.id.member_jifen)
	TextView mMemberJifen;
	@InjectView(R.id.member_search)
	EditText mMemberSearch;
	@InjectView(R.id.member_card_list)
	ListView mMemberCardList;
	@InjectView(R.id.member_category)
	TextView mMemberCategory;
	@InjectView(R.id.member_search_text)
	TextView mMemberSearchText;
	@InjectView(R.id.member_nearby)
	TextView mMemberNearby;
	@InjectView(R.id.member_search_rl)
	RelativeLayout mMemberSearchRl;

	/**
	 * Adapter over the DAO's full card list, rebuilt whenever the screen returns to the unfiltered
	 * view.
	 */
	private MemberCardAdapter adapter;

	/**
	 * Adapters are built over the lists this DAO returns; onRequestSuccess refreshes them with
	 * notifyDataSetChanged rather than creating new ones.
	 */
	private MyCardDao dao = new MyCardDao(this);
	CancelDao cancelDao = new CancelDao(this);

	/**
	 * @return MemberFragment.
	 */
	public static MemberFragment newInstance() {
		return new MemberFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with unregister in onDestroy, so the onEvent handlers fire for the whole fragment
		// lifetime, not just while its view exists.
		Arad.bus.register(this);

		// Cards are requested before any view exists; the progress indicator shown here is cleared
		// by onRequestSuccess or onRequestFaild.
		if (UIUtils.isLoginIn()) {
			dao.requestMyCards();
			showProgress(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.member_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	/**
	 * Adapter for whichever filtered list (search, category or nearby) is showing; null while the
	 * full list is shown, which is how onRequestSuccess knows whether to refresh it too.
	 */
	MemberCardAdapter memberCardAdapter;
	/**
	 * True while the nearby list is shown; nearByClick uses it to toggle back to the full list,
	 * and a search or category choice resets it.
	 */
	boolean nearByClicked;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateUI();
		// A recreated view always starts in full-list mode, dropping any filter state left from an
		// earlier view.
		memberCardAdapter = null;
		nearByClicked = false;
		adapter = new MemberCardAdapter(getActivity(), dao.getMyCardList(), dao);
		mMemberCardList.setAdapter(adapter);
        mMemberCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the adapter currently set on the list rather than the adapter field, so a
                // tap opens the card at that position in whichever mode is showing.
                MemberCardAdapter listAdapter = (MemberCardAdapter) mMemberCardList.getAdapter();
                Intent intent = new Intent(getActivity(), UseCardActivity.class);
                intent.putExtra("cardId", ((MyCard) listAdapter.getItem(position)).getCode());
                intent.putExtra("isCoupon", ((MyCard) listAdapter.getItem(position)).getIsCoupon());
                startActivity(intent);
                AnimUtil.intentSlidIn(getActivity());
            }
        });

		mMemberSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Any editor action ends search: the button row replaces the search bar and the
				// keyboard is hidden before the list is switched.
				showSearch(false);
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mMemberSearch.getWindowToken(), 0);
				String keyword = mMemberSearch.getText().toString().trim();
				nearByClicked = false;
				// A keyword that is not blank shows the DAO's search-result list; an empty or
				// all-space keyword returns to the full list. Returning true marks the editor
				// action as handled.
				if (!keyword.equals("")) {
					dao.requestSearchMyCards(keyword);
					memberCardAdapter = new MemberCardAdapter(getActivity(), dao.getSearchKeyword(), dao);
					mMemberCardList.setAdapter(memberCardAdapter);
				} else {
					memberCardAdapter = null;
					adapter = new MemberCardAdapter(getActivity(), dao.getMyCardList(), dao);
					mMemberCardList.setAdapter(adapter);
				}
				return true;
			}
		});
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		com.norrolio.arad.utils.UIUtils.hideDialog(getChildFragmentManager());
		// Both adapters are notified since the finished request may have filled the full list or a
		// filtered one.
		adapter.notifyDataSetChanged();
		if (memberCardAdapter != null)
			memberCardAdapter.notifyDataSetChanged();
		// Code 11 is the unpin case: the toast reports that unpinning succeeded and the cards are
		// requested again.
		if (requestCode == 11) {
			MessageUtils.showShortToast(getActivity(), "取消置顶成功");
			dao.requestMyCards();
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		showProgress(false);
	}

	private void updateUI() {
		User user = AppHolder.getInstance().user;
		// A user with no id counts as signed out and gets the login prompt, zero points and the
		// default avatar. The avatar is loaded from Constants.IMAGE_URL plus the image path and
		// cropped to a circle only when a path exists; otherwise the image view is left unchanged.
		if (!StringUtils.isNull(user.getId())) {
			mMemberName.setText(user.getRealname());
			mMemberJifen.setText("积分：" + user.getScore());
			// head
			if (!StringUtils.isNull(AppHolder.getInstance().user.getImage())) {
				Arad.imageLoader.load(Constants.IMAGE_URL + AppHolder.getInstance().user.getImage()).transform(new CircleTransform())
						.into(mMemberHead);
			}
		} else {
			mMemberName.setText("点击登录");
			mMemberJifen.setText("积分：0");
			mMemberHead.setImageResource(R.drawable.user_head);
		}
	}

	public void onEvent(LoginInEvent event) {
		updateUI();
		// Events that only refresh user info update the header without reloading cards.
		if (event.isSignIn() && !event.isOnlyUpdateUserInfo()) {// sign in :)
			dao.requestMyCards();
			showProgress(true);
		}

		if (!event.isSignIn()) {// sign out
			// On sign-out every list is emptied. onRequestSuccess(0) then hides progress and
			// redraws, and 0 never triggers the reload done for 11.
			dao.getMyCardList().clear();
			dao.getFilterList().clear();
			dao.getSearchKeyword().clear();
			dao.getSearchClass().clear();
			onRequestSuccess(0);

		}

	}

	public void onEvent(CancelEvent event) {
		// Other types are ignored. Progress stays visible until a request callback clears it.
		if (event.getType().equals("0")) {
			// 该接口为取消置顶用的
			cancelDao.cancelTopCard("1", event.getId());
			showProgress(true);
		}
	}

	public void onEvent(ObtainCardEvent event) {
		if (UIUtils.isLoginIn()) {
			dao.requestMyCards();
			showProgress(true);
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "会员";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}


	@OnClick(R.id.member_info_rl)
    void memberInfoClick() {
        if (UIUtils.isLoginIn()) {
            Intent intent = new Intent(getActivity(), MemberInfoActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        } else {
            UIUtils.gotoLogin(getActivity());
        }
    }

	@OnClick(R.id.member_category)
    void categoryClick() {
        if (UIUtils.isLoginIn()) {
            final String[] items = {"全部", "储值卡", "计次卡"};
            final EditInfoActivity.ChoiceOnClickListener choiceListener = new EditInfoActivity.ChoiceOnClickListener();
            AlertDialog.Builder ad1 = new AlertDialog.Builder(getActivity());
            ad1.setTitle("分类");
            // The dialog opens on the previous choice, kept in witchChoose as a dialog index.
            ad1.setSingleChoiceItems(items, witchChoose, choiceListener);
            ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    int which = choiceListener.getWhich();
                    witchChoose = which;
                    // The dialog index maps to the id sent: 0 (all) stays 0, 1 (stored-value card)
                    // becomes 4, 2 (count card) becomes 3. witchChoose keeps the index, not the
                    // id.
                    if(which == 1){
                        which = 4;
                    }else if(which==2){
                        which = 3;
                    }
                    // The category list is put on screen and emptied before the request, so
                    // earlier results are gone while the new request is pending.
                    memberCardAdapter = new MemberCardAdapter(getActivity(), dao.getSearchClass(), dao);
                    mMemberCardList.setAdapter(memberCardAdapter);
                    nearByClicked = false;
                    dao.getSearchClass().clear();
                    memberCardAdapter.notifyDataSetChanged();
                    showProgress(true);
                    dao.requestClassIdMyCards(which + "");
                }
            });
            ad1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = ad1.create();
            dialog.show();
        } else {
            UIUtils.gotoLogin(getActivity());
        }
    }

    /**
     * Last chosen category as a dialog index from 0 to 2, starting at 0 for all.
     */
    int witchChoose = 0;

	@OnClick(R.id.member_search_text)
    void searchClick() {
        if (UIUtils.isLoginIn()) {
            showSearch(true);
        } else {
            UIUtils.gotoLogin(getActivity());
        }
    }

	@OnClick(R.id.member_nearby)
    void nearByClick() {
        if (UIUtils.isLoginIn()) {
            // A second tap returns to the full list; the first tap calls dao.nearby() and shows
            // the DAO's filter list.
            if (nearByClicked) {
                // 由附近商家改为全部商家。
                nearByClicked = false;
                memberCardAdapter = null;
                adapter = new MemberCardAdapter(getActivity(), dao.getMyCardList(), dao);
                mMemberCardList.setAdapter(adapter);
            } else {
                nearByClicked = true;
                dao.nearby();
                memberCardAdapter = new MemberCardAdapter(getActivity(), dao.getFilterList(), dao);
                mMemberCardList.setAdapter(memberCardAdapter);
            }
        } else {
            UIUtils.gotoLogin(getActivity());
        }
    }

	@OnClick(R.id.member_cancel)
	public void cancel() {
		// Clearing the text only closes the search bar; the list stays in whatever mode it was in.
		mMemberSearch.setText(null);
		showSearch(false);
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mMemberSearch, 0);
		imm.hideSoftInputFromWindow(mMemberSearch.getWindowToken(), 0);
	}

	/**
	 * The search bar and the button row are never both visible: showing one sets the other to
	 * GONE.
	 */
	private void showSearch(boolean search) {
		if (search) {
			mMemberCategory.setVisibility(View.GONE);
			mMemberSearchText.setVisibility(View.GONE);
			mMemberNearby.setVisibility(View.GONE);
			mMemberSearchRl.setVisibility(View.VISIBLE);
		} else {
			mMemberCategory.setVisibility(View.VISIBLE);
			mMemberSearchText.setVisibility(View.VISIBLE);
			mMemberNearby.setVisibility(View.VISIBLE);
			mMemberSearchRl.setVisibility(View.GONE);
		}
	}

}
