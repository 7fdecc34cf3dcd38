/*
 * Binds RegisterActivity's name and code fields, and routes taps on three views (submit, login and
 * obtain-code) to the one onClick method. The tapped view is passed along so onClick can branch on
 * its id. reset clears the two fields.
 */
package com.norrolio.youyibao.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.user.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_name, "field 'mRegisterName'");
    target.mRegisterName = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_code, "field 'mRegisterCode'");
    target.mRegisterCode = (EditText) view;
    // Each of the three views gets its own debouncing listener, so quick repeated taps on one view
    // are dropped, such as a double tap that would ask for two codes.
    view = finder.findRequiredView(source, R.id.register_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_login_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_obtain_code, "method 'onClick'");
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
   * Only the field references are released; the three click listeners stay attached.
   */
  public static void reset(com.norrolio.youyibao.ui.user.RegisterActivity target) {
    target.mRegisterName = null;
    target.mRegisterCode = null;
  }
}
