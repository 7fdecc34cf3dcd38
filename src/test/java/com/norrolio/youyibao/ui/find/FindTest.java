/*
 * Exercises the screens reached from the find tab against the server: the points shop, the
 * consultant and driver lists, the find grid, the account book, recommended apps, the card wallet,
 * food ordering and table booking. Tests that need a user sign in by copying a server record into
 * AppHolder. Each next screen is built from the Intent the previous one started, and network
 * answers are awaited with waitUntil. The views and the server's stored records are then checked.
 * Dialogs and popups are reached through Robolectric's latest-dialog and latest-popup shadows, so
 * confirm acts on whichever dialog was shown last.
 */
package com.norrolio.youyibao.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.MainActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.coupon.YouHuiJActivity;
import com.norrolio.youyibao.ui.member.WebActivity;
import com.norrolio.youyibao.ui.user.LoginActivity;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

public class FindTest extends AppTestCase {

	/**
	 * Skips the login screen: the server's user 1 record is converted into a User and set on
	 * AppHolder.
	 */
	private void signIn() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	private static void waitForRows(final ListView list, final int count) throws Exception {
		// Polls the adapter's count, which is set when the data arrives whether or not the rows
		// have been laid out.
		waitUntil(() -> list.getAdapter().getCount() == count);
	}

	/** 提示对话框按确定 */
	private static void confirm() {
		// This presses the button of the most recent AlertDialog, so it must follow the click that
		// opened that dialog. The idle then runs whatever the button posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pointsMallRedeemsWithEnoughPointsOnly() throws Exception {
		// The umbrella costs 50 and leaves user 1 with a score of 70 on the server. The speaker
		// then fails for lack of points, so the score must still be 70 afterwards.
		signIn();
		JiFenShopActivity shop = Robolectric.buildActivity(JiFenShopActivity.class).setup().get();
		ListView items = list(shop, R.id.favor_listView);
		waitForRows(items, 3);
		// The ListView's own performItemClick calls the item listener for position 0, and the shop
		// starts the detail screen with the Intent read next.
		items.performItemClick(null, 0, 0);
		final JiFenDetailActivity umbrella = Robolectric.buildActivity(JiFenDetailActivity.class, nextStarted(shop)).setup().get();
		waitUntil(() -> text(umbrella, R.id.jf_title).equals("雨伞"));
		assertEquals("50", text(umbrella, R.id.jf_score));
		click(umbrella, R.id.jf_btn);
		confirm();
		final Button btn = (Button) umbrella.findViewById(R.id.jf_btn);
		// The button text changes only after the server has accepted the redeem, so it is polled.
		waitUntil(() -> btn.getText().toString().equals("已经成功兑换"));
		assertFalse(btn.isEnabled());
		assertEquals(70, server.find("users", "1").get("score").asInt());

		items.performItemClick(null, 2, 2);
		final JiFenDetailActivity speaker = Robolectric.buildActivity(JiFenDetailActivity.class, nextStarted(shop)).setup().get();
		waitUntil(() -> text(speaker, R.id.jf_title).equals("蓝牙音箱"));
		click(speaker, R.id.jf_btn);
		confirm();
		// The refusal shows only as a toast; re-reading the server's score proves nothing was
		// deducted.
		waitForToast("您的积分不足");
		assertEquals(70, server.find("users", "1").get("score").asInt());
	}

	@Test
	public void legalConsultantsAndDriversListAndDial() throws Exception {
		// The title and state extras choose what the screen lists; state 1 gets the two
		// consultants from the server.
		Intent intent = new Intent().putExtra("title", "法律咨询").putExtra("state", "1");
		DriverActivity a = Robolectric.buildActivity(DriverActivity.class, intent).setup().get();
		ListView rows = list(a, R.id.favor_listView);
		waitForRows(rows, 2);
		// getView builds a fresh row from the adapter, independent of what the ListView has laid
		// out.
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("王律师", ((TextView) row.findViewById(R.id.driver_name)).getText().toString());
		assertEquals("泉城律师事务所", ((TextView) row.findViewById(R.id.driver_title2)).getText().toString());
		// The phone button starts ACTION_DIAL with a tel: URI, which opens the dialer with the
		// number.
		row.findViewById(R.id.driver_tel).performClick();
		Intent dial = nextStarted(a);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0531-86660001", dial.getDataString());

		// 代驾 (state 0, as the Home grid opens it): the drivers with their years at the wheel
		DriverActivity drivers = Robolectric.buildActivity(DriverActivity.class,
				new Intent().putExtra("title", "代驾").putExtra("state", "0")).setup().get();
		ListView driverRows = list(drivers, R.id.favor_listView);
		waitForRows(driverRows, 1);
		View driver = driverRows.getAdapter().getView(0, null, driverRows);
		assertEquals("孙师傅", ((TextView) driver.findViewById(R.id.driver_name)).getText().toString());
		assertEquals("驾龄：10年", ((TextView) driver.findViewById(R.id.driver_title2)).getText().toString());
	}

	@Test
	public void findGridMyCouponsAndInformationPages() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_tab_find);
		GridView grid = (GridView) main.findViewById(R.id.find_gridview);
		// Grid item 5 opens the coupons, but while signed out it starts LoginActivity instead.
		grid.performItemClick(null, 5, 5);
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

		signIn();
		grid.performItemClick(null, 5, 5);
		// Once signed in, the coupons screen is started for a result with request code 10.
		ShadowActivity.IntentForResult coupons = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(10, coupons.requestCode);
		YouHuiJActivity yhj = Robolectric.buildActivity(YouHuiJActivity.class, coupons.intent).setup().get();
		waitForRows(list(yhj, R.id.yhj_list), 1);

		String[] pages = {"加入我们", "关注我们"};
		for (int i = 0; i < 2; i++) {
			// Items 7 and 8 open a web page whose URL carries the item position as its state
			// parameter. For example, item 7 loads Constants.URL + "?act=pabout&state=7".
			grid.performItemClick(null, 7 + i, 7 + i);
			WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
			assertEquals(pages[i], web.getmTitle().getText().toString());
			assertEquals(Constants.URL + "?act=pabout&state=" + (7 + i),
					shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		}
	}

	/**
	 * 在录入界面依次点 taps：类别（收入、支出、欠款，每次点标题都弹出菜单）或 我欠/欠我 的切换；
	 * 要填的两栏正显示着，填好后保存
	 */
	private void addEntry(TallyBookActivity book, int titleId, int amountId, String title, String amount,
			int... taps) throws Exception {
		click(book, R.id.tally_book_add);
		TallyCheckActivity form = Robolectric.buildActivity(TallyCheckActivity.class, nextStarted(book)).setup().get();
		for (int tap : taps) {
			// The date toggle is a plain view on the form. Every other tap first opens the title
			// popup and then picks that item from it.
			if (tap == R.id.tally_check_date_toggle) {
				click(form, tap);
				continue;
			}
			form.getmTitle().performClick();
			// The title click has just shown this popup, so it is the latest one the application
			// knows of.
			PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(menu.isShowing());
			menu.getContentView().findViewById(tap).performClick();
		}
		// Which pair of fields must be filled depends on the category and toggle chosen, so the
		// requested pair must be on screen before typing into it.
		assertTrue(form.findViewById(titleId).isShown() && form.findViewById(amountId).isShown());
		type(form, titleId, title);
		type(form, amountId, amount);
		click(form, R.id.tally_btn);
		// The form finishes itself once the save completes, so isFinishing marks the end of the
		// entry.
		waitUntil(form::isFinishing);
	}

	@Test
	public void accountBookAddsEntriesAndTotals() throws Exception {
		signIn();
		final TallyBookActivity book = Robolectric.buildActivity(TallyBookActivity.class).setup().get();
		ListView rows = list(book, R.id.tally_book_list);

		// An empty form is refused with a toast before any entry exists.
		click(book, R.id.tally_book_add);
		TallyCheckActivity empty = Robolectric.buildActivity(TallyCheckActivity.class, nextStarted(book)).setup().get();
		click(empty, R.id.tally_btn);
		waitForToast("信息不能为空");

		int debt = R.id.tally_popup_debt, toggle = R.id.tally_check_date_toggle;
		// With no taps the form keeps its starting category, which the totals below count as
		// expense.
		addEntry(book, R.id.tally_check_title, R.id.tally_check_amount, "午饭", "30");
		addEntry(book, R.id.tally_check_title, R.id.tally_check_amount, "工资", "500", R.id.tally_popup_in);
		addEntry(book, R.id.tally_check_title1, R.id.tally_check_amount1, "借老王", "100", debt);
		addEntry(book, R.id.tally_check_title2, R.id.tally_check_amount2, "小李借", "20", debt, toggle);
		// 欠款切到欠我，再换收入又回欠款：重新从 我欠 开始
		addEntry(book, R.id.tally_check_title1, R.id.tally_check_amount1, "借老张", "50", debt, toggle,
				R.id.tally_popup_in, debt);

		// The five entries give income 500, expense 30, owed-to-me 20 from the toggled debt, and
		// I-owe 100 + 50 = 150. The last entry counts as I-owe because it went back to the debt
		// category after switching.
		waitForRows(rows, 5);
		waitUntil(() -> text(book, R.id.tally_book_total).endsWith("收入：500.0  支出：30.0\n欠我：20.0  我欠：150.0"));
		// 我欠 的一行画欠款的图标
		for (int i = 0; i < 5; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			// Rows are matched by title, so the check does not depend on the order of the rows.
			if (((TextView) row.findViewById(R.id.item_tally_title)).getText().toString().equals("借老王")) {
				ImageView tag = (ImageView) row.findViewById(R.id.item_tally_tag);
				assertEquals(R.drawable.ic_debt, shadowOf(tag.getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void recommendedAppsList() throws Exception {
		// Clearing app 1's image leaves row 0 with no picture, which the view-reuse check below
		// relies on.
		server.find("apps", "1").put("image", "");
		// The screen is only created here, so the observer can be attached to the adapter before
		// the remaining lifecycle steps run.
		ActivityController<ApkActivity> screen = Robolectric.buildActivity(ApkActivity.class).create();
		ListView rows = list(screen.get(), R.id.favor_listView);
		// the list is told of the rows when they come (the answer waits for the main looper)
		final boolean[] told = {false};
		rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0] = true;
			}
		});
		ApkActivity a = screen.start().postCreate(null).resume().visible().get();
		waitUntil(() -> told[0] && rows.getChildCount() == 2);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("泉城天气", ((TextView) row.findViewById(R.id.jifen_title)).getText().toString());
		assertEquals("3.2M", ((TextView) row.findViewById(R.id.jifen_score)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.jifen_btn).getVisibility());
		// 这一行的图到了，再拿它给没有图的一项用：图清掉
		ImageView img = (ImageView) row.findViewById(R.id.jifen_img);
		waitUntil(() -> {
			// idleFor moves the looper clock on by 300 ms each round, so delayed image work can
			// run until row 1 has its drawable.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			return img.getDrawable() != null;
		});
		// Row 1's view is passed back as convertView for position 0, so the adapter has to clear
		// the image it still holds.
		rows.getAdapter().getView(0, row, rows);
		assertNull(img.getDrawable());
		// 没登录时点一项去登录
		rows.performItemClick(null, 1, 1);
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	/** 从相册选一张小图交给 Crop */
	private static void pickPhoto(AddCardActivity a, int id, int color) throws Exception {
		// A small solid-colour PNG is written to the cache so that the returned Uri points at a
		// real file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + id + ".png");
		Bitmap bitmap = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		click(a, id);
		// The source dialog's item 1 is picked, and the Intent it starts is answered with
		// RESULT_OK and the file's Uri.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	private static String title(ListView rows, int i) {
		return ((MyCard) rows.getAdapter().getItem(i)).getTitle();
	}

	@Test
	public void cardWalletSaveSearchPinDelete() throws Exception {
		signIn();
		AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
		type(add, R.id.edit_title, "健身卡 Gym");
		type(add, R.id.edit_cardNum, "8001");
		click(add, R.id.add_card_btn);
		// A title and a number alone are refused; both photos are needed.
		assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
		pickPhoto(add, R.id.add_card_img_z, 0xffff0000);
		// 反面的相册取消了：仍不能上传
		click(add, R.id.add_card_img_f);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		// The back photo's pick is cancelled. Resetting ShadowToast clears the earlier toast, so
		// the next check can only see a newly shown one.
		shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_CANCELED, null);
		ShadowToast.reset();
		click(add, R.id.add_card_btn);
		assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
		pickPhoto(add, R.id.add_card_img_f, 0xff0000ff);
		click(add, R.id.add_card_btn);
		waitForToast("上传成功");
		// The new card is walletCards record 2. Its front image is fetched back through the image
		// URL, and 0x89 is the first byte of the PNG signature.
		String front = server.find("walletCards", "2").get("front").asText();
		InputStream img = new URL(Constants.IMAGE_URL + front).openStream();
		assertEquals(0x89, img.read());
		img.close();

		// 卡包标签页：搜索（不分大小写，点中的就是搜到的卡）、置顶、删除
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_tab_card);
		final ListView rows = list(main, R.id.local_card_list);
		waitForRows(rows, 2);
		searchAndOpen(main, rows);

		// LocalCardActivity：同样搜索，点一张卡看详情
		LocalCardActivity local = Robolectric.buildActivity(LocalCardActivity.class).setup().get();
		ListView localRows = list(local, R.id.local_card_list);
		waitForRows(localRows, 2);
		final AddCardActivity view = Robolectric.buildActivity(AddCardActivity.class,
				searchAndOpen(local, localRows)).setup().get();
		waitUntil(() -> text(view, R.id.edit_title).equals("健身卡 Gym"));
		assertFalse(view.findViewById(R.id.edit_title).isEnabled());
		assertEquals(View.GONE, view.findViewById(R.id.add_card_btn).getVisibility());

		// Pinning row 1 moves that card to position 0 and sets top to 1 on the server.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.to_top).performClick();
		waitUntil(() -> title(rows, 0).equals("健身卡 Gym"));
		assertEquals(1, server.find("walletCards", "2").get("top").asInt());

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delete).performClick();
		// The delete confirmation appears only after posted work runs, hence the idle before
		// confirm.
		shadowOf(Looper.getMainLooper()).idle();
		confirm();
		waitForRows(rows, 1);
		// find returns null once the record has been removed from the server.
		assertNull(server.find("walletCards", "2"));
	}

	/** 卡包里搜 "gym" 只剩一张（健身卡 Gym，id 2），点它打开的是这张卡；搜不到时列表是空的；清空后回到全部 */
	private static Intent searchAndOpen(Activity a, ListView rows) {
		EditText search = (EditText) a.findViewById(R.id.member_search);
		// The filter runs on each text change and ignores case, so "gym" matches the title
		// containing "Gym" and leaves one row.
		search.setText("gym");
		assertEquals(1, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		Intent open = nextStarted(a);
		assertEquals("2", open.getStringExtra("cardId"));
		// The search is cleared before "xyz" so that the failing query also starts from the full
		// list.
		search.setText("");
		search.setText("xyz");
		assertEquals(0, rows.getAdapter().getCount());
		search.setText("");
		assertEquals(2, rows.getAdapter().getCount());
		return open;
	}

	/** 订餐或订座的餐厅列表，点第一家 */
	private static Intent firstRestaurant(String title, String state, int count) throws Exception {
		// The state extra picks ordering (0) or booking (1); count is how many restaurants the
		// server returns for that state.
		Intent intent = new Intent().putExtra("title", title).putExtra("state", state);
		OrderFoodActivity a = Robolectric.buildActivity(OrderFoodActivity.class, intent).setup().get();
		ListView rows = list(a, R.id.favor_listView);
		waitForRows(rows, count);
		rows.performItemClick(null, 0, 0);
		return nextStarted(a);
	}

	private static void tap(ViewGroup menu, int row, int button) {
		menu.getChildAt(row).findViewById(button).performClick();
	}

	@Test
	public void orderFoodTotalAndUnpaidOrder() throws Exception {
		signIn();
		// Two dish prices are changed on the server before the screen loads, so the total is
		// computed from these values.
		JsonNode dishes = server.find("restaurants", "1").get("menu");
		((ObjectNode) dishes.get(0)).put("price", 18.8);
		((ObjectNode) dishes.get(2)).put("price", 9.9);
		final OrderFoodDetailActivity a = Robolectric.buildActivity(OrderFoodDetailActivity.class,
				firstRestaurant("订餐", "0", 2)).setup().get();
		final ViewGroup menu = (ViewGroup) a.findViewById(R.id.order_food_listView);
		waitUntil(() -> menu.getChildCount() == 3);
		assertEquals("营业时间 10:00-22:00，泉城路1号。", text(a, R.id.order_food_info).trim());
		click(a, R.id.order_food_buy);
		// With no dishes chosen, buying is refused with a toast.
		assertEquals("请选择菜单", ShadowToast.getTextOfLatestToast());

		tap(menu, 0, R.id.food_btn_plus);
		tap(menu, 0, R.id.food_btn_plus);
		tap(menu, 0, R.id.food_btn_minus);
		tap(menu, 2, R.id.food_btn_plus);
		// Dish 0 goes plus, plus, minus to a quantity of 1 at 18.8, and dish 2 adds one at 9.9, so
		// the total is 18.8 + 9.9 = 28.7.
		assertEquals("￥28.7", text(a, R.id.order_food_price));
		click(a, R.id.order_food_buy);
		// path gives a missing node of size 0 until the collection exists, so the condition can be
		// polled before the first order is stored.
		waitUntil(() -> server.data().path("otherOrders").size() > 0);
		JsonNode order = server.data().get("otherOrders").get(0);
		assertEquals(28.7, order.get("money").asDouble(), 1e-9);
		assertEquals("0", order.get("status").asText());
		assertFalse(order.get("paid").asBoolean());
	}

	private static <T> T find(View v, Class<T> type) {
		// Depth-first search for the first view of the given type, starting with the view itself;
		// returns null when there is none.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	@Test
	public void bookTableWithPeopleAndTime() throws Exception {
		signIn();
		Intent intent = firstRestaurant("订座", "1", 1);
		// The restaurant list passes the booking price on as the money extra.
		assertEquals(50.0, intent.getDoubleExtra("money", 0), 0);
		OrderTableActivity a = Robolectric.buildActivity(OrderTableActivity.class, intent).setup().get();
		assertEquals("泉城火锅", text(a, R.id.table_title));

		click(a, R.id.order_people);
		// Confirming the people dialog unchanged keeps its preset value, shown as 2.
		confirm();
		assertEquals("2人", text(a, R.id.order_people));
		click(a, R.id.order_time);
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		// DatePicker months are zero-based, so month 0 is January and the field shows 01-15.
		find(time.getWindow().getDecorView(), DatePicker.class).updateDate(2027, 0, 15);
		TimePicker clock = find(time.getWindow().getDecorView(), TimePicker.class);
		clock.setHour(19);
		clock.setMinute(30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("01-15 19:30", text(a, R.id.order_time));

		click(a, R.id.order_btn);
		assertEquals("号码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.order_your_name, "张三");
		type(a, R.id.order_your_phone, "13800000000");
		click(a, R.id.order_btn);
		waitUntil(() -> server.data().path("otherOrders").size() > 0);
		JsonNode order = server.data().get("otherOrders").get(0);
		// The whole content string the screen sends is compared, so any change to its field order
		// or separators fails here.
		assertEquals("0,2人,01-15 19:30,张三@男@13800000000,@男@", order.get("content").asText());
		assertEquals(50.0, order.get("money").asDouble(), 0);
		assertFalse(order.get("paid").asBoolean());
	}
}
