/*
 * Stand-in for the zxing camera scanner screen: the text field stands for what the camera reads;
 * OK hands the text to handleResult, which subclasses override.
 */
package com.google.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyCaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);

		final EditText text = new EditText(this);
		text.setHint("扫描内容");
		layout.addView(text);

		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleResult(text.getText().toString());
			}
		});
		layout.addView(ok);
		setContentView(layout);
	}

	public void handleResult(String resultString) {
	}
}
