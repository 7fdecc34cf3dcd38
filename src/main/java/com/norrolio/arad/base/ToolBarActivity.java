/*
 * Activity base that wraps every layout in a toolbar frame. After creation it sets the title and
 * two image buttons through overridable setupToolBar* hooks, and it does so again whenever a
 * ToolBarFragment resumes. Subclasses override a hook to return a title, or return true to show a
 * button after wiring its click listener on the given ImageView. As a network callback target, it
 * hides the toolbar progress and any UIUtils dialog on failure or lost connection, then shows a
 * toast.
 */
package com.norrolio.arad.base;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.arad.R;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.UIUtils;

/**
 * 带标题栏的界面：setContentView 把布局放在标题栏下面，
 * onCreate 之后由 setupToolBar* 设置标题和左右按钮
 */
public class ToolBarActivity extends ActionBarActivity implements INetResult {

	private Toolbar toolbar;
	private TextView mTitle;
	private ImageView leftButton, rightButton;
	private View progress;

	@Override
	public void setContentView(int layoutResID) {
		// The outer frame is set first so the toolbar views exist; the caller's layout is then
		// inflated into toolbar_content beneath it.
		super.setContentView(R.layout.arad_toolbar_activity);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		mTitle = (TextView) findViewById(R.id.toolbar_title);
		leftButton = (ImageView) findViewById(R.id.toolbar_leftbtn);
		rightButton = (ImageView) findViewById(R.id.toolbar_rightbtn);
		progress = findViewById(R.id.toolbar_progress);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.toolbar_content));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// toolbar stays null if setContentView(int) was never called, and the hooks are skipped in
		// that case.
		if (toolbar != null) {
			resetButtons();
			// This runs after onCreate, so subclass fields the hooks depend on are already set.
			showToolBar(setupToolBarTitle(), setupToolBarLeftButton(leftButton), setupToolBarRightButton(rightButton));
		}
	}

	/** 按碎片的 setupToolBar* 更新标题栏 */
	void setupToolBar(ToolBarFragment fragment) {
		if (toolbar != null) {
			// Old listeners are cleared so a button shown again does not keep the previous
			// screen's action unless a hook sets one again.
			resetButtons();
			showToolBar(fragment.setupToolBarTitle(), fragment.setupToolBarLeftButton(leftButton),
					fragment.setupToolBarRightButton(rightButton));
		}
	}

	private void resetButtons() {
		leftButton.setOnClickListener(null);
		rightButton.setOnClickListener(null);
	}

	/** 标题为 null 时保留原来的 */
	private void showToolBar(String title, boolean left, boolean right) {
		if (title != null) {
			mTitle.setText(title);
		}
		// Both buttons are set on every call, so a false return hides a button that another screen
		// showed.
		leftButton.setVisibility(left ? View.VISIBLE : View.GONE);
		rightButton.setVisibility(right ? View.VISIBLE : View.GONE);
	}

	/** 标题，null 表示不改 */
	public String setupToolBarTitle() {
		return null;
	}

	/** 返回 true 显示左边按钮 */
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		return false;
	}

	/** 返回 true 显示右边按钮 */
	public boolean setupToolBarRightButton(ImageView rightButton) {
		return false;
	}

	public TextView getmTitle() {
		return mTitle;
	}

	public Toolbar getActionBarToolbar() {
		return toolbar;
	}

	/** 标题栏上的进度圈 */
	public void showProgress(boolean show) {
		if (progress != null) {
			progress.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onRequestSuccess(int requestCode) {
	}

	@Override
	public void onRequestFaild(String errorCode, String errorMessage) {
		// Progress and dialog are cleared before the toast so the screen is not left looking busy.
		showProgress(false);
		UIUtils.hideDialog(getSupportFragmentManager());
		MessageUtils.showShortToast(this, errorMessage);
	}

	@Override
	public void onNoConnect() {
		showProgress(false);
		UIUtils.hideDialog(getSupportFragmentManager());
		MessageUtils.showShortToast(this, "无网络连接");
	}
}
