/*
 * Second step of password recovery. It collects a verification code and passes it to
 * FindPW_3_Activity, together with the phone number received from step one. No request is sent
 * from this screen; the code is only used in the next step's reset call.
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

public class FindPW_2_Activity extends ToolBarActivity implements View.OnClickListener {

    private EditText findPw2EditTxt;
    private Button findPw2Btn;

    /**
     * Phone number from the "phone" extra set by FindPW_1_Activity. It is null if the screen was
     * launched without that extra, and it is forwarded as is.
     */
    String phone;

    private void assignViews() {
        findPw2EditTxt = (EditText) findViewById(R.id.find_pw2_edit_txt);
        findPw2Btn = (Button) findViewById(R.id.find_pw2_btn);

        findPw2Btn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pw_2_activity);
        assignViews();

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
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


    public void onClick(View view) {

        if (view == findPw2Btn) {

            String code = findPw2EditTxt.getText().toString();

            // Any non-empty code moves on to the next step. Its correctness is not tested on this
            // screen.
            if (!StringUtils.isNull(code)) {
                Intent intent = new Intent(this, FindPW_3_Activity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("code", code);
                // This screen is not finished, so going back from step three returns here with the
                // code still entered.
                startActivity(intent);
                AnimUtil.intentSlidIn(this);
            } else {
                MessageUtils.showShortToast(this, "验证码不对");
            }
        }
    }
}
