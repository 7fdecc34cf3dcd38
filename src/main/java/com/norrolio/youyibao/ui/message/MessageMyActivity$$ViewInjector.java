/*
 * Binds five MessageMyActivity fields by resource id. inject looks up each required view through
 * the finder, casts it to the field's type and assigns it, and reset nulls the same five. A
 * missing id makes findRequiredView fail with an error naming the quoted field. The layout field
 * takes the view with id message_add_layout.
 */
package com.norrolio.youyibao.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class MessageMyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.message.MessageMyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_my_list, "field 'message_my_list'");
    target.message_my_list = (ListView) view;
    view = finder.findRequiredView(source, R.id.message_add_layout, "field 'layout'");
    target.layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.message_info, "field 'editMessage'");
    target.editMessage = (EditText) view;
    view = finder.findRequiredView(source, R.id.mess_btn_cancle, "field 'btnCancle'");
    target.btnCancle = (Button) view;
    view = finder.findRequiredView(source, R.id.mess_btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) view;
  }

  public static void reset(com.norrolio.youyibao.ui.message.MessageMyActivity target) {
    target.message_my_list = null;
    target.layout = null;
    target.editMessage = null;
    target.btnCancle = null;
    target.btnConfirm = null;
  }
}
