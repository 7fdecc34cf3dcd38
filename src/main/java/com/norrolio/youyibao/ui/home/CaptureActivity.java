/*
 * Turns a decoded scan into navigation: each scan result string goes to CaptureResultActivity
 * under the "result" extra, and the scanner screen closes.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;

import com.norrolio.arad.utils.AnimUtil;
import com.google.zxing.MyCaptureActivity;

public class CaptureActivity extends MyCaptureActivity {
	
	@Override
	public void handleResult(String resultString) {
		Intent resultIntent = new Intent(this, CaptureResultActivity.class);
		
		resultIntent.putExtra("result", resultString);
		startActivity(resultIntent);
		AnimUtil.intentPushUp(this);
		finish();
	}

}
