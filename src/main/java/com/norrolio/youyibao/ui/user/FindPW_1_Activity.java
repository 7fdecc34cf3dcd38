/*
 * First step of password recovery. It reads a phone number, validates it, calls UserDao.obtainCode
 * with it and shows progress. When the base class reports request 3 as successful, it hides
 * progress and opens FindPW_2_Activity with the number in the "phone" extra.
 */
package com.norrolio.youyibao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.UserDao;

public class FindPW_1_Activity extends ToolBarActivity implements View.OnClickListener {

    private EditText findPw1EditTxt;
    private Button findPw1Btn;

    UserDao userDao = new UserDao(this);

    /**
     * Must run after setContentView; otherwise findViewById returns null and setting the listener
     * fails.
     */
    private void assignViews() {
        findPw1EditTxt = (EditText) findViewById(R.id.find_pw1_edit_txt);
        findPw1Btn = (Button) findViewById(R.id.find_pw1_btn);

        findPw1Btn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pw_1_activity);
        assignViews();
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
    public String setupToolBarTitle() {
        return "找回密码";
    }

    @Override
    public void onRequestSuccess(int requestcode) {
        // The phone passed on is the field's text at this moment, not a stored copy of the
        // validated value. This screen is not finished, so it stays on the back stack.
        if (requestcode == 3) {
            showProgress(false);
            Intent intent = new Intent(this, FindPW_2_Activity.class);
            intent.putExtra("phone", findPw1EditTxt.getText().toString());
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
    }

    public void onClick(View view) {

        // The activity is registered as the listener only for this button, so the comparison
        // filters out any other view.
        if (view == findPw1Btn) {

            String phone = findPw1EditTxt.getText().toString();

            // Empty input is rejected before the format check, and only a number that passes both
            // checks starts the request.
            if (StringUtils.isNull(phone)) {
                MessageUtils.showShortToast(this, "手机号不能为空");
            } else if (!StringUtils.isPhoneFormat(phone)) {
                MessageUtils.showShortToast(this, "手机号不正确");
            } else {
                userDao.obtainCode(phone);
                showProgress(true);
            }
        }
    }
}
