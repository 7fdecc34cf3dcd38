/*
 * Binds Register2Activity's two password fields and its submit button from a view source, and
 * clears the fields again on reset.
 */
package com.norrolio.youyibao.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class Register2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.user.Register2Activity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the source, so a
    // layout mismatch shows at once.
    view = finder.findRequiredView(source, R.id.register_password, "field 'mRegisterPassword'");
    target.mRegisterPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_password_again, "field 'mRegisterPasswordAgain'");
    target.mRegisterPasswordAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_submit, "method 'register'");
    // The debouncing listener drops taps that follow in quick succession, so one tap calls
    // register once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
  }

  /**
   * Only the field references are cleared; the submit view's click listener stays attached.
   */
  public static void reset(com.norrolio.youyibao.ui.user.Register2Activity target) {
    target.mRegisterPassword = null;
    target.mRegisterPasswordAgain = null;
  }
}
