/*
 * Wires the four views of a JifenAdapter row holder, namely image, title, score and button, by id.
 * inject is reached through ButterKnife.inject in the holder's constructor. findRequiredView
 * fails, naming the quoted field, if the layout lacks an id. A widget of another type fails the
 * cast. reset nulls every field.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class JifenAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JifenAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jifen_img, "field 'mJifenImg'");
    target.mJifenImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.jifen_title, "field 'mJifenTitle'");
    target.mJifenTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.jifen_score, "field 'mJifenScore'");
    target.mJifenScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.jifen_btn, "field 'mJifenBtn'");
    target.mJifenBtn = (Button) view;
  }

  public static void reset(JifenAdapter.ViewHolder target) {
    target.mJifenImg = null;
    target.mJifenTitle = null;
    target.mJifenScore = null;
    target.mJifenBtn = null;
  }
}
