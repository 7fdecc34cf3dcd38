/*
 * Stand-in for the iFlytek speech SDK's dictation dialog: its text field stands for the
 * microphone. On OK the typed text goes to the listener as one final dictation result, in the
 * SDK's JSON ({"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}); no text is an error.
 */
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONObject;

public class RecognizerDialog extends AlertDialog {

	private EditText mText;
	private RecognizerDialogListener mListener;

	public RecognizerDialog(Context context, InitListener initListener) {
		super(context);
		setTitle("请说话");
		mText = new EditText(context);
		setView(mText);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String text = mText.getText().toString().trim();
				if (text.length() == 0) {
					mListener.onError(new SpeechError(10118, "您好像没有说话哦"));
				} else {
					mListener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":"
							+ JSONObject.quote(text) + "}]}]}"), true);
				}
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
		if (initListener != null) {
			initListener.onInit(0);
		}
	}

	public void setListener(RecognizerDialogListener listener) {
		mListener = listener;
	}

	@Override
	public void show() {
		// 每次听写从空白开始
		mText.setText(null);
		super.show();
	}
}
