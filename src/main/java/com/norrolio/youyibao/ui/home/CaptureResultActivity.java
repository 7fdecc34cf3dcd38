/*
 * Shows the text of one scan: onCreate reads the "result" extra, puts it in the result view and
 * hides both tip views, and the toolbar back arrow acts like the system back key.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;

public class CaptureResultActivity extends ToolBarActivity {

	@InjectView(R.id.scan_result)
	TextView mScanResult;
	@InjectView(R.id.scan_tips)
	TextView mScanTips;
	@InjectView(R.id.scan_request_tips)
	TextView mScanRequestTips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture_result);
		// Must follow setContentView, because the binder looks the views up in the layout that was
		// just set.
		ButterKnife.inject(this);
		Intent intent = getIntent();
		// Null when the caller sent no extra, and setText then shows an empty view.
		String scanCodeResult = intent.getStringExtra("result");
		mScanResult.setVisibility(View.VISIBLE);
		mScanResult.setText(scanCodeResult);
		mScanTips.setVisibility(View.GONE);
		mScanRequestTips.setVisibility(View.GONE);
		mScanRequestTips.setText("");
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

	@Override
	public String setupToolBarTitle() {
		return "扫描结果";
	}

}
