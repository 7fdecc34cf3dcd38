/*
 * Drives the member area under Robolectric against the stub server. It covers the member tab's
 * card list with its category filter, search, nearby sort, pinning and deleting, then showing and
 * paying with a card, topping up, editing the profile, favourites, orders and refunds, settings
 * and sign-out. Helpers either put user 1 straight into AppHolder or go through the login screen,
 * then read views, the latest dialog and list rows. Dialog and row clicks are followed by flushing
 * the main looper. Most tests check both the screen and the server's stored records, so an action
 * is shown to reach the server as well as the view.
 */
package com.norrolio.youyibao.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.MainActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.coupon.YhjLingquActivity;
import com.norrolio.youyibao.ui.home.CardActivity;
import com.norrolio.youyibao.ui.home.EnterpriseActivity;
import com.norrolio.youyibao.ui.message.MessageMyActivity;
import com.norrolio.youyibao.ui.user.LoginActivity;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** A tall screen, so that every card of the list has its row. */
@Config(qualifiers = "h900dp")
public class MemberTest extends AppTestCase {

	private void signIn() throws Exception {
		// Sets the shared user to the server's record 1 converted to a User, with no request.
		// Unlike login(), it does not touch the login screen or the saved name and password.
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
	}

	/** 登录界面登录 13800000000（用户 1） */
	private static void login() throws Exception {
		// Returns only after the success toast, so the caller goes on once the sign-in answer has
		// come back.
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) l.findViewById(R.id.login_name)).setText("13800000000");
		((EditText) l.findViewById(R.id.login_password)).setText("123456");
		click(l, R.id.login_btn);
		waitForToast("登陆成功");
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static AlertDialog dialog() {
		// This is whichever AlertDialog was shown last, so callers must use it before another
		// dialog opens.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** 对话框的确定，按钮的监听经由主线程的消息 */
	private static void positive() {
		// Without the idle the listener's posted message would not have run when the caller checks
		// the result.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 列表里卡的名字，逗号隔开 */
	private static String titles(ListView list) {
		// Reads the adapter rather than the child views, so items without a row still count. An
		// empty adapter gives the empty string.
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s.append(i > 0 ? "," : "").append(((MyCard) list.getAdapter().getItem(i)).getTitle());
		return s.toString();
	}

	private static void waitForTitles(final ListView list, final String titles) throws Exception {
		// Also requires as many child rows as adapter items, so getChildAt and clickInRow find a
		// view for every card once this returns.
		waitUntil(() -> titles.equals(titles(list)) && list.getChildCount() == list.getAdapter().getCount());
	}

	/** 点列表第 i 行里的按钮 */
	private static void clickInRow(ListView list, int i, int id) {
		// The index is a child view index, which matches the adapter position while the list is
		// not scrolled.
		list.getChildAt(i).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MainActivity memberTab() throws Exception {
		// Each call starts a new MainActivity. Callers keep it to read the member tab's views
		// later.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(a, R.id.main_tab_member);
		return a;
	}

	private UseCardActivity useCard(String code) throws Exception {
		// The code is the card number passed as the cardId extra, such as 880000000002. The wait
		// ends once the DAO holds the card and its name is bound on screen, so callers work on
		// loaded data.
		final UseCardActivity a = Robolectric.buildActivity(UseCardActivity.class, new Intent().putExtra("cardId", code)).setup().get();
		waitUntil(() -> a.useCardDao.getMyCard() != null && text(a.getWindow().getDecorView(), R.id.card_name).length() > 0);
		return a;
	}

	private static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void manageMyCards() throws Exception {
		// StartActivity keeps the longitude in latitude; here next to 大明湖KTV
		AppHolder.getInstance().location.setLatitude(117.015);
		AppHolder.getInstance().location.setLongitude(36.676);
		MainActivity a = memberTab();
		assertEquals("点击登录", text(a.getWindow().getDecorView(), R.id.member_name));
		login();
		// another tab before the cards come: their answer finds the Member tab gone; then back
		click(a, R.id.main_tab_home);
		// The home tab's merchants arriving gives the card request time to answer while the member
		// tab is not shown.
		waitUntil(() -> ((ViewGroup) a.findViewById(R.id.home_enterprise)).getChildCount() > 0);
		click(a, R.id.main_tab_member);
		final ListView list = (ListView) a.findViewById(R.id.member_card_list);
		// This is the default order, before any filter or pin. The name and points are checked
		// after the list fills, once the signed-in profile is on screen.
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡");
		assertEquals("张三", text(a.getWindow().getDecorView(), R.id.member_name));
		assertEquals("积分：120", text(a.getWindow().getDecorView(), R.id.member_jifen));

		// a card taken on its page shows up
		CardActivity card = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("id", "4")).setup().get();
		// Waiting for this label makes sure the card page has loaded before its button is pressed.
		waitUntil(() -> "免费领取会员卡".equals(text(card.getWindow().getDecorView(), R.id.card_acquire)));
		click(card, R.id.card_acquire);
		waitForToast("领取成功");
		// The taken card appears in the list of the member tab already open in the other activity,
		// with no tap on that tab.
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡,栈桥海鲜会员卡");

		click(a, R.id.member_category);
		// Item 1 of the category dialog, confirmed, leaves only the stored-value card.
		dialog().getListView().performItemClick(null, 1, 1);
		positive();
		waitForTitles(list, "大明湖KTV储值卡");
		click(a, R.id.member_search_text);
		EditText search = (EditText) a.findViewById(R.id.member_search);
		search.setText("海鲜");
		// The search is started by the keyboard's search action. Its result is a card the category
		// filter above had left out, so a search replaces that filter.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForTitles(list, "栈桥海鲜会员卡");
		click(a, R.id.member_nearby);
		// Nearby orders by distance from the location set above, which puts the KTV card first. A
		// second tap restores the default order, so the button toggles.
		waitForTitles(list, "大明湖KTV储值卡,泉城火锅会员卡,栈桥海鲜会员卡");
		click(a, R.id.member_nearby);
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡,栈桥海鲜会员卡");

		// Pinning row 1 moves its card to the top. Its userCards record 2 gets top 1 while record
		// 1 stays 0, and the pinned row's button then offers to unpin.
		clickInRow(list, 1, R.id.to_top);
		waitForTitles(list, "大明湖KTV储值卡,泉城火锅会员卡,栈桥海鲜会员卡");
		assertEquals(1, server.find("userCards", "2").get("top").asInt());
		assertEquals(0, server.find("userCards", "1").get("top").asInt());
		assertEquals("取消置顶", text(list.getChildAt(0), R.id.to_top));
		// Unpinning row 0 shows a toast, restores the default order and resets the flag on the
		// server.
		clickInRow(list, 0, R.id.to_top);
		waitForToast("取消置顶成功");
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡,栈桥海鲜会员卡");
		assertEquals(0, server.find("userCards", "2").get("top").asInt());

		// Delete asks for confirmation first. Only after positive() does the list drop the third
		// card, leaving two userCards records for user 1 on the server.
		clickInRow(list, 2, R.id.delete);
		assertEquals("确定要删除吗？", shadowOf(dialog()).getMessage().toString());
		positive();
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡");
		assertEquals(2, server.all("userCards", "uid", "1").size());
	}

	@Test
	public void showCardAtCounter() throws Exception {
		signIn();
		MainActivity main = memberTab();
		final ListView list = (ListView) main.findViewById(R.id.member_card_list);
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡");
		// Tapping row 1 starts UseCardActivity with the second card's number in the cardId extra.
		// The test then builds that activity from the same intent.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent open = nextStarted(main);
		assertEquals("880000000002", open.getStringExtra("cardId"));
		final UseCardActivity a = Robolectric.buildActivity(UseCardActivity.class, open).setup().get();
		// Waits for the card's own number, so the name and the panel below are checked on loaded
		// data.
		waitUntil(() -> "M000002".equals(text(a.getWindow().getDecorView(), R.id.card_number)));
		assertEquals("大明湖KTV储值卡", text(a.getWindow().getDecorView(), R.id.card_name));
		assertEquals(View.VISIBLE, a.findViewById(R.id.card_lly).getVisibility());
		// The QR code and the barcode each open the fragment tagged dialog. It shows the card's
		// title, a fixed hint and a picture.
		for (int id : new int[]{R.id.card_qcode, R.id.card_barCode}) {
			click(a, id);
			final Dialog d = ((UseCardActivity.CardDialog) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
			assertEquals("大明湖KTV储值卡", text(d.getWindow().getDecorView(), R.id.dialog_title));
			assertEquals("付款时出示此卡。", text(d.getWindow().getDecorView(), R.id.dialog_info).trim());
			// pictures come through Picasso, whose threads wait on the clock
			waitUntil(() -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
				return ((ImageView) d.findViewById(R.id.dialog_img)).getDrawable() != null;
			});
			// Dismissed so each pass checks the dialog opened by its own button.
			d.dismiss();
		}
		click(a, R.id.tell_message);
		// Each action button only starts an activity, and nextStarted reads the intent without
		// running it. The business button passes the merchant's id 2.
		assertEquals(MessageMyActivity.class.getName(), className(nextStarted(a)));
		click(a, R.id.get_youhuijuan);
		assertEquals(YhjLingquActivity.class.getName(), className(nextStarted(a)));
		click(a, R.id.card_business);
		assertEquals("2", nextStarted(a).getStringExtra("id"));

		// a count card with no coupons nor messages
		UseCardActivity count = useCard("880000000003");
		// Unlike the stored-value card above, this card also hides the balance panel card_lly.
		assertEquals(View.GONE, count.findViewById(R.id.get_youhuijuan).getVisibility());
		assertEquals(View.GONE, count.findViewById(R.id.tell_message).getVisibility());
		assertEquals(View.GONE, count.findViewById(R.id.card_lly).getVisibility());
	}

	@Test
	public void payWithStoredValueCardAndCoupon() throws Exception {
		signIn();
		final UseCardActivity a = useCard("880000000002");
		click(a, R.id.card_pay);
		// a.dialog is the pay dialog fragment the button just showed. Its balance field shows the
		// card's 200.
		Dialog d = a.dialog.getDialog();
		assertEquals("200", text(d.getWindow().getDecorView(), R.id.yhj_yu_e));
		((EditText) d.findViewById(R.id.yhj_pay_money)).setText("60");
		final ListView coupons = (ListView) d.findViewById(R.id.yhj_dialog_list);
		waitUntil(() -> coupons.getAdapter().getCount() == 1 && coupons.getVisibility() == View.VISIBLE);
		coupons.performItemClick(null, 0, 0);
		// Choosing the one coupon lowers the amount due from the 60 typed to 45.0, so this coupon
		// takes 15 off.
		assertEquals("45.0", text(d.getWindow().getDecorView(), R.id.yhj_shifu_money));
		d.findViewById(R.id.yhj_dia_confirm).performClick();
		waitForToast("支付成功！");
		// 200 - 45 = 155, so the card is charged the price after the coupon, and the coupon is
		// marked used.
		assertEquals("155", server.find("userCards", "2").get("money").asText());
		assertTrue(server.find("coupons", "3").get("used").asBoolean());
		// The activity's own copy of the card is reloaded too, and it ends at 155.
		waitUntil(() -> "155".equals(a.useCardDao.getMyCard().getMoney()));

		// more than the balance
		click(a, R.id.card_pay);
		d = a.dialog.getDialog();
		((EditText) d.findViewById(R.id.yhj_pay_money)).setText("160");
		// Flushes the main looper so work posted by the amount change has run before confirm reads
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		d.findViewById(R.id.yhj_dia_confirm).performClick();
		// 160 is more than the 155 left, so confirm only shows this toast.
		assertEquals("卡内余额不足，请现金支付！", ShadowToast.getTextOfLatestToast());
		// an amount typed, then cleared: nothing to pay
		((EditText) d.findViewById(R.id.yhj_pay_money)).setText("10");
		((EditText) d.findViewById(R.id.yhj_pay_money)).setText("");
		d.findViewById(R.id.yhj_dia_confirm).performClick();
		assertEquals("支付金额必须大于0！", ShadowToast.getTextOfLatestToast());
		// Neither refused attempt reached the server, so the balance is still 155.
		assertEquals("155", server.find("userCards", "2").get("money").asText());

		// turned while the pay dialog shows: its cancel still closes it
		ActivityController<UseCardActivity> c = Robolectric.buildActivity(UseCardActivity.class, a.getIntent()).setup();
		waitUntil(() -> c.get().useCardDao.getMyCard() != null);
		click(c.get(), R.id.card_pay);
		// recreate() builds a new activity. The fragment is found again by its tag in that
		// activity, and the dialog it holds is the one whose cancel is tested.
		Dialog turned = ((DialogFragment) c.recreate().get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
		turned.findViewById(R.id.yhj_dia_cancle).performClick();
		assertFalse(turned.isShowing());
	}

	@Test
	public void topUpGoesThroughBillingThatAnswersUnpaid() throws Exception {
		signIn();
		UseCardActivity a = useCard("880000000002");
		click(a, R.id.card_recharge);
		((EditText) shadowOf(dialog()).getView()).setText("50");
		positive();
		// The recharge record appears unpaid, and the balance stays 200 until payment is reported.
		waitUntil(() -> server.list("recharges").size() == 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(server.list("recharges").get(0).get("paid").asBoolean());
		assertEquals("200", server.find("userCards", "2").get("money").asText());
		// only the test makes the billing pay
		a.aliPay.paySuccess("9000");
		// After paySuccess the balance rises by the 50 typed, from 200 to 250.
		waitUntil(() -> "250".equals(server.find("userCards", "2").get("money").asText()));
	}

	@Test
	public void editProfileAndAvatar() throws Exception {
		signIn();
		// The main activity is kept so its member tab can be checked for the new name at the end.
		MainActivity main = memberTab();
		EditInfoActivity a = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
		assertEquals("张三", text(a.getWindow().getDecorView(), R.id.user_name_txt));
		// avatar from the gallery, cut by Crop
		click(a, R.id.user_photo);
		shadowOf(dialog()).clickOnItem(1);
		Intent pick = nextStarted(a);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The picked file comes back through receiveResult as if the picker had answered. The
		// width check shows a bitmap has reached the avatar view.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/server/img/green.png"))));
		ImageView photo = (ImageView) a.findViewById(R.id.user_photo_img);
		assertEquals(90, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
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
		// ChangeNameActivity runs from the exact intent EditInfoActivity started. Its result code
		// and intent are handed back with receiveResult.
		shadowOf(a).receiveResult(ask, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());

		// After the save, the server record holds the new name, sex F from dialog item 1, the date
		// and an upload path. The shared user's image and the member tab's name match it.
		click(a, R.id.toolbar_rightbtn);
		waitForToast("更新成功");
		ObjectNode u = server.find("users", "1");
		assertEquals("张小三", u.get("realname").asText());
		assertEquals("F", u.get("sex").asText());
		assertEquals("1992-3-5", u.get("birth").asText());
		assertTrue(u.get("image").asText().startsWith("upload/"));
		assertEquals(u.get("image").asText(), AppHolder.getInstance().user.getImage());
		assertEquals("张小三", text(main.getWindow().getDecorView(), R.id.member_name));
	}

	@Test
	public void favourites() throws Exception {
		signIn();
		FavorListActivity a = Robolectric.buildActivity(FavorListActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.favor_listView);
		// User 1 has one favourite merchant. Tapping it opens the merchant page, and its trash
		// button empties the list and the server's collects for user 1.
		waitUntil(() -> list.getChildCount() == 1);
		assertEquals("大明湖KTV", text(list.getChildAt(0), R.id.home_card_item_title));
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(EnterpriseActivity.class.getName(), className(nextStarted(a)));
		clickInRow(list, 0, R.id.trash);
		waitUntil(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, server.all("collects", "uid", "1").size());
	}

	@Test
	public void ordersConsumptionAndRefunds() throws Exception {
		signIn();
		// Each list is opened with a title and a status code. The helper checks that the title is
		// shown and that one row loads.
		OrderListActivity list = orders("我的订单", "0");
		ListView rows = (ListView) list.findViewById(R.id.favor_listView);
		assertEquals("大明湖KTV储值卡", text(rows.getChildAt(0), R.id.order_item_title));
		assertEquals("总价：100", text(rows.getChildAt(0), R.id.order_item_receive));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(list)).setup().get();
		final TextView button = (TextView) detail.findViewById(R.id.jf_btn);
		// The button offers a refund once the order detail has loaded. After confirming and the
		// toast, it is disabled.
		waitUntil(() -> "申请退款".equals(button.getText().toString()));
		click(detail, R.id.jf_btn);
		positive();
		waitForToast("退款申请中");
		assertFalse(button.isEnabled());

		// The refund list is only checked to load its one row under its title.
		orders("退款流水", "2");
		rows = (ListView) orders("消费记录", "1").findViewById(R.id.favor_listView);
		assertEquals("总价：50", text(rows.getChildAt(0), R.id.order_item_receive));
	}

	private static OrderListActivity orders(String title, String status) throws Exception {
		// Every list used here is expected to hold exactly one row. The wait ends when that row
		// exists.
		Intent intent = new Intent().putExtra("title", title).putExtra("status", status);
		OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.favor_listView);
		waitUntil(() -> list.getChildCount() == 1);
		assertEquals(title, a.getmTitle().getText().toString());
		return a;
	}

	@Test
	public void settings() throws Exception {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Toggles write straight to preferences with no save step. A new SettingActivity reads
		// them back as checked states.
		click(a, R.id.user_wifi_toggle);
		click(a, R.id.user_push_switch_toggle);
		assertTrue(Arad.preferences.getBoolean(Constants.P_wifi, false));
		assertFalse(Arad.preferences.getBoolean(Constants.P_push, true));
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(((ToggleButton) again.findViewById(R.id.user_wifi_toggle)).isChecked());
		assertFalse(((ToggleButton) again.findViewById(R.id.user_push_switch_toggle)).isChecked());

		click(a, R.id.user_agreement);
		Intent web = nextStarted(a);
		assertEquals(WebActivity.class.getName(), className(web));
		// The agreement opens WebActivity with the server URL plus a fixed query, and the title in
		// the extras.
		assertEquals(Constants.URL + "?act=pabout&state=1", web.getStringExtra("url"));
		assertEquals("用户协议", web.getStringExtra("title"));

		click(a, R.id.user_share);
		// Sharing starts a chooser, and the share intent sits in its EXTRA_INTENT.
		Intent share = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("优宜宝 下载地址:"));

		click(a, R.id.user_clear_cache);
		waitUntil(() -> {
			// Each poll advances the main looper's clock by half a second before checking for the
			// toast.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return ShadowToast.showedToast("清理完成");
		});

		// newer version on the server: its remark, and the download of its apk
		click(a, R.id.version_update);
		waitUntil(() -> dialog() != null && dialog().isShowing());
		// The dialog message is the server's version remark. Confirming starts ACTION_VIEW on the
		// apk under IMAGE_URL.
		assertEquals(server.data().get("version").get("remark").asText(), shadowOf(dialog()).getMessage().toString());
		positive();
		Intent download = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Constants.IMAGE_URL + "youyibao-1.2.apk", download.getDataString());
		// same version: says there is none
		((ObjectNode) server.data().get("version")).put("version", 1.0);
		click(a, R.id.version_update);
		// For an equal version the test waits for the UpdateDialog fragment under the dialog tag,
		// not for an AlertDialog message.
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("dialog") instanceof SettingActivity.UpdateDialog);
		// 1.10 is newer than 1.9
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.9";
		((ObjectNode) server.data().get("version")).put("version", "1.10");
		click(a, R.id.version_update);
		// A non-empty message means the update prompt appears. The versions are therefore not
		// compared as decimals, where 1.10 would be below 1.9.
		waitUntil(() -> dialog().isShowing() && shadowOf(dialog()).getMessage().length() > 0);
	}

	@Test
	public void signOut() throws Exception {
		// Signs in through the screen, which saves the name and password whose clearing is checked
		// below.
		login();
		MainActivity main = memberTab();
		final ListView list = (ListView) main.findViewById(R.id.member_card_list);
		waitForTitles(list, "泉城火锅会员卡,大明湖KTV储值卡");
		// With a search still active, signing out below must still leave the list empty.
		click(main, R.id.member_search_text);
		EditText search = (EditText) main.findViewById(R.id.member_search);
		search.setText("火锅");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForTitles(list, "泉城火锅会员卡");
		click(main, R.id.member_info_rl);
		MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, nextStarted(main)).setup().get();
		// Sign-out clears the user id and both saved strings, then starts LoginActivity and
		// finishes the info screen. The member tab already open falls back to its logged-out
		// label.
		click(info, R.id.login_btn_out);
		assertNull(AppHolder.getInstance().user.getId());
		assertEquals("", Arad.preferences.getString(Constants.P_username));
		assertEquals("", Arad.preferences.getString(Constants.P_password));
		assertEquals(LoginActivity.class.getName(), className(nextStarted(info)));
		assertTrue(info.isFinishing());
		assertEquals("点击登录", text(main.getWindow().getDecorView(), R.id.member_name));
		assertEquals(0, list.getAdapter().getCount());
	}
}
