/*
 * Binds five MessageDetailActivity fields by resource id. inject looks up each view in source
 * through the finder, casts it to the field's type and assigns it, and reset sets the same five
 * fields back to null. No click listeners are attached here; the activity sets its own.
 */
package com.norrolio.youyibao.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class MessageDetailActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with an error naming the quoted field, so the layout
   * must define all five views.
   */
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.message.MessageDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_detail_list, "field 'message_detail_list'");
    target.message_detail_list = (ListView) view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'message_time'");
    target.message_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_info, "field 'message_info'");
    target.message_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_btn_add_detail, "field 'message_btn_add_detail'");
    target.message_btn_add_detail = (Button) view;
    view = finder.findRequiredView(source, R.id.message_detail_add_text, "field 'message_detail_add_text'");
    target.message_detail_add_text = (EditText) view;
  }

  public static void reset(com.norrolio.youyibao.ui.message.MessageDetailActivity target) {
    target.message_detail_list = null;
    target.message_time = null;
    target.message_info = null;
    target.message_btn_add_detail = null;
    target.message_detail_add_text = null;
  }
}
