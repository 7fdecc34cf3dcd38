/*
 * First registration step: checks the phone number entered and then requests a verification code,
 * moves on with the number and code to Register2Activity, or switches to LoginActivity. One
 * onClick serves all three buttons by view id. onRequestSuccess reacts only to the completion of
 * the code request.
 */
package com.norrolio.youyibao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.UserDao;

public class RegisterActivity extends ToolBarActivity{

	@InjectView(R.id.register_name)
	EditText mRegisterName;
    @InjectView(R.id.register_code)
    EditText mRegisterCode;


    /**
     * Used here only for the obtain-code request; registration itself is sent from
     * Register2Activity.
     */
    UserDao userDao = new UserDao(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		ButterKnife.inject(this);
	}

	@OnClick({R.id.register_submit, R.id.register_login_btn, R.id.register_obtain_code})
	public void onClick(View v) {
		// The ids tested here must match the @OnClick list, because a view not listed never
		// reaches this method.
		if (v.getId() == R.id.register_submit) {
			String name = mRegisterName.getText().toString();
			if (StringUtils.isNull(name)) {
				MessageUtils.showShortToast(this, "手机号不能为空");
				return;
			}
            String code = mRegisterCode.getText().toString();
            // Only an empty code is rejected at this step; the code itself is sent along with the
            // password in Register2Activity.
            if(StringUtils.isNull(code)){
                MessageUtils.showShortToast(this, "验证码不正确");
                return;
            }

            Intent intent = new Intent(RegisterActivity.this, Register2Activity.class);
			intent.putExtra("name", name);
			intent.putExtra("code", code);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
			// This screen is finished so that pressing back in the next step does not return here.
			finish();

		} else if (v.getId() == R.id.register_login_btn) {
			Intent intent = new Intent(RegisterActivity.this,
					LoginActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
			finish();

		} else if (v.getId() == R.id.register_obtain_code) {
			// A number must be filled in before a code can be requested, using the same empty
			// check as submit.
			String name = mRegisterName.getText().toString();
			if (StringUtils.isNull(name)) {
				MessageUtils.showShortToast(this, "手机号不能为空");
				return;
			}

			userDao.obtainCode(name);
			showProgress(true);
		}
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		// Only request code 3 hides the progress and shows the code-sent toast; any other code
		// leaves the screen unchanged.
		if (requestCode == 3) {
			showProgress(false);
			MessageUtils.showShortToast(this, "发送验证码成功");
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "注册";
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
}
