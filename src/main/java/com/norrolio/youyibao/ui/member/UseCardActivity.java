/*
 * Shows one member card and lets the user pay with it, recharge it, view its QR or bar code, and
 * open its business, messages and coupons. onCreate asks useCardDao for the card, and
 * onRequestSuccess handles numbered results from the daos. Depending on the number, it fills the
 * card views, starts an AliPay payment, resets after a coupon payment or shows the fetched
 * coupons. The pay dialog is a static DialogFragment whose content the activity builds. Because of
 * that, the dialog's widgets, the entered amount, the chosen coupon and the amount left to pay are
 * activity fields shared by the dialog listeners, RadioAdapter and the result handler.
 */
package com.norrolio.youyibao.ui.member;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.AliPay;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.arad.widget.dialog.CommentDialogFragment;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.bean.YouHuiJDetail;
import com.norrolio.youyibao.model.UseCardDao;
import com.norrolio.youyibao.model.YouHuiJDao;
import com.norrolio.youyibao.ui.coupon.YhjLingquActivity;
import com.norrolio.youyibao.ui.home.EnterpriseActivity;
import com.norrolio.youyibao.ui.message.MessageMyActivity;
import com.norrolio.youyibao.utils.Constants;

import java.util.HashMap;
import java.util.List;

public class UseCardActivity extends ToolBarActivity {

	@InjectView(R.id.card_img)
	ImageView mCardImg;
	@InjectView(R.id.card_name)
	TextView mCardName;
	@InjectView(R.id.card_number)
	TextView mCardNumber;
	@InjectView(R.id.card_use)
	TextView mCardUse;
	@InjectView(R.id.card_price)
	TextView mCardPrice;
	@InjectView(R.id.card_exp)
	TextView mCardExp;
	@InjectView(R.id.tell_message)
	ImageView tell_message;
	@InjectView(R.id.card_info)
	TextView mCardInfo;
	@InjectView(R.id.card_lly)
	LinearLayout card_lly;
	@InjectView(R.id.get_youhuijuan)
	RelativeLayout yhjlayout;

	/**
	 * Taken from the launching Intent's "cardId" extra and reused to reload the card after a
	 * coupon payment.
	 */
	String cardid;

	/**
	 * Set from the pay dialog's arguments and sent with every coupon request and payment.
	 */
	String entid;
	List<YouHuiJDetail> yhjList;
	/**
	 * The views read their data from these two daos: useCardDao holds the loaded card, and yhjDao
	 * holds the dialog's coupon list and the payment message.
	 */
	YouHuiJDao yhjDao = new YouHuiJDao(this);
	UseCardDao useCardDao = new UseCardDao(this);
	Context context;
	View view;

	/**
	 * Created in onCreatePayDialog, so it stays null until the pay dialog has been built once.
	 */
	RadioAdapter radioadapter;
	
	Window window;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_card);
		ButterKnife.inject(this);
		cardid = getIntent().getStringExtra("cardId");
		context = this;
		// The request is sent before the progress indicator shows; onRequestSuccess hides the
		// indicator first for every result code.
		useCardDao.requestCardDetail(cardid);
		showProgress(true);
		
	}

	@OnClick(R.id.card_pay)
	public void payFor() {

		// The card must already be loaded. Its money value becomes the dialog's balance, which the
		// dialog shows and which is the upper limit checked on confirm.
		MyCard myCard = useCardDao.getMyCard();
		String cardId = myCard.getId();
		String entId = myCard.getPid();
		String money = myCard.getMoney();
		showYhjPayDialog(cardId, entId, money);
	}

	@OnClick(R.id.card_recharge)
	public void reCharge() {
		UIUtils.showCommentDialog(getSupportFragmentManager(), "输入金额", "确定",
				"取消", new CommentDialogFragment.PositiveClick() {

					@Override
					public void onclick(String comment) {
							try {
							// Double.valueOf serves only as a check: text such as "abc" throws,
							// which skips the request and shows the error toast.
							Double.valueOf(comment);
							useCardDao.reCharge(useCardDao.getMyCard().getId());
							// The entered text is kept in money so the code 1 result can start
							// AliPay for that amount and paySuccess can report it.
							UseCardActivity.this.money = comment;
						} catch (Exception e) {
							MessageUtils
									.showShortToast(UseCardActivity.this, "金额有误");
						}

					}
				});
	}

	@OnClick(R.id.card_qcode)
	public void acquire() {
		// acquire and acquireBarCode differ only in the image value they pass, the QR value here
		// and the bar code value there; both reuse the card title and its dialog text.
		showDialog(useCardDao.getMyCard().getTitle(), useCardDao.getMyCard()
				.getErcode(), useCardDao.getMyCard().getDialog());
	}
	@OnClick(R.id.tell_message)
	public void gotoMessage(){
		// Without a login the user is sent to sign in instead of the message screen; the message
		// screen gets the card's pid as its "id" extra.
		if (com.norrolio.youyibao.utils.UIUtils.isLoginIn()) {
			Intent intent=new Intent(this, MessageMyActivity.class);
			intent.putExtra("id", useCardDao.getMyCard().getPid());
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}else{
			com.norrolio.youyibao.utils.UIUtils.gotoLogin(this);
		}
	}

	@OnClick(R.id.card_barCode)
	public void acquireBarCode() {
		showDialog(useCardDao.getMyCard().getTitle(), useCardDao.getMyCard()
				.getBarcode(), useCardDao.getMyCard().getDialog());

	}

	@OnClick(R.id.card_business)
	void gotoBuiness() {
		// Unlike the message and coupon screens, the business screen opens without a login check.
		Intent intent = new Intent(this, EnterpriseActivity.class);
		intent.putExtra("id", useCardDao.getMyCard().getPid());
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
	}

	@OnClick(R.id.get_youhuijuan)
	void yhjLingqu() {
		if (com.norrolio.youyibao.utils.UIUtils.isLoginIn()) {
			Intent intent = new Intent(this, YhjLingquActivity.class);
			intent.putExtra("id", useCardDao.getMyCard().getPid());
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else {
			com.norrolio.youyibao.utils.UIUtils.gotoLogin(this);
		}
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		
		// Code 0 fills the card views and shows or hides the coupon and message entries by the
		// card's flags, where "0" hides them.
		if (requestCode == 0) {
			isCoupon=useCardDao.getMyCard().getIsCoupon();
			// Any isCoupon value other than "0", null included, shows the coupon entry.
			if ("0".equals(isCoupon)) {
				yhjlayout.setVisibility(View.GONE);
			}else{
				yhjlayout.setVisibility(View.VISIBLE);
			}
			String isMessage=useCardDao.getMyCard().getIsMessage();
			// tell_message is only ever hidden here, never made visible again.
			if ("0".equals(isMessage)) {
				tell_message.setVisibility(View.GONE);
			}
			// The image path is appended to Constants.IMAGE_URL and loaded only when
			// StringUtils.isNull is false for it.
			if (!StringUtils.isNull(useCardDao.getMyCard().getImage()))
				Arad.imageLoader
						.load(Constants.IMAGE_URL
								+ useCardDao.getMyCard().getImage())
						.into(mCardImg);
			
			mCardName.setText(useCardDao.getMyCard().getTitle());

			mCardNumber.setText(useCardDao.getMyCard().getMember());
			
			mCardInfo.setText(Html.fromHtml(useCardDao.getMyCard()
					.getDialog()));

			// Only a card whose type is "CHUZHIKA" shows card_lly; for other types it keeps the
			// visibility the layout gave it.
			if (useCardDao.getMyCard().getType().equals("CHUZHIKA")) {
				card_lly.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 1) {

			// Code 1 pays through AliPay for the amount stored by reCharge.
			aliPay.pay(useCardDao.getMyCard().getTitle(), "消费-支付", money);

		} else if (requestCode == 4) {
			// Code 4 resets the pay dialog to its empty state, requests the card again, then
			// reports the payment message. Only "200" closes the dialog; "501", "502" and "503"
			// each show their own toast and leave the dialog open.
			yhjMoney=0d;
			textshifu.setText("0");
			yhj_pay_money.setText("0");
			yhjDao.getYhjDiaList().clear();
			radioadapter.notifyDataSetChanged();
			
			useCardDao.requestCardDetail(cardid);
			mCardInfo.setText(Html.fromHtml(useCardDao.getMyCard()
					.getDialog()));
			String message = yhjDao.getUseCardMessage();
			if ("200".equals(message)) {
				MessageUtils.showShortToast(this, "支付成功！");
				dialog.dismiss();

			} else if ("501".equals(message)) {
				MessageUtils.showShortToast(UseCardActivity.this, "操作失败！");

			} else if ("502".equals(message)) {
				MessageUtils.showShortToast(UseCardActivity.this, "余额不足！");

			} else if ("503".equals(message)) {
				MessageUtils.showShortToast(UseCardActivity.this, "使用次数不足！");
			}
		} else if (requestCode == 3) {
			// Code 3 shows the coupon list only when yhjDao holds at least one coupon.
			if (yhjDao.getYhjDiaList().size() > 0) {
				lay_out_yhj_list.setVisibility(View.VISIBLE);
				radioadapter.notifyDataSetChanged();
			} else {
				lay_out_yhj_list.setVisibility(View.GONE);
			}

		}
	}


	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		super.onRequestFaild(errorNo, errorMessage);
		// lay_out_yhj_list exists only after the pay dialog has been built, so a failure before
		// then skips the hide.
		if (lay_out_yhj_list !=null) {
			lay_out_yhj_list.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes any fragment tagged "dialog" in a committed transaction, then shows the new card
	 * dialog under that same tag. showYhjPayDialog uses the tag too, so opening either dialog
	 * replaces the other.
	 */
	void showDialog(String title, String img, String info) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		ft.commit();

		// Create and show the dialog.
		CardDialog dialog = CardDialog.newInstance(title, img, info);
		dialog.show(getSupportFragmentManager(), "dialog");
	}

	public static class CardDialog extends DialogFragment {

		/**
		 * The values go into the arguments Bundle so the fragment can rebuild its content from
		 * them if the system recreates it.
		 */
		public static CardDialog newInstance(String title, String img,
				String info) {
			CardDialog f = new CardDialog();

			Bundle args = new Bundle();
			args.putString("title", title);
			args.putString("img", img);
			args.putString("info", info);
			f.setArguments(args);

			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Theme 0 keeps the default theme for STYLE_NORMAL.
			setStyle(DialogFragment.STYLE_NORMAL, 0);

		}

		@Override
		public void onResume() {
			super.onResume();
			Window window = getDialog().getWindow();
			// Width is three quarters of the screen width, e.g. 810 for a width of 1080; the
			// height keeps the window's current value.
			window.setLayout(Arad.app.deviceInfo.getScreenWidth() * 3 / 4,
					window.getAttributes().height);
			window.setGravity(Gravity.CENTER);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Get the layout inflater

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View view = inflater.inflate(R.layout.use_card_dialog, null);
			((TextView) view.findViewById(R.id.dialog_title))
					.setText(getArguments().getString("title"));
			((TextView) view.findViewById(R.id.dialog_info)).setText(Html
					.fromHtml(getArguments().getString("info")));
			String img = getArguments().getString("img");
			// The image is fetched only for a non-empty value, so the dialog can show just the
			// title and text.
			if (!StringUtils.isNull(img))
				Arad.imageLoader.load(Constants.IMAGE_URL + img)
						.into((ImageView) view.findViewById(R.id.dialog_img));
			builder.setView(view);
			// Create the AlertDialog object and return it
			return builder.create();
		}
	}

	 /**
	  * Pay dialog state, shared by the listeners in onCreatePayDialog, RadioAdapter and
	  * onRequestSuccess.
	  */
	 PayForDialog dialog;
	 /**
	  * Holds the recharge amount from reCharge; this is separate from the card balance passed to
	  * the pay dialog.
	  */
	 String money;
	 String yhjId;
	 
	 String cardId;
	 /**
	  * Value of the chosen coupon, 0 when none is chosen.
	  */
	 double yhjMoney;
	 EditText yhj_pay_money;
	 String isCoupon;
	 TextView textshifu;
	 ListView yhj_dialog_list;
	 LinearLayout lay_out_yhj_list;
	 double umoney;	//用户输入的金额
	 /**
	  * Marks the selected row. It is cleared before each put, so it holds at most one position,
	  * and RadioAdapter only tests whether a key exists; the value 100 is never read.
	  */
	 private HashMap<Integer, Integer> map = new HashMap<>();
	 /**
	  * Amount left to pay, umoney minus yhjMoney; confirm checks it against the balance.
	  */
	 double lastMoney;
	 /**
	  * Uses the same replace-and-show steps as showDialog, under the same "dialog" tag.
	  */
	 void showYhjPayDialog(String cardId, String entId, String money) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.addToBackStack(null);
			ft.commit();

			// newInstance is an instance method here, so a separate PayForDialog builds the one
			// that is shown. The result is kept in dialog so the buttons and code 4 can dismiss
			// it.
			dialog = new PayForDialog().newInstance(
					cardId, entId, money);
			dialog.show(getSupportFragmentManager(), "dialog");
		}
	@SuppressLint("ValidFragment")
	public static class PayForDialog extends DialogFragment {

			public PayForDialog newInstance(String cardId,
					String entId, String money) {

				PayForDialog f = new PayForDialog();

				Bundle args = new Bundle();
				// The key is "carId", and onCreatePayDialog reads that same key.
				args.putString("carId", cardId);
				args.putString("entId", entId);
				args.putString("money", money);
				f.setArguments(args);

				return f;
			}
			
			
			
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setStyle(DialogFragment.STYLE_NORMAL, 0);

			}

			@Override
			public void onResume() {
				super.onResume();
				Window window = getDialog().getWindow();
				// Width is seven eighths of the screen width, e.g. 945 for a width of 1080.
				window.setLayout(Arad.app.deviceInfo.getScreenWidth() * 7 / 8,
						window.getAttributes().height);
				window.setGravity(Gravity.CENTER);
			}

			@Override
			public Dialog onCreateDialog(Bundle savedInstanceState) {
				// The cast requires the host to be UseCardActivity, since the content and its
				// state live there.
				return ((UseCardActivity) getActivity()).onCreatePayDialog(this);
			}
	 }

	// support 库只接受 public static 的 Fragment，对话框的内容由界面生成
	Dialog onCreatePayDialog(final DialogFragment f) {
				// dialog is pointed at the fragment that is actually creating its content, so the
				// dismiss calls reach the instance on screen.
				dialog = (PayForDialog) f;
				AlertDialog.Builder builder = new AlertDialog.Builder(f.getActivity());
				cardId = f.getArguments().getString("carId");
				entid = f.getArguments().getString("entId");
				// Card balance from the arguments: the dialog shows it, and it is the upper limit
				// for lastMoney on confirm.
				final String yuemoney = f.getArguments().getString("money");
				LayoutInflater inflater = f.getActivity().getLayoutInflater();
				view = inflater.inflate(R.layout.yhj_dialog_activity, null);
				yhj_pay_money = (EditText) view.findViewById(R.id.yhj_pay_money);
				TextView text_yu_e = (TextView) view.findViewById(R.id.yhj_yu_e);
				textshifu = (TextView)view.findViewById(R.id.yhj_shifu_money);
				
				// Seeds umoney from the field's starting text; blank or non-numeric text throws,
				// and umoney keeps its earlier value.
				try {
					umoney=Double.valueOf(yhj_pay_money.getText().toString());
				} catch (Exception e) {
				}
				
				Button cancal = (Button) view.findViewById(R.id.yhj_dia_cancle);
				// Cancel clears the chosen coupon, the amounts and the coupon list before closing,
				// so the next dialog starts empty.
				cancal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						yhjMoney=0d;
						yhjId="";
						textshifu.setText("0");
						yhj_pay_money.setText("0");
						yhjDao.getYhjDiaList().clear();
						radioadapter.notifyDataSetChanged();
						dialog.dismiss();
					}
				});
				
			Button confirm = (Button) view.findViewById(R.id.yhj_dia_confirm);
			// Confirm checks in order: lastMoney above the balance, lastMoney exactly 0, then a
			// negative umoney. For example, a balance of "30" with 50 entered and a coupon of 10
			// gives lastMoney 40, which is refused. Only when all checks pass is the payment
			// requested with the card, both amounts, entid and yhjId.
			confirm.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//判断输入金额
					if (lastMoney > Double.valueOf(yuemoney)) {
						MessageUtils.showShortToast(f.getActivity(), "卡内余额不足，请现金支付！");
					}else if(lastMoney == 0){
						MessageUtils.showShortToast(f.getActivity(), "支付金额必须大于0！");
					}else if (umoney < 0) {
						MessageUtils.showShortToast(f.getActivity(), "支付金额必须大于0！");
					}else {
						yhjDao.requestPayForUseYHJ(cardId,umoney,lastMoney,entid,yhjId);
					}
				}
			});
			yhj_dialog_list = (ListView)view.findViewById(R.id.yhj_dialog_list);
			lay_out_yhj_list = (LinearLayout)view.findViewById(R.id.lay_out_yhj_list);
			// A null money is sent as "0" with this first coupon request.
			if (money==null) {
				money="0";
			}
			yhjDao.requestDialogYhj(entid,cardId,money);
			yhjList = yhjDao.getYhjDiaList();
			radioadapter = new RadioAdapter(f.getActivity(),yhjList);
			yhj_dialog_list.setAdapter(radioadapter);
			// Single choice mode is set, but the check drawn in each row comes from map.
			yhj_dialog_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			yhj_dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Selecting a row replaces any earlier choice in map and redraws the list, so
					// only that row's radio button is checked.
					map.clear();
					map.put(position, 100);
					radioadapter.notifyDataSetChanged();
					
					YouHuiJDetail yhj = yhjList.get(position);
					yhjId=yhj.getcId();
					
					try {
						// A coupon worth 10 with 50 entered gives lastMoney 40. If the coupon's
						// money fails to parse, yhjId is already set, lastMoney stays unchanged
						// and the exception text is shown.
						yhjMoney=Double.valueOf(yhj.getMoney());
						
						lastMoney =umoney-yhjMoney;
						textshifu.setText(""+lastMoney);
					} catch (Exception e) {
						MessageUtils.showShortToast(f.getActivity(),e.toString());
					}

					
				}
			});
			// The list stays hidden until a code 3 result reports at least one coupon.
			lay_out_yhj_list.setVisibility(View.GONE);
			text_yu_e.setText(yuemoney);
			
			// Each edit of the amount drops the chosen coupon and the list, recomputes lastMoney
			// without a coupon and fetches coupons for the new amount.
			yhj_pay_money.addTextChangedListener(new TextWatcher() {

				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				@Override
				public void afterTextChanged(Editable inputmoney) {
					
					yhjId="";
					yhjMoney=0d;
					map.clear();
					
					 yhjDao.getYhjDiaList().clear();
					 radioadapter.notifyDataSetChanged();
					
					try {
						
						// Since yhjMoney was just reset, lastMoney equals the typed amount: typing
						// "50" shows 50.0.
						umoney=Double.valueOf(inputmoney.toString());
						
						lastMoney =umoney-yhjMoney;
						textshifu.setText(""+lastMoney);
					} catch (Exception e) {
						// Empty or non-numeric text counts as 0, which confirm then refuses.
						umoney=0;
						lastMoney=0;
						textshifu.setText("0");
					}finally{
						// Runs whether or not parsing failed, and sends the amount as text such as
						// "50.0" or "0.0".
						yhjDao.requestDialogYhj(entid,cardId,""+umoney);
						radioadapter.notifyDataSetChanged();
					}
					
				}
			});
			
			
			// Finds the same yhj_shifu_money view as textshifu and shows the starting amount held
			// in umoney.
			TextView shifu_money = (TextView)view.findViewById(R.id.yhj_shifu_money);
			shifu_money.setText(umoney+"");
					builder.setView(view);
					return builder.create();
			}
	 
	
	 /**
	  * Each row shows a coupon's money with the 元 suffix and its dates; a row's radio button is
	  * checked only when map holds its position.
	  */
	 class RadioAdapter extends BaseAdapter {

			private Context context;
			private List<YouHuiJDetail> list;

			public RadioAdapter(Context context, List<YouHuiJDetail> list) {
				this.context = context;
				this.list = list;
			}

			@Override
			public int getCount() {
				return yhjList.size();
			}

			@Override
			public Object getItem(int position) {
				return yhjList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				YhjViewHolder holder = null;
				
				YouHuiJDetail yhj = list.get(position);

				// Rows are inflated once and then reused; the holder kept in the tag avoids
				// looking the views up again.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.yhj_dialog_tab_item, null);
					holder = new YhjViewHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (YhjViewHolder) convertView.getTag();
				}

				// The check is set on every bind, so a reused row does not keep the check of
				// another position.
				holder.radioButton.setChecked(map.get(position) != null);

				holder.yhjMoney.setText(yhj.getMoney()+"元");
				holder.yhjUseTime.setText(yhj.getDates());
				
				return convertView;
			}

		}

	 /**
	  * Holds the four widgets of one coupon row; the constructor binds them under the given row
	  * view.
	  */
	 static class YhjViewHolder {

			@InjectView(R.id.yhj_img_check)
			RadioButton radioButton;
			@InjectView(R.id.yhj_money)
			TextView yhjMoney;
			@InjectView(R.id.yhj_user_time)
			TextView yhjUseTime;
			@InjectView(R.id.yhj_item_rl)
			RelativeLayout yhjRelative;

			YhjViewHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}
	 
	/**
	 * When AliPay reports success, the stored recharge amount is passed to useCardDao.
	 */
	AliPay aliPay = new AliPay(UseCardActivity.this){

		@Override
		public void paySuccess(String resultInfo) {
			useCardDao.reChargeSuccess(money);
		}
	};
	
	
	
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		// The toolbar's left button behaves like the back key.
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}

	@Override
	public String setupToolBarTitle() {
		return "会员卡详情";
	}
}
