package com.norrolio.arad.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 对话框
 */
public class UIUtils {

	private static final String TAG_DIALOG = "arad_dialog";

	/** 显示进度对话框 */
	public static void showProgressDialog(FragmentManager fm, String msg) {
		hideDialog(fm);
		ProgressFragment f = new ProgressFragment();
		Bundle args = new Bundle();
		args.putString("msg", msg);
		f.setArguments(args);
		f.show(fm, TAG_DIALOG);
	}

	/** 关闭本类显示的对话框，没有时什么也不做 */
	public static void hideDialog(FragmentManager fm) {
		Fragment f = fm.findFragmentByTag(TAG_DIALOG);
		if (f instanceof DialogFragment) {
			((DialogFragment) f).dismissAllowingStateLoss();
		}
	}

	public static class ProgressFragment extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			ProgressDialog dialog = new ProgressDialog(getActivity());
			dialog.setMessage(getArguments().getString("msg"));
			return dialog;
		}
	}
}
