/*
 * Shows the signed-in member's level and growth progress, and acts as a menu that opens other
 * screens from a single click handler. onCreate binds views through ButterKnife.inject, which must
 * run before any field is used, then reads the shared user from AppHolder. clicks builds one
 * Intent, chooses its target class and extras from the id of the tapped view, and then starts it
 * with a slide-in animation. The logout branch clears the saved credentials, swaps in an empty
 * User, posts a LoginInEvent and finishes this screen before opening the login screen.
 */
package com.norrolio.youyibao.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.event.LoginInEvent;
import com.norrolio.youyibao.ui.home.EnterpriseCommitActivity;
import com.norrolio.youyibao.ui.user.LoginActivity;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;

public class MemberInfoActivity extends ToolBarActivity {

	@InjectView(R.id.user_level_v1)
	TextView mUserLevelV1;
	@InjectView(R.id.user_level_v2)
	TextView mUserLevelV2;
	@InjectView(R.id.user_level_v3)
	TextView mUserLevelV3;
	@InjectView(R.id.user_level_v4)
	TextView mUserLevelV4;
	@InjectView(R.id.user_level_v5)
	TextView mUserLevelV5;
	@InjectView(R.id.user_level)
	TextView mUserLevel;
	@InjectView(R.id.user_level_value)
	TextView mUserLevelValue;
	@InjectView(R.id.user_level_progressbar)
	ProgressBar mUserLevelProgressbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);
		ButterKnife.inject(this);

		// The user in AppHolder must be non-null here, or the getGrowing call throws.
		User user = AppHolder.getInstance().user;
		mUserLevel.setText("会员等级:V1");
		// Growth is divided by 5 and truncated to an int for the bar. For example, a growth of 250
		// gives progress 50.
		float progress = user.getGrowing() / 5;
		mUserLevelProgressbar.setProgress((int) progress);
	}

	@OnClick({ R.id.user_info, R.id.user_fav, R.id.user_foot,
			R.id.user_discuss, R.id.user_order, R.id.user_consume,
			R.id.user_refund, R.id.user_setting, R.id.user_level_help,
			R.id.login_btn_out })
	public void clicks(View v) {
		// Every id listed in @OnClick has a branch that either sets a class on this Intent or
		// returns early.
		Intent intent = new Intent();
		int id = v.getId();
		if (id == R.id.user_info) {
			intent.setClass(this, EditInfoActivity.class);
		} else if (id == R.id.user_fav) {
			intent.setClass(this, FavorListActivity.class);
		} else if (id == R.id.user_foot) {
			intent.setClass(this, FootPrintActivity.class);
		} else if (id == R.id.user_discuss) {
			// Passes status "1" and the current user's id to EnterpriseCommitActivity.
			intent.setClass(this, EnterpriseCommitActivity.class);
			intent.putExtra("status", "1");
			intent.putExtra("id", AppHolder.getInstance().user.getId());
		} else if (id == R.id.user_order) {
			// The three order rows share OrderListActivity and differ only in the toolbar title
			// and in the status it requests: "0" for orders, "1" for consumption and "2" for
			// refunds.
			intent.setClass(this, OrderListActivity.class);
			intent.putExtra("title", "我的订单");
			intent.putExtra("status", "0");

		} else if (id == R.id.user_consume) {
			intent.setClass(this, OrderListActivity.class);
			intent.putExtra("title", "消费记录");
			intent.putExtra("status", "1");
		} else if (id == R.id.user_refund) {
			intent.setClass(this, OrderListActivity.class);
			intent.putExtra("title", "退款流水");
			intent.putExtra("status", "2");
		} else if (id == R.id.user_setting) {
			intent.setClass(this, SettingActivity.class);
		} else if (id == R.id.user_level_help) {
			intent.setClass(this, WebActivity.class);
			intent.putExtra("url", Constants.URL + "?act=pabout&state=4");
			intent.putExtra("title", "如何升级");

		} else if (id == R.id.login_btn_out) {
			// When no one is logged in, a toast is shown and the method returns before
			// startActivity, so no screen opens.
			if (!UIUtils.isLoginIn()) {
				MessageUtils.showShortToast(this, "当前账号已退出");
				return;
			}
			// 退出
			Arad.preferences.putString(Constants.P_username, "");
			// Both credential keys are overwritten, and flush commits the edits so they persist.
			Arad.preferences.putString(Constants.P_password, "");
			Arad.preferences.flush();

			// A fresh User resets the session for every screen that reads AppHolder. The
			// LoginInEvent(false, false) tells bus subscribers about the logout.
			AppHolder.getInstance().user = new User();
			Arad.bus.post(new LoginInEvent(false, false));
			setResult(Activity.RESULT_OK);
			// finish only schedules this activity to close, so the code below still runs and
			// LoginActivity is started.
			finish();

			intent.setClass(this, LoginActivity.class);
		}

		// Reached by every branch that did not return, including logout.
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
	}

	@Override
	public String setupToolBarTitle() {
		return "个人信息";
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
