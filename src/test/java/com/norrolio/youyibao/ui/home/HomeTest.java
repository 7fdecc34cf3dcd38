/*
 * Exercises the home tab of MainActivity and the screens it leads to: the feed, the category grid,
 * city and district choice, notices, the scan entry and the context menu. home() puts a city, a
 * position and, if asked, the server's user 1 on AppHolder. It then builds MainActivity and
 * returns its HomeFragment once merchants have appeared. The main field keeps that activity so
 * that started() and the click helpers read what it launched. Robolectric records started
 * activities without running them. Each test therefore builds the next screen from the recorded
 * intent, and for the city picker it feeds the result back to main by hand.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.indexableListView.widget.ContactItemInterface;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.MainActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.find.AddCardActivity;
import com.norrolio.youyibao.ui.find.ApkActivity;
import com.norrolio.youyibao.ui.find.DriverActivity;
import com.norrolio.youyibao.ui.find.LocalCardActivity;
import com.norrolio.youyibao.ui.find.OrderFoodActivity;
import com.norrolio.youyibao.ui.user.LoginActivity;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

public class HomeTest extends AppTestCase {

	/**
	 * Each home() call sets this field and replaces the previous activity, so started() reads
	 * intents from the latest MainActivity.
	 */
	private MainActivity main;

	/** The Home tab of MainActivity in Jinan (longitude in latitude, as the app keeps it), its feed loaded. */
	private HomeFragment home(boolean signedIn) throws Exception {
		// Only the signed-in case writes a user. A signed-out call leaves AppHolder's user as it
		// was.
		if (signedIn) {
			AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
		}
		AppHolder.getInstance().location.setCity("济南");
		AppHolder.getInstance().location.setLatitude(117.0037);
		AppHolder.getInstance().location.setLongitude(36.6579);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
		// Only the merchant row is awaited, yet the tests read the other feed lists right after
		// this returns.
		waitUntil(() -> home.mHomeEnterprise.getChildCount() > 0);
		return home;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private String started() {
		// Gives the class name of the activity that main last started, as nextStarted returns it.
		return nextStarted(main).getComponent().getClassName();
	}

	/**
	 * Searches the fragment's child fragments for the HomeGridFragment whose "page" argument
	 * matches and returns its root view as the grid. If no page matches, the test fails instead of
	 * getting null.
	 */
	private static GridView gridPage(HomeFragment home, int page) {
		for (Fragment f : home.getChildFragmentManager().getFragments()) {
			if (f instanceof HomeGridFragment && f.getArguments().getInt("page") == page) {
				return (GridView) f.getView();
			}
		}
		throw new AssertionError("no grid page " + page);
	}

	private static void pick(AdapterView<?> list, int position) {
		// Clicks through the adapter view with no row view, then idles the main looper so that
		// work posted by the click runs before the test reads the result.
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void browseTheFeed() throws Exception {
		HomeFragment home = home(false);
		// The banner has two pages for this city.
		assertEquals(2, home.mHomeViewpager.getAdapter().getCount());
		// liked: offers (state 5) and cards of Jinan, most liked first; merchants nearest first
		assertEquals(5, home.mHomeListView.getChildCount());
		assertEquals("火锅节 满100减30", text(home.mHomeListView.getChildAt(0), R.id.home_card_item_title));
		assertEquals("泉城火锅", text(home.mHomeEnterprise.getChildAt(0), R.id.home_enterprise_txt));
		assertEquals(3, home.mHomeEnterprise.getChildCount());

		// Row 0 opens SpecialOffersActivity and row 2 opens CardActivity, both with id "1". So the
		// row's kind picks the target screen, not its id.
		home.mHomeListView.getChildAt(0).performClick();
		Intent offer = nextStarted(main);
		assertEquals(SpecialOffersActivity.class.getName(), offer.getComponent().getClassName());
		assertEquals("1", offer.getStringExtra("id"));
		home.mHomeListView.getChildAt(2).performClick();
		Intent card = nextStarted(main);
		assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("1", card.getStringExtra("id"));
		// The first merchant also opens with id "1".
		home.mHomeEnterprise.getChildAt(0).performClick();
		assertEquals("1", nextStarted(main).getStringExtra("id"));

		// the grid: 8 server types on page 0, the local 更多 on page 1
		assertEquals(2, home.mGridViewpager.getAdapter().getCount());
		GridView page0 = gridPage(home, 0), page1 = gridPage(home, 1);
		assertEquals(8, page0.getAdapter().getCount());
		assertEquals("更多", text(page1.getChildAt(0), R.id.home_grid_txt));
		pick(page0, 0);
		Intent type = nextStarted(main);
		assertEquals(CardListActivity.class.getName(), type.getComponent().getClassName());
		assertEquals("1", type.getStringExtra("id"));
		assertEquals("美食", type.getStringExtra("title"));
		// Positions 2 to 7 of page 0 map in order to these screens and state extras. For example,
		// position 3 must start OrderFoodActivity with state "0" and position 4 the same screen
		// with "1". A null entry means the intent carries no state extra.
		String[] screens = {TypeListActivity.class.getName(), OrderFoodActivity.class.getName(), OrderFoodActivity.class.getName(),
				ApkActivity.class.getName(), LocalCardActivity.class.getName(), DriverActivity.class.getName()};
		String[] states = {null, "0", "1", null, null, "0"};
		for (int i = 0; i < screens.length; i++) {
			pick(page0, i + 2);
			Intent next = nextStarted(main);
			assertEquals(screens[i], next.getComponent().getClassName());
			assertEquals(states[i], next.getStringExtra("state"));
		}
		// The local 更多 cell on page 1 opens the two-level type screen.
		pick(page1, 0);
		assertEquals(TypeListActivity2.class.getName(), started());

		// the more button opens the Nearby tab
		click(main, R.id.home_more);
		// The more button switches the checked tab instead of starting an activity.
		assertEquals(R.id.main_tab_nearby, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
	}

	@Test
	public void pickCityAndDistrict() throws Exception {
		HomeFragment home = home(false);
		click(main, R.id.actionbar_city);
		// The city button opens a popup whose grid lists the districts of the current city, three
		// for 济南.
		GridView districts = (GridView) home.popWind.getContentView().findViewById(R.id.city_gridView);
		waitUntil(() -> districts.getAdapter().getCount() == 3);
		pick(districts, 0);
		// After a district is picked, the action bar shows the city and district together.
		assertEquals("济南历下区", text(main.getWindow().getDecorView(), R.id.actionbar_city));

		// another city from the list, found by its pinyin; the feed follows once a district is picked
		click(main, R.id.actionbar_city);
		// The query dao leaves only 青岛. The choice is saved to preferences before any district is
		// picked.
		chooseCity(home, "dao");
		assertEquals("青岛", Arad.preferences.getString(Constants.P_city));
		GridView qingdao = (GridView) home.popWind.getContentView().findViewById(R.id.city_gridView);
		waitUntil(() -> qingdao.getAdapter().getCount() == 2);
		pick(qingdao, 0);
		// The feed reloads only after a district is picked, and its first merchant then belongs to
		// the new city.
		waitUntil(() -> text(home.mHomeEnterprise.getChildAt(0), R.id.home_enterprise_txt).equals("栈桥海鲜"));
		assertEquals("青岛市南区", text(main.getWindow().getDecorView(), R.id.actionbar_city));
		// the banner: Qingdao's one offer
		assertEquals(1, home.mHomeViewpager.getChildCount());
		home.mHomeViewpager.findViewById(R.id.home_page_img).performClick();
		assertEquals("3", nextStarted(main).getStringExtra("id"));

		// a city found by name that has no districts: an empty grid
		click(main, R.id.actionbar_city);
		// This city is found by its Chinese name. Its district grid ends up empty and a toast
		// explains why.
		chooseCity(home, "北京");
		waitForToast("该城市暂无区域信息");
		assertEquals(0, ((GridView) home.popWind.getContentView().findViewById(R.id.city_gridView)).getAdapter().getCount());
	}

	/** 切换城市 in the open popup: the city list, searched, its only match picked and handed back. */
	private void chooseCity(HomeFragment home, String query) throws Exception {
		// Taps 切换城市 inside the popup, which starts CityListActivity for a result.
		home.popWind.getContentView().findViewById(R.id.city_change).performClick();
		Intent ask = nextStarted(main);
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, ask).setup().get();
		ListView list = (ListView) cities.findViewById(R.id.listview);
		// the index bar: a touch on its Q shows the cities under Q
		Object[] sections = ((SectionIndexer) list.getAdapter()).getSections();
		// The touch y uses a step of list height divided by the larger of the section count and
		// 20. With a height of 800 and 10 sections the step is 800/20 = 40, so if Q is section 5
		// the touch lands at 5×40+20 = 220, the middle of its slot. x is one pixel inside the
		// right edge.
		float step = list.getHeight() / (float) Math.max(sections.length, 20);
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 1, step * Arrays.asList(sections).indexOf("Q") + step / 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Once the touch is handled, the first visible row must be 青岛.
		assertEquals("青岛", ((ContactItemInterface) list.getItemAtPosition(list.getFirstVisiblePosition())).getDisplayInfo());
		((EditText) cities.findViewById(R.id.input_search_query)).setText(query);
		// The search filters asynchronously, and exactly one match must remain before row 0 is
		// picked.
		waitUntil(() -> list.getAdapter().getCount() == 1);
		pick(list, 0);
		// Robolectric does not deliver the picker's result. The result intent set by
		// CityListActivity is therefore handed to main as RESULT_OK for the original request.
		shadowOf(main).receiveResult(ask, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
	}

	@Test
	public void tapACityWhileASearchRuns() throws Exception {
		// the search has run in the background, its result is not shown yet
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
		((EditText) cities.findViewById(R.id.input_search_query)).setText("dao");
		((ListView) cities.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		assertEquals("济南", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
	}

	@Test
	public void readAndDeleteNotices() throws Exception {
		// Signed out, the badge is hidden and the bell leads to LoginActivity.
		HomeFragment out = home(false);
		assertEquals(View.GONE, main.findViewById(R.id.actionbar_notice_num).getVisibility());
		click(main, R.id.actionbar_notice);
		assertEquals(LoginActivity.class.getName(), started());

		// A second home() rebuilds main with user 1 signed in, and the badge shows 2.
		home(true);
		TextView bell = (TextView) main.findViewById(R.id.actionbar_notice_num);
		assertEquals("2", bell.getText().toString());
		click(main, R.id.actionbar_notice);
		NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, nextStarted(main)).setup().get();
		ListView list = (ListView) notices.findViewById(R.id.favor_listView);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		// The first notice opens as id "3". Once its detail has loaded, the badge drops from 2 to
		// 1.
		pick(list, 0);
		Intent open = nextStarted(notices);
		assertEquals("3", open.getStringExtra("id"));
		NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
		waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.notice_title).equals("系统维护通知"));
		assertEquals("1", bell.getText().toString());

		// The trash icon of the second visible row removes that notice from the list and deletes
		// notice 2 on the server.
		list.getChildAt(1).findViewById(R.id.trash).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 2);
		assertNull(server.find("notices", "2"));
	}

	@Test
	public void scanACode() throws Exception {
		// Context item 2 opens the scanner.
		home(false).onContextItemSelected(new RoboMenuItem(2));
		CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, nextStarted(main)).setup().get();
		// The scanner's views are found by position: child 0 is the EditText for the code and
		// child 1 submits it.
		ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) root.getChildAt(0)).setText("YYB-CARD-0001");
		root.getChildAt(1).performClick();
		// Submitting finishes the scanner and starts the result screen, which shows the same code.
		assertTrue(scan.isFinishing());
		CaptureResultActivity result = Robolectric.buildActivity(CaptureResultActivity.class, nextStarted(scan)).setup().get();
		assertEquals("YYB-CARD-0001", text(result.getWindow().getDecorView(), R.id.scan_result));
	}

	@Test
	public void shareAndPhotographACard() throws Exception {
		HomeFragment home = home(false);
		// Item 3 starts a chooser whose wrapped intent carries the server's share URL as its text.
		home.onContextItemSelected(new RoboMenuItem(3));
		Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(server.data().get("shareUrl").asText(), share.getStringExtra(Intent.EXTRA_TEXT));
		// Item 1 needs a user: signed out it leads to LoginActivity, signed in to AddCardActivity.
		home.onContextItemSelected(new RoboMenuItem(1));
		assertEquals(LoginActivity.class.getName(), started());

		home(true).onContextItemSelected(new RoboMenuItem(1));
		assertEquals(AddCardActivity.class.getName(), started());
	}
}
