/*
 * Final step of password recovery. The user enters the new password twice. When the two entries
 * match, UserDao.resetPassWord is called with the phone, that password and the code from step two,
 * and progress is shown. A success report for request 4 hides progress and shows a toast, and the
 * screen stays open.
 */
package com.norrolio.youyibao.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.UserDao;

public class FindPW_3_Activity extends ToolBarActivity {
    private EditText findPw3EditTxt;
    private EditText findPw3Newpw;
    private Button findPw3Btn;

    /**
     * Taken from the "phone" extra. The "code" extra, by contrast, is read from the intent each
     * time the button is pressed.
     */
    String phone;

    UserDao userDao = new UserDao(this);

    private void assignViews() {
        findPw3EditTxt = (EditText) findViewById(R.id.find_pw3_edit_txt);
        findPw3Newpw = (EditText) findViewById(R.id.find_pw3_newpw);
        findPw3Btn = (Button) findViewById(R.id.find_pw3_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pw_3_activity);
        assignViews();

        phone = getIntent().getStringExtra("phone");

        findPw3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = findPw3EditTxt.getText().toString();

                String new_pass = findPw3Newpw.getText().toString();

                // getText().toString() does not return null, so the real test is equality. Two
                // empty fields also match and are sent. When the entries differ, nothing happens
                // and no message is shown.
                if (pass != null && pass.equals(new_pass)) {
                    userDao.resetPassWord(phone, pass, getIntent().getStringExtra("code"));
                    showProgress(true);
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(int requestcode) {
        // Other request codes are ignored, so progress stays visible unless request 4 succeeds.
        if (requestcode == 4) {
            showProgress(false);
            MessageUtils.showShortToast(this, "密码重置成功");
        }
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
}
