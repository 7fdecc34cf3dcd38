package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.indexableListView.widget.ContactItemInterface;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {

	private void signIn() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
	}

	private static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void pickCityBySearch() throws Exception {
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
		ListView list = (ListView) cities.findViewById(R.id.listview);
		assertEquals("济南", ((ContactItemInterface) list.getAdapter().getItem(0)).getDisplayInfo());
		((EditText) cities.findViewById(R.id.input_search_query)).setText("dao");
		waitUntil(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		assertEquals("青岛", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
		assertEquals("青岛", Arad.preferences.getString(Constants.P_city));
	}

	@Test
	public void readAndDeleteNotices() throws Exception {
		signIn();
		NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
		ListView list = (ListView) notices.findViewById(R.id.favor_listView);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(null, 0, 0);
		Intent open = nextStarted(notices);
		assertEquals("3", open.getStringExtra("id"));
		NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
		waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.notice_title).equals("系统维护通知"));
		assertEquals("1", server.find("notices", "3").get("flag").asText());

		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(1).findViewById(R.id.trash).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 2);
		assertNull(server.find("notices", "2"));
	}

	@Test
	public void scanShowsTheText() throws Exception {
		CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) root.getChildAt(0)).setText("YYB-CARD-0001");
		root.getChildAt(1).performClick();
		assertTrue(scan.isFinishing());
		CaptureResultActivity result = Robolectric.buildActivity(CaptureResultActivity.class, nextStarted(scan)).setup().get();
		assertEquals("YYB-CARD-0001", text(result.getWindow().getDecorView(), R.id.scan_result));
	}
}
