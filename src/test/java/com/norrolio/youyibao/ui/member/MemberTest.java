package com.norrolio.youyibao.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class MemberTest extends AppTestCase {

	private void signIn() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** 对话框的确定，按钮的监听经由主线程的消息 */
	private static void positive() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static OrderListActivity orders(String title, String status, int rows) throws Exception {
		Intent intent = new Intent().putExtra("title", title).putExtra("status", status);
		OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.favor_listView);
		waitUntil(() -> list.getChildCount() == rows);
		assertEquals(title, a.getmTitle().getText().toString());
		return a;
	}

	@Test
	public void editProfileAndAvatar() throws Exception {
		signIn();
		EditInfoActivity a = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
		assertEquals("张三", text(a.getWindow().getDecorView(), R.id.user_name_txt));
		// avatar from the gallery, cut by Crop
		click(a, R.id.user_photo);
		shadowOf(dialog()).clickOnItem(1);
		Intent pick = nextStarted(a);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/server/img/green.png"))));
		click(a, R.id.user_sex);
		dialog().getListView().performItemClick(null, 1, 1);
		positive();
		click(a, R.id.user_birthday);
		((DatePickerDialog) dialog()).updateDate(1992, 2, 5);
		positive();
		click(a, R.id.user_name);
		Intent ask = nextStarted(a);
		ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, ask).setup().get();
		((EditText) change.findViewById(R.id.editText)).setText("张小三");
		click(change, R.id.toolbar_rightbtn);
		shadowOf(a).receiveResult(ask, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());

		click(a, R.id.toolbar_rightbtn);
		waitForToast("更新成功");
		ObjectNode u = server.find("users", "1");
		assertEquals("张小三", u.get("realname").asText());
		assertEquals("F", u.get("sex").asText());
		assertEquals("1992-3-5", u.get("birth").asText());
		assertTrue(u.get("image").asText().startsWith("upload/"));
		assertEquals(u.get("image").asText(), AppHolder.getInstance().user.getImage());
	}

	@Test
	public void ordersConsumptionAndRefunds() throws Exception {
		signIn();
		OrderListActivity list = orders("我的订单", "0", 1);
		ListView rows = (ListView) list.findViewById(R.id.favor_listView);
		assertEquals("大明湖KTV储值卡", text(rows.getChildAt(0), R.id.order_item_title));
		assertEquals("总价：100", text(rows.getChildAt(0), R.id.order_item_receive));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(list)).setup().get();
		final TextView button = (TextView) detail.findViewById(R.id.jf_btn);
		waitUntil(() -> "申请退款".equals(button.getText().toString()));
		click(detail, R.id.jf_btn);
		positive();
		waitForToast("退款申请中");
		assertFalse(button.isEnabled());

		orders("退款流水", "2", 1);
		rows = (ListView) orders("消费记录", "1", 1).findViewById(R.id.favor_listView);
		assertEquals("总价：50", text(rows.getChildAt(0), R.id.order_item_receive));
	}

	@Test
	public void settings() throws Exception {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(a, R.id.user_wifi_toggle);
		click(a, R.id.user_push_switch_toggle);
		assertTrue(Arad.preferences.getBoolean(Constants.P_wifi, false));
		assertFalse(Arad.preferences.getBoolean(Constants.P_push, true));
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(((ToggleButton) again.findViewById(R.id.user_wifi_toggle)).isChecked());
		assertFalse(((ToggleButton) again.findViewById(R.id.user_push_switch_toggle)).isChecked());

		click(a, R.id.user_agreement);
		Intent web = nextStarted(a);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(Constants.URL + "?act=pabout&state=1", web.getStringExtra("url"));
		assertEquals("用户协议", web.getStringExtra("title"));

		click(a, R.id.user_share);
		Intent share = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("优宜宝 下载地址:"));

		click(a, R.id.user_clear_cache);
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return ShadowToast.showedToast("清理完成");
		});

		// newer version on the server: its remark, and the download of its apk
		click(a, R.id.version_update);
		waitUntil(() -> dialog() != null && dialog().isShowing());
		assertEquals(server.data().get("version").get("remark").asText(), shadowOf(dialog()).getMessage().toString());
		positive();
		Intent download = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.data().get("version").get("url").asText(), download.getDataString());
		// same version: says there is none
		((ObjectNode) server.data().get("version")).put("version", 1.0);
		click(a, R.id.version_update);
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("dialog") instanceof SettingActivity.UpdateDialog);
	}
}
