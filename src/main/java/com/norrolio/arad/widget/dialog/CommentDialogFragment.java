/*
 * Builds a dialog with a title, one text field and two buttons. newInstance puts the three labels
 * in the fragment arguments and keeps the callback in a field. onCreateDialog reads the labels
 * back and wires the positive button to pass the typed text to that callback.
 */
package com.norrolio.arad.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

/**
 * 带一个输入框的对话框，确定时把输入的文字交给 PositiveClick
 */
public class CommentDialogFragment extends DialogFragment {

	/**
	 * Receives the field's text as a String, possibly empty, when the positive button is pressed.
	 */
	public interface PositiveClick {
		void onclick(String comment);
	}

	private PositiveClick positiveClick;

	public static CommentDialogFragment newInstance(String title, String posText, String negText, PositiveClick click) {
		CommentDialogFragment f = new CommentDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("pos", posText);
		args.putString("neg", negText);
		f.setArguments(args);
		f.positiveClick = click;
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Made anew on each onCreateDialog call and declared final so the anonymous listener below
		// can read it when the button is pressed.
		final EditText input = new EditText(getActivity());
		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString("title"))
				.setView(input)
				.setPositiveButton(getArguments().getString("pos"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With no callback set, the press only closes the dialog.
						if (positiveClick != null) {
							positiveClick.onclick(input.getText().toString());
						}
					}
				})
				.setNegativeButton(getArguments().getString("neg"), null)
				.create();
	}
}
