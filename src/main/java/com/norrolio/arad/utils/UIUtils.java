/*
 * Shows progress, alert and text-input dialogs as DialogFragments under one shared tag. Each show
 * first dismisses the tagged dialog, so a new one replaces the last. hideDialog closes whichever
 * kind is showing.
 */
package com.norrolio.arad.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norrolio.arad.widget.dialog.CommentDialogFragment;

/**
 * 对话框
 */
public class UIUtils {

	/**
	 * This shared tag lets hideDialog find whichever dialog was shown last.
	 */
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

	/** 提示对话框，按钮的监听自己关闭对话框 */
	public static void showAlertDialog(FragmentManager fm, String title, String msg, String posText, String negText,
			DialogInterface.OnClickListener pos, DialogInterface.OnClickListener neg) {
		hideDialog(fm);
		AlertFragment f = new AlertFragment();
		Bundle args = new Bundle();
		// The texts travel in the arguments bundle and are read back by index in onCreateDialog:
		// title, message, positive, negative.
		args.putStringArray("texts", new String[]{title, msg, posText, negText});
		f.setArguments(args);
		// Listeners are set directly on fields; a null listener leaves its button just closing the
		// dialog.
		f.pos = pos;
		f.neg = neg;
		f.show(fm, TAG_DIALOG);
	}

	/** 输入文字的对话框 */
	public static void showCommentDialog(FragmentManager fm, String title, String posText, String negText,
			CommentDialogFragment.PositiveClick click) {
		hideDialog(fm);
		CommentDialogFragment.newInstance(title, posText, negText, click).show(fm, TAG_DIALOG);
	}

	/** 分享一段文字 */
	public static void showShareext(Context context, String title, String text) {
		// Delegates to AndroidUtil.shareText, which opens the system chooser.
		AndroidUtil.shareText(context, title, text);
	}

	public static class AlertFragment extends DialogFragment {

		DialogInterface.OnClickListener pos, neg;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			String[] texts = getArguments().getStringArray("texts");
			return new AlertDialog.Builder(getActivity()).setTitle(texts[0]).setMessage(texts[1])
					.setPositiveButton(texts[2], pos).setNegativeButton(texts[3], neg).create();
		}
	}

	public static class ProgressFragment extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			ProgressDialog dialog = new ProgressDialog(getActivity());
			// The message comes from the arguments, so it survives the fragment being recreated.
			dialog.setMessage(getArguments().getString("msg"));
			return dialog;
		}
	}
}
