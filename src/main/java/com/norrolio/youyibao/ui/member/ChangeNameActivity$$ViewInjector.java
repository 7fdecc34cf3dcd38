/*
 * Binds the view with id editText to ChangeNameActivity.mEditText, failing if the layout lacks it.
 * reset nulls that field again.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class ChangeNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.ChangeNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText, "field 'mEditText'");
    target.mEditText = (EditText) view;
  }

  public static void reset(com.norrolio.youyibao.ui.member.ChangeNameActivity target) {
    target.mEditText = null;
  }
}
