/*
 * Binds the notice detail screen's title text view and web view from a source view hierarchy into
 * the activity's fields, and reset sets both references back to null.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NoticeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeDetailActivity target, Object source) {
    View view;
    // The quoted field name lets a failed lookup report which field it was for.
    view = finder.findRequiredView(source, R.id.notice_title, "field 'mNoticeTitle'");
    target.mNoticeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_info, "field 'mNoticeInfo'");
    target.mNoticeInfo = (WebView) view;
  }

  public static void reset(NoticeDetailActivity target) {
    target.mNoticeTitle = null;
    target.mNoticeInfo = null;
  }
}
