/*
 * Shows one membership card and lets the user favorite, acquire, share and open related screens.
 * onCreate asks CardDao for the card detail, and each dao reply lands in onRequestSuccess, which
 * clears the progress indicator and branches on the request code: 0 fills the views, 2 completes a
 * free card or starts an AliPay payment, 3 announces the card on the event bus, and 4 marks the
 * favorite. Click handlers that read the detail's pid rely on that detail having been loaded.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.AliPay;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.event.ObtainCardEvent;
import com.norrolio.youyibao.model.CardDao;
import com.norrolio.youyibao.ui.coupon.YhjLingquActivity;
import com.norrolio.youyibao.ui.find.RecommedCardActivity;
import com.norrolio.youyibao.ui.message.MessageMyActivity;
import com.norrolio.youyibao.utils.UIUtils;

/**
 * 会员卡详情
 */
public class CardActivity extends ToolBarActivity {

	@InjectView(R.id.card_name)
	TextView mCardName;

	@InjectView(R.id.card_number)
	TextView mCardNumber;

	@InjectView(R.id.card_acquire)
	Button mCardAcquire;

	@InjectView(R.id.card_info)
	TextView mCardInfo;

	@InjectView(R.id.tell_message)
	ImageView tell_message;

	@InjectView(R.id.get_youhuijuan)
	RelativeLayout yhjLayout;

	ImageView rightBtn;

	String id;

	CardDao dao = new CardDao(this);

	/**
	 * Payment path for priced cards: a successful payment reports back through
	 * dao.optainCardSuccess, the same call that the free path in onRequestSuccess makes directly.
	 */
	AliPay aliPay = new AliPay(this) {

		@Override
		public void payFaild(String message) {
		}

		@Override
		public void paySuccess(String message) {

			dao.optainCardSuccess();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_activity);
		ButterKnife.inject(this);
		rightBtn = (ImageView) findViewById(R.id.toolbar_rightbtn2);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setImageResource(R.drawable.ic_fav);
		// Favorite tap: a logged-in user triggers collectCard plus a spinner that onRequestSuccess
		// later clears; otherwise the login screen opens and nothing is sent.
		rightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (UIUtils.isLoginIn()) {
					dao.collectCard();
					showProgress(true);
				} else {
					UIUtils.gotoLogin(CardActivity.this);
				}
			}
		});
		id = getIntent().getStringExtra("id");

		// Sends the card id together with the current user's id; the views are filled once
		// onRequestSuccess sees code 0.
		dao.requestCardDetail(id, AppHolder.getInstance().user.getId());
		dao.getCardDetail();
		showProgress(true);

		// A Card passed by the caller is written to the local database as an upsert: it is looked
		// up by its id, updated if found and saved if not.
		Card card = getIntent().getParcelableExtra("card");
		if (card != null) {
			Card card_local = Arad.db.findById(Card.class, card.getId());
			if (card_local != null) {
				Arad.db.update(card);
			} else {
				Arad.db.save(card);
			}

		}

	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		if (requestCode == 0) {
			String isCoupon = dao.getCardDetail().getIsCoupon();
			// Only the exact string "0" hides the coupon row; any other value, null included,
			// shows it.
			if ("0".equals(isCoupon)) {
				yhjLayout.setVisibility(View.GONE);
			} else {
				yhjLayout.setVisibility(View.VISIBLE);
			}
			
			String isMessage = dao.getCardDetail().getIsMessage();
			// There is no else branch, so for any other value the icon keeps the visibility it
			// already had.
			if ("0".equals(isMessage)) {
				tell_message.setVisibility(View.GONE);
			}
			
			mCardName.setText(dao.getCardDetail().getTitle());
			mCardNumber.setText(dao.getCardDetail().getContent());
			mCardInfo.setText(Html.fromHtml(dao.getCardDetail().getAndroidDetail()));
			if (dao.getCardDetail().isCollect()) {
				rightBtn.setImageResource(R.drawable.ic_fav_p);
			} else {
				rightBtn.setImageResource(R.drawable.ic_fav);
			}
			// A price of exactly 0 labels the button as a free claim; any other price, such as 15,
			// labels it as a purchase.
			if (dao.getCardDetail().getPrice() == 0) {
				mCardAcquire.setText("免费领取会员卡");
			} else {
				mCardAcquire.setText("购买会员卡");
			}

		} else if (requestCode == 2) {
			// Uses the same zero test as the label: a free card is completed at once, while a
			// priced one goes to AliPay with the title passed twice and the price as a string, so
			// 15 becomes "15".
			if (dao.getCardDetail().getPrice() == 0) {
				dao.optainCardSuccess();
			} else {
				aliPay.pay(dao.getCardDetail().getTitle(), dao.getCardDetail().getTitle(),
						String.valueOf(dao.getCardDetail().getPrice()));
			}
		} else if (requestCode == 3) {
			MessageUtils.showShortToast(this, "领取成功");
			// Posts an ObtainCardEvent so that subscribers elsewhere learn a card was obtained.
			Arad.bus.post(new ObtainCardEvent());
		} else if (requestCode == 4) {
			com.norrolio.arad.utils.UIUtils.hideDialog(getSupportFragmentManager());
			MessageUtils.showShortToast(this, "收藏成功");
			rightBtn.setImageResource(R.drawable.ic_fav_p);
		}
	}

	/**
	 * 进入商家
	 */
	@OnClick(R.id.card_business)
	void gotoBuiness() {

		Intent intent = new Intent(this, EnterpriseActivity.class);
		intent.putExtra("id", dao.getCardDetail().getPid());
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
	}

	/**
	 * 优惠券领取
	 */

	@OnClick(R.id.get_youhuijuan)
	void yhjLingqu() {
		if (UIUtils.isLoginIn()) {
			Intent intent = new Intent(this, YhjLingquActivity.class);
			intent.putExtra("id", dao.getCardDetail().getPid());
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else {
			UIUtils.gotoLogin(this);
		}

	}

	/**
	 * 进入留言页
	 */
	@OnClick(R.id.tell_message)
	public void gotoMessage() {
		if (UIUtils.isLoginIn()) {
			Intent intent = new Intent(this, MessageMyActivity.class);
			intent.putExtra("id", dao.getCardDetail().getPid());
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else {
			UIUtils.gotoLogin(this);
		}
	}

	/**
	 * 获取会员卡
	 */
	@OnClick(R.id.card_acquire)
	void obtainCard() {
		// The login check comes before the spinner, so a logged-out user never sees a progress
		// indicator that no reply would clear.
		if (!UIUtils.isLoginIn()) {
			UIUtils.gotoLogin(CardActivity.this);
			return;
		}
		showProgress(true);
		dao.optainCard();
	}

	/**
	 * 关联好友
	 */
	@OnClick(R.id.card_bind)
	void bind() {
		mCardNumber.getText().toString();
		if (UIUtils.isLoginIn()) {
			Intent intent = new Intent(this, RecommedCardActivity.class);
			intent.putExtra("cardId", id);// 卡ID
			intent.putExtra("type", "1");
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else {
			UIUtils.gotoLogin(this);
		}

	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		return true;
	}

	@Override
	public String setupToolBarTitle() {

		return "会员卡详情";
	}

	@Override
	public boolean setupToolBarRightButton(ImageView rightButton) {
		rightButton.setImageResource(R.drawable.ic_menu_share);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The share text joins title, ".", content, the welcome line and the app's share
				// URL; with title "A" and content "B" it begins "A.B." and continues with the
				// welcome line and the URL.
				AndroidUtil.shareText(CardActivity.this, dao.getCardDetail().getTitle(), dao.getCardDetail()
						.getTitle()
						+ "."
						+ dao.getCardDetail().getContent()
						+ ".欢迎加入优宜宝大家庭！"
						+ AppHolder.getInstance().shareUrl);
			}
		});

		return true;
	}
}
