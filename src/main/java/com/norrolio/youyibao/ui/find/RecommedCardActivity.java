/*
 * Runs a form that either recommends a card or binds one, chosen by the intent's "type" extra: "0"
 * recommends and anything else binds. onCreate fills name, card number and remark from the intent,
 * using the stored username as the name when type is "1". The toolbar's right button checks that a
 * card number is entered, sends the form through RecommedDao and shows a progress dialog.
 * onRequestSuccess hides that dialog before toasting the result for code 0 or 1.
 */
package com.norrolio.youyibao.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.RecommedDao;
import com.norrolio.youyibao.utils.Constants;

public class RecommedCardActivity extends ToolBarActivity {

    @InjectView(R.id.name)
    EditText mName;
    @InjectView(R.id.cardNum)
    EditText mCardNum;
    @InjectView(R.id.remark)
    EditText mRemark;

    RecommedDao recommedDao = new RecommedDao(this);
    String id, title, cardNum, remark;
    /**
     * Defaults to "0", but onCreate replaces it with the intent extra.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommed_card);
        ButterKnife.inject(this);

        id = getIntent().getStringExtra("cardId");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        cardNum = getIntent().getStringExtra("code");
        remark = getIntent().getStringExtra("remark");

        // For binding, the name field is prefilled with the saved username and its hint changes to
        // 手机号.
        if(type.equals("1")){
            title = Arad.preferences.getString(Constants.P_username);
            mName.setHint("手机号");
        }

        mName.setText(title);
        mCardNum.setText(cardNum);
        mRemark.setText(remark);
    }

    @Override
    public String setupToolBarTitle() {
        return type.equals("0") ? "推荐卡" : "绑定实体卡";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_right);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Field values are read at tap time, so edits made after onCreate are what get
                // sent; the local remark shadows the field of the same name.
                String name = mName.getText().toString();
                String card = mCardNum.getText().toString();
                String remark = mRemark.getText().toString();

                // Only the card number is required; name and remark may be empty.
                if (StringUtils.isNull(card)) {
                    MessageUtils.showShortToast(RecommedCardActivity.this, "卡号不能为空");
                } else {
                    if (type.equals("0")) {
                        recommedDao.recommed(id, name, card, remark);
                    } else {
                        recommedDao.bind(id, name, card, remark);
                    }
                    // Shown after the request is started; onRequestSuccess hides it.
                    UIUtils.showProgressDialog(getSupportFragmentManager(), "提交中...");
                }
            }
        });
        return true;
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Hides the dialog for every code, then shows the matching toast; any other code only
        // closes the dialog.
        UIUtils.hideDialog(getSupportFragmentManager());
        if (requestCode == 0) {
            MessageUtils.showShortToast(this, "推荐成功");
        } else if (requestCode == 1) {
            MessageUtils.showShortToast(this, "绑定成功");
        }
    }
}
