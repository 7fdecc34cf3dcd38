/*
 * Checks the nearby tab. It covers the merchant list for a given location and city, three filter
 * buttons whose popup windows hold one or more lists, the empty answer for another city, and the
 * search button. Helpers read merchant names from the adapter and poll until they match an
 * expected order, because each filter change reloads the list from the stub server.
 */
package com.norrolio.youyibao.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.MainActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Enterprise;
import com.norrolio.youyibao.ui.home.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NearbyTest extends AppTestCase {

	/** Opens a filter button's window and taps, level by level, the given rows. */
	static void choose(Activity a, int button, int... rows) {
		click(a, button);
		// Each level is a ListView child of the popup's content view, in order. So rows[0] is
		// tapped in the first list, rows[1] in the second, and so on. The looper is then flushed
		// so work posted by the taps runs.
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		for (int level = 0; level < rows.length; level++) {
			((ListView) ((ViewGroup) w.getContentView()).getChildAt(level)).performItemClick(null, rows[level], rows[level]);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> merchants(ListView list) {
		// Reads the adapter rather than the rows, so items off screen count too.
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((Enterprise) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static void waitForMerchants(final ListView list, String... names) throws Exception {
		final List<String> expected = Arrays.asList(names);
		// Compares ordered lists, so the same names in another order keep the wait going.
		waitUntil(() -> merchants(list).equals(expected));
	}

	@Test
	public void nearbyTabListsMerchantsAndFilters() throws Exception {
		// the app keeps the longitude in latitude (StartActivity); here: at the KTV
		AppHolder.getInstance().location.setLatitude(117.0150);
		AppHolder.getInstance().location.setLongitude(36.6750);
		AppHolder.getInstance().location.setCity("济南");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(a, R.id.main_tab_nearby);
		assertEquals("附近", a.getmTitle().getText().toString());
		ListView list = (ListView) a.findViewById(R.id.nearby_list);
		waitForMerchants(list, "大明湖KTV", "泉城火锅", "老街快餐");

		// Row 1 is built straight from the adapter. It shows a distance in kilometres, the
		// merchant's card title and how many people took it.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("1.23千米", ((TextView) row.findViewById(R.id.tuanlist_poi_store_position)).getText().toString());
		assertEquals("泉城火锅会员卡", ((TextView) row.findViewById(R.id.home_card_item_title)).getText().toString());
		assertEquals("30人领取", ((TextView) row.findViewById(R.id.home_card_item_receive)).getText().toString());

		// shop type: 美食 > 快餐, then back to all (a top entry reports its pid)
		choose(a, R.id.acs_selector_shoptype, 1, 1);
		waitForMerchants(list, "老街快餐");
		// The button's label becomes the chosen sub-type.
		assertEquals("快餐", ((Button) a.findViewById(R.id.acs_selector_shoptype)).getText().toString());
		choose(a, R.id.acs_selector_shoptype, 0);
		waitForMerchants(list, "大明湖KTV", "泉城火锅", "老街快餐");
		// area: 历下区, then all
		choose(a, R.id.acs_selector_price, 1);
		waitForMerchants(list, "泉城火锅");
		choose(a, R.id.acs_selector_price, 0);
		waitForMerchants(list, "大明湖KTV", "泉城火锅", "老街快餐");
		// sort: 领取最多
		choose(a, R.id.acs_selector_sort, 1);
		// Sorting by most taken puts the hot-pot shop ahead of the KTV, the reverse of their
		// distance order.
		waitForMerchants(list, "泉城火锅", "大明湖KTV", "老街快餐");
		assertEquals("领取最多", ((Button) a.findViewById(R.id.acs_selector_sort)).getText().toString());

		// a city with no merchants
		AppHolder.getInstance().location.setCity("北京");
		// The new city takes effect on the reload that choosing sort 0 starts. An empty answer
		// must still hide the progress view.
		choose(a, R.id.acs_selector_sort, 0);
		final View progress = a.findViewById(com.norrolio.arad.R.id.toolbar_progress);
		waitUntil(() -> progress.getVisibility() == View.GONE);
		assertEquals(0, list.getAdapter().getCount());

		click(a, com.norrolio.arad.R.id.toolbar_rightbtn);
		assertEquals(SearchActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}
}
