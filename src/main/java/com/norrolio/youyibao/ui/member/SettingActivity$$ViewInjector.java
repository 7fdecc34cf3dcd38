/*
 * Binds SettingActivity's views by resource id. inject looks up each view in source through the
 * finder and casts the two toggles into the activity's fields. It also routes clicks on seven
 * other views to the activity's single onClick(View), where the view id picks the action. reset
 * clears the two fields again, and the click listeners stay on their views.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class SettingActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error carrying the quoted field or method description
   * when the id is absent from source, so every id listed here must exist in that layout. The
   * first two casts assume those views are ToggleButtons.
   */
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_wifi_toggle, "field 'mUserWifiToggle'");
    target.mUserWifiToggle = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.user_push_switch_toggle, "field 'mUserPushSwitchToggle'");
    target.mUserPushSwitchToggle = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.user_clear_cache, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // step it posts, so a quick double tap reaches target.onClick once. The same wrapper is used
    // for all seven ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_about, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.version_update, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_service, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two injected fields are nulled; the views and the click listeners set in inject are
   * left as they are.
   */
  public static void reset(com.norrolio.youyibao.ui.member.SettingActivity target) {
    target.mUserWifiToggle = null;
    target.mUserPushSwitchToggle = null;
  }
}
