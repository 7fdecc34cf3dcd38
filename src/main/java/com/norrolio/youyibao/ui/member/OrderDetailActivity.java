/*
 * Shows one order's image, title and HTML content, and lets the user request a refund. onCreate
 * reads the order id and status from the Intent and asks OrderDao for the detail, and the results
 * come back through onRequestSuccess with a request code. Code 1 fills the views from
 * orderDao.getOrder() and, for status "1", shows a refund button whose confirm dialog calls
 * CancelDao. Code 10 disables that button and shows the pending text. The id field carries the
 * order id from onCreate to the cancel call.
 */
package com.norrolio.youyibao.ui.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Order;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.OrderDao;
import com.norrolio.youyibao.utils.Constants;

public class OrderDetailActivity extends ToolBarActivity {

	@InjectView(R.id.jf_img)
	ImageView mJfImg;
	@InjectView(R.id.jf_title)
	TextView mJfTitle;
	@InjectView(R.id.jf_content)
	TextView mJfContent;
	@InjectView(R.id.jf_score)
	TextView mJfScore;
	@InjectView(R.id.jf_ll)
	LinearLayout mJfLl;
	@InjectView(R.id.jf_btn)
	Button mJfBtn;
	OrderDao orderDao = new OrderDao(this);

	/**
	 * The order id from the Intent, kept so the refund dialog can send it to CancelDao.
	 */
	String id;
	CancelDao cancelDao = new CancelDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ji_fen_detail);
		ButterKnife.inject(this);
		// The action row stays hidden until the loaded order has status "1" or "2".
		mJfLl.setVisibility(View.GONE);

		id = getIntent().getStringExtra("id");
		String status = getIntent().getStringExtra("status");
		orderDao.requestDetail(id, status);
		// The progress indicator is cleared in onRequestSuccess.
		showProgress(true);

	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);

		if (requestCode == 1) {
			Order order = orderDao.getOrder();
			// The image is skipped when the order has none or when the app is set to show images
			// only on wifi.
			if (!StringUtils.isNull(order.getImage())
					&& !AppHolder.getInstance().isOnlyShowInWifi) {
				Arad.imageLoader
						.load(Constants.IMAGE_URL + order.getImage())
						.into(mJfImg);
			}

			mJfTitle.setText(order.getTitle());
			mJfContent.setText(Html.fromHtml(order.getContent()));

			// Status "1" offers a refund. Status "2" shows the pending label with no listener, so
			// the button does nothing. Any other status keeps the row hidden.
			if (order.getStatus().equals("1")) {
				mJfLl.setVisibility(View.VISIBLE);

				mJfBtn.setText("申请退款");
				mJfBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog();
					}
				});
			} else if (order.getStatus().equals("2")) {
				mJfLl.setVisibility(View.VISIBLE);

				mJfBtn.setText("退款申请中");
			}

		} else if (requestCode == 10) {
			// Disabling the button stops a second refund request for the same order.
			mJfBtn.setEnabled(false);
			mJfBtn.setText("退款申请中");
			MessageUtils.showShortToast(this, "退款申请中");
		}

	}

	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认申请退款吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Sends "2" with the stored order id, and the progress indicator stays up
						// until onRequestSuccess runs.
						cancelDao.cancel("2", id);
						showProgress(true);
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	@Override
	public String setupToolBarTitle() {
		return "详情";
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
