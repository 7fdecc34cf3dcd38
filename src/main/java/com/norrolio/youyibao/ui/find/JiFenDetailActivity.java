/*
 * Shows one points-shop item and lets the user exchange points for it. onCreate reads the item id
 * from the intent and asks JiFenDao for its detail. onRequestSuccess fills the views from the
 * dao's JiFen on request type 0 and marks the exchange as done on type 1. The button opens a
 * confirm dialog whose positive branch compares two numbers from that same JiFen before asking the
 * dao to exchange, so it needs the detail to have arrived first.
 */
package com.norrolio.youyibao.ui.find;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.model.JiFenDao;
import com.norrolio.youyibao.utils.Constants;

public class JiFenDetailActivity extends ToolBarActivity {

	@InjectView(R.id.jf_img)
	ImageView	mJfImg;
	@InjectView(R.id.jf_title)
	TextView	mJfTitle;
	@InjectView(R.id.jf_content)
	TextView	mJfContent;
	@InjectView(R.id.jf_score)
	TextView	mJfScore;
	@InjectView(R.id.jf_btn)
	Button		mJfBtn;

	String			id;
	JiFenDao		jiFenDao	= new JiFenDao(JiFenDetailActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ji_fen_detail);
		ButterKnife.inject(this);

		// This is null if the caller gave no "id" extra, and it goes unchecked to both the detail
		// request and the exchange request.
		id = getIntent().getStringExtra("id");

		jiFenDao.requestJiFenDetail(id);

	}

	@OnClick(R.id.jf_btn)
	public void duihuan() {
		UIUtils.showAlertDialog(getSupportFragmentManager(), "提示", "确认兑换？", "确定", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Any failure while reading or parsing uc and ic (say, before the detail has come)
				// ends in the catch, with no request and a failure message.
				try {
					double uc = Double.valueOf(jiFenDao.getJifen().getUc());
					double ic = Double.valueOf(jiFenDao.getJifen().getIc());
					// An exchange is allowed when uc is at least ic. For example, uc 500 and ic
					// 500 pass, while uc 499 gets the shortage toast. Both are parsed as doubles,
					// so "500.0" and "500" compare equal.
					if (uc >= ic) {
						jiFenDao.requestJiFenExchange(id);
						// The confirm dialog closes before the progress dialog opens, and the
						// progress dialog is hidden again in onRequestSuccess for type 1.
						dialog.dismiss();
						UIUtils.showProgressDialog(getSupportFragmentManager(), "兑换中");
					} else {
						MessageUtils.showShortToast(JiFenDetailActivity.this, "您的积分不足");
					}
				} catch (Exception e) {
					MessageUtils.showShortToast(JiFenDetailActivity.this, "兑换失败");
				}

			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

	}

	@Override
	public void onRequestSuccess(int requestType) {
		if (requestType == 0) {
			JiFen j = jiFenDao.getJifen();

			// The image loads only when one is set and isOnlyShowInWifi is false; otherwise mJfImg
			// keeps what the layout gives it.
			if (!StringUtils.isNull(j.getImage())) {
				if (!AppHolder.getInstance().isOnlyShowInWifi) {
					Arad.imageLoader.load(Constants.IMAGE_URL + j.getImage()).into(mJfImg);
				}
			}

			mJfTitle.setText(j.getTitle());
			// This shows ic, the same value that duihuan compares against uc.
			mJfScore.setText(j.getIc());
			mJfContent.setText(Html.fromHtml(j.getDetail()));

		} else if (requestType == 1) {
			UIUtils.hideDialog(getSupportFragmentManager());
			// Disabling the button stops a second exchange of the same item on this screen.
			mJfBtn.setEnabled(false);
			mJfBtn.setText("已经成功兑换");
		}

	}

	@Override
	public String setupToolBarTitle() {
		return "兑换详情";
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
