/*
 * Signs a user in with a name and password, and links to the password recovery and registration
 * screens. assignViews binds the widgets, makes this activity the click listener and keeps the
 * auto-login checkbox in step with a stored preference. onClick checks the input and hands it to
 * UserDao, whose success comes back through onRequestSuccess. That callback saves the entered
 * values, posts a LoginInEvent on the shared bus and closes the screen.
 */
package com.norrolio.youyibao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.event.LoginInEvent;
import com.norrolio.youyibao.model.UserDao;
import com.norrolio.youyibao.utils.Constants;

public class LoginActivity extends ToolBarActivity implements
		View.OnClickListener {

	// UI references.
	private Button loginBtn,login_signIn;
	private TextView loginFindPassword;
	private EditText loginName, loginPassword;
	private ImageView loginLogo;
	private LinearLayout loginLl;
	private CheckBox login_autologin;

	/**
	 * Created in onCreate once the views exist; login requests go through it and their success
	 * arrives in onRequestSuccess.
	 */
	private UserDao dao;

	private void assignViews() {
		loginLogo = (ImageView) findViewById(R.id.login_logo);
		loginLl = (LinearLayout) findViewById(R.id.login_ll);
		loginName = (EditText) findViewById(R.id.login_name);
		loginPassword = (EditText) findViewById(R.id.login_password);
		loginBtn = (Button) findViewById(R.id.login_btn);
		loginFindPassword = (TextView) findViewById(R.id.login_find_password);
		login_autologin = (CheckBox) findViewById(R.id.login_autologin);
		login_signIn = (Button) findViewById(R.id.login_signIn);

		loginBtn.setOnClickListener(this);
		loginFindPassword.setOnClickListener(this);
		login_signIn.setOnClickListener(this);

		// Auto-login defaults to on when no preference has been stored yet, so on first use the
		// box shows ticked.
		boolean autologin = Arad.preferences.getBoolean(Constants.P_autologin, true);
		login_autologin.setChecked(autologin);

		login_autologin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Each toggle is written and flushed at once, so the choice is kept even if the
				// user leaves without logging in.
				Arad.preferences.putBoolean(Constants.P_autologin, isChecked);
				Arad.preferences.flush();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);

		// Must run after setContentView, since findViewById only finds views of the layout already
		// set.
		assignViews();

		dao = new UserDao(this);

	}

	@Override
	public void onClick(View v) {
		if (v == loginBtn) {
			String username = loginName.getText().toString();
			String password = loginPassword.getText().toString();

			// Both fields must be non-empty; otherwise a toast says the username or password
			// cannot be empty and no request is sent.
			if (!StringUtils.isNull(username)
					&& !StringUtils.isNull(password)) {
				// The progress indicator stays up until onRequestSuccess hides it.
				showProgress(true);
				dao.login(username, password);
			} else {
				MessageUtils.showShortToast(this, "用户名或密码不能为空");
			}

		} else if (v == loginFindPassword) {

			Intent intent = new Intent();
			intent.setClass(this, FindPW_1_Activity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);

		} else if (v == login_signIn) {

			Intent intent = new Intent();
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
			// Unlike the recovery branch, this screen is closed when going to registration, so
			// pressing back there does not return here.
			finish();

		}

	}

	@Override
	public String setupToolBarTitle() {
		return "登录";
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
	public void onRequestSuccess(int requestCode) {
		showProgress(false);

		Arad.preferences.putString(Constants.P_username, loginName.getText().toString());
		Arad.preferences.putString(Constants.P_password, loginPassword.getText()
				.toString());
		Arad.preferences.flush();

		MessageUtils.showShortToast(this, "登陆成功");
		// Other components listening on the bus learn of the successful login through this event
		// before this screen finishes.
		Arad.bus.post(new LoginInEvent(true, false));
		finish();
	}
}
