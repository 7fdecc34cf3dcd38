/*
 * Second registration step: takes the name and verification code passed from RegisterActivity,
 * collects a password twice and submits all three through UserDao. On success it opens
 * CompleteInfoActivity with the id that UserDao reports and closes itself.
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
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.UserDao;

public class Register2Activity extends ToolBarActivity {

	@InjectView(R.id.register_password)
	EditText mRegisterPassword;
	@InjectView(R.id.register_password_again)
	EditText mRegisterPasswordAgain;

	/**
	 * Set from the "name" extra in onCreate; it is null if the starting intent lacked that extra.
	 */
	String name;
    UserDao userDao = new UserDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_2_activity);
		// Must follow setContentView so the injected fields find their views in the layout.
		ButterKnife.inject(this);

		name = getIntent().getStringExtra("name");
	}

	@OnClick(R.id.register_submit)
	void register(){
		String password = mRegisterPassword.getText().toString();
		String repassword = mRegisterPasswordAgain.getText().toString();

		// Rejected when the first field is empty or the two entries differ, for example "abc"
		// against "abd"; no request is sent then.
		if (StringUtils.isNull(password) || !repassword.equals(password)) {
			MessageUtils.showShortToast(this, "两次密码不一致");
			return;
		}

		UIUtils.showProgressDialog(getSupportFragmentManager(),"注册中...");
        // The code is read from the intent at submit time, while the name was copied into a field
        // in onCreate.
        userDao.register(name, password, getIntent().getStringExtra("code"));
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		UIUtils.hideDialog(getSupportFragmentManager());

        MessageUtils.showShortToast(this, "注册成功");

        Intent intent = new Intent(this, CompleteInfoActivity.class);
        // The id is taken from userDao once the register request has succeeded and is passed on as
        // the "id" extra.
        intent.putExtra("id", userDao.getId());
        startActivity(intent);

        AnimUtil.intentSlidIn(this);
        finish();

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
