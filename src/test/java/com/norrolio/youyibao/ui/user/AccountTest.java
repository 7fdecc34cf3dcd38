/*
 * Covers the account screens. It checks sign-in with saved credentials, refusals for a wrong or
 * empty password, and registration with an SMS code read from the stub server's data followed by
 * the profile step. It also runs the three-step forgotten-password reset. Local checks show their
 * toast at once and are read with getTextOfLatestToast, while server answers are awaited with
 * waitForToast. The registration and reset flows end by signing in, so the password stored on the
 * server is what proves the change.
 */
package com.norrolio.youyibao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.ui.member.ChangeNameActivity;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private LoginActivity signIn(String name, String password) {
		// Returns right after the click, before any answer. Callers wait for the toast they
		// expect.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.login_name, name);
		type(a, R.id.login_password, password);
		click(a, R.id.login_btn);
		return a;
	}

	@Test
	public void signInKeepsUserAndSavesNameAndPassword() throws Exception {
		LoginActivity a = signIn("13800000000", "123456");
		waitForToast("登陆成功");
		assertEquals("1", AppHolder.getInstance().user.getId());
		assertEquals("13800000000", Arad.preferences.getString(Constants.P_username));
		assertEquals("123456", Arad.preferences.getString(Constants.P_password));
		assertTrue(a.isFinishing());
		assertFalse(server.queries.toString().contains("123456")); // the password goes in the body
	}

	@Test
	public void signInRefusesWrongPasswordAndEmptyFields() throws Exception {
		LoginActivity a = signIn("13800000000", "bad");
		waitForToast("用户名或密码错误");
		assertFalse(a.isFinishing());
		// A refused sign-in leaves the shared user without an id and the screen open.
		assertEquals(null, AppHolder.getInstance().user.getId());

		signIn("13800000000", "");
		// An empty password is refused locally, so the toast is there without waiting.
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	/** Types the code on the register screen, then the password on the next. */
	private Register2Activity register2(RegisterActivity reg, String code) {
		// The code is not checked on this screen, so even a wrong one moves on to
		// Register2Activity. Two different passwords are refused locally before the matching pair
		// is submitted.
		type(reg, R.id.register_code, code);
		click(reg, R.id.register_submit);
		Intent next = nextStarted(reg);
		assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
		Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
		type(reg2, R.id.register_password, "pw0001");
		type(reg2, R.id.register_password_again, "pw0002");
		click(reg2, R.id.register_submit);
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		type(reg2, R.id.register_password_again, "pw0001");
		click(reg2, R.id.register_submit);
		return reg2;
	}

	@Test
	public void createAccountThenSignIn() throws Exception {
		final String phone = "13700000001";
		final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.register_name, phone);
		click(reg, R.id.register_obtain_code);
		waitForToast("发送验证码成功");
		String code = server.data().get("codes").get(phone).asText(); // the SMS

		click(reg, R.id.register_submit);
		// Submitting with no code is refused locally.
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		// Cleared so the wait below sees only a toast from the next submit, not this one with the
		// same text.
		ShadowToast.reset();
		Register2Activity reg2 = register2(reg, code + "0");
		waitForToast("验证码不正确"); // the server checks the code
		// The rejected code created no user with this phone.
		assertEquals(null, server.findBy("users", "username", phone));
		reg2 = register2(reg, code);
		waitForToast("注册成功");
		// The registration answer starts the profile screen with the new user's id.
		Intent next = nextStarted(reg2);
		String id = next.getStringExtra("id");

		// the profile: sex from its dialog, birthday from the date picker, a hobby typed on ChangeNameActivity
		// (which asks for the row's own item)
		CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, next).setup().get();
		click(info, R.id.user_sex);
		AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
		sex.getListView().performItemClick(null, 1, 1);
		sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(info, R.id.user_birthday);
		// The birthday is confirmed at the picker's default date. Only sex and hobby are checked
		// on the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(info, R.id.user_job);
		// The job row starts ChangeNameActivity with its own hint. The hobby row goes through it
		// for real, and the result is handed back with receiveResult.
		assertEquals("职业", nextStarted(info).getStringExtra("hint"));
		click(info, R.id.user_hobby);
		Intent ask = nextStarted(info);
		ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, ask).setup().get();
		type(change, R.id.editText, "读书");
		click(change, R.id.toolbar_rightbtn);
		shadowOf(info).receiveResult(ask, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals("读书", ((TextView) info.findViewById(R.id.user_hobby_txt)).getText().toString());

		click(info, R.id.toolbar_rightbtn);
		waitForToast("更新成功");
		// Saving the profile leads on to the login screen.
		assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
		assertEquals("F", server.find("users", id).get("sex").asText());
		assertEquals("读书", server.find("users", id).get("interest").asText());

		// Signing in with the password chosen during registration gives the new id.
		signIn(phone, "pw0001");
		waitForToast("登陆成功");
		assertEquals(id, AppHolder.getInstance().user.getId());
	}

	private void resetPassword(FindPW_2_Activity step2, String code) {
		// Runs steps two and three together: the code, then the same new password in both fields.
		type(step2, R.id.find_pw2_edit_txt, code);
		click(step2, R.id.find_pw2_btn);
		FindPW_3_Activity step3 = Robolectric.buildActivity(FindPW_3_Activity.class, nextStarted(step2)).setup().get();
		type(step3, R.id.find_pw3_edit_txt, "newpw1");
		type(step3, R.id.find_pw3_newpw, "newpw1");
		click(step3, R.id.find_pw3_btn);
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		FindPW_1_Activity step1 = Robolectric.buildActivity(FindPW_1_Activity.class).setup().get();
		// A six-digit number is refused locally as a phone number.
		type(step1, R.id.find_pw1_edit_txt, "138000");
		click(step1, R.id.find_pw1_btn);
		assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
		type(step1, R.id.find_pw1_edit_txt, "13800000000");
		click(step1, R.id.find_pw1_btn);
		// Step one moves on only after the server answers, so the test polls for the started
		// activity.
		waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
		Intent next = nextStarted(step1);

		String code = server.data().get("codes").get("13800000000").asText(); // the SMS

		FindPW_2_Activity step2 = Robolectric.buildActivity(FindPW_2_Activity.class, next).setup().get();
		click(step2, R.id.find_pw2_btn);
		// An empty code is refused on this screen. A wrong one passes through to step three and is
		// refused by the server.
		assertEquals("验证码不对", ShadowToast.getTextOfLatestToast());
		resetPassword(step2, code + "0");
		waitForToast("验证码不正确"); // the server checks the code
		resetPassword(step2, code);
		waitForToast("密码重置成功");

		// The old password now fails and the new one works.
		signIn("13800000000", "123456");
		waitForToast("用户名或密码错误");
		signIn("13800000000", "newpw1");
		waitForToast("登陆成功");
	}
}
