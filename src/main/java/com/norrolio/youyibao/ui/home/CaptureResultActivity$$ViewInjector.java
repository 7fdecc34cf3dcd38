/*
 * Binds the three text views of CaptureResultActivity from a layout source and clears them again;
 * inject needs the content view already set, and reset drops the references.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class CaptureResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.CaptureResultActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.scan_result, "field 'mScanResult'");
    target.mScanResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_tips, "field 'mScanTips'");
    target.mScanTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_request_tips, "field 'mScanRequestTips'");
    target.mScanRequestTips = (TextView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.home.CaptureResultActivity target) {
    target.mScanResult = null;
    target.mScanTips = null;
    target.mScanRequestTips = null;
  }
}
