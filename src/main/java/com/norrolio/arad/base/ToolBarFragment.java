/*
 * Fragment base that, each time a top-level fragment inside a ToolBarActivity resumes, hands
 * itself to the host so the host's toolbar uses this fragment's hooks. The default hooks return
 * the host's own settings. Progress and error callbacks go through the host or a toast.
 */
package com.norrolio.arad.base;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.MessageUtils;

/**
 * 放在 ToolBarActivity 中的碎片：每次显示时用自己的 setupToolBar* 设置宿主的标题栏；
 * 没有覆盖的设置沿用宿主界面的
 */
public class ToolBarFragment extends Fragment implements INetResult {

	@Override
	public void onResume() {
		super.onResume();
		// Child fragments are skipped so only top-level fragments drive the toolbar; the one
		// resumed last wins.
		if (getParentFragment() == null && getActivity() instanceof ToolBarActivity) {
			((ToolBarActivity) getActivity()).setupToolBar(this);
		}
	}

	private ToolBarActivity host() {
		return getActivity() instanceof ToolBarActivity ? (ToolBarActivity) getActivity() : null;
	}

	public String setupToolBarTitle() {
		return host() != null ? host().setupToolBarTitle() : null;
	}

	public boolean setupToolBarLeftButton(ImageView leftButton) {
		return host() != null && host().setupToolBarLeftButton(leftButton);
	}

	public boolean setupToolBarRightButton(ImageView rightButton) {
		return host() != null && host().setupToolBarRightButton(rightButton);
	}

	/** 用宿主界面的进度圈 */
	public void showProgress(boolean show) {
		if (host() != null) {
			host().showProgress(show);
		}
	}

	@Override
	public void onRequestSuccess(int requestCode) {
	}

	@Override
	public void onRequestFaild(String errorCode, String errorMessage) {
		showProgress(false);
		// A detached fragment has no activity, so the toast is skipped.
		if (getActivity() != null) {
			MessageUtils.showShortToast(getActivity(), errorMessage);
		}
	}

	@Override
	public void onNoConnect() {
		showProgress(false);
		if (getActivity() != null) {
			MessageUtils.showShortToast(getActivity(), "无网络连接");
		}
	}
}
