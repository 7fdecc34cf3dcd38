/*
 * Signs in by copying the server's user 1 record into AppHolder, then opens the coupon screen. It
 * waits for the single row the server returns and checks the store name, the amount and the usage
 * line shown in that row.
 */
package com.norrolio.youyibao.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCouponsTest extends AppTestCase {

	@Test
	public void myCouponsByMerchant() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
		YouHuiJActivity a = Robolectric.buildActivity(YouHuiJActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.yhj_list);
		// The list fills only after the network answer, so its child count is polled rather than
		// read once.
		waitUntil(() -> list.getChildCount() == 1);
		assertEquals("大明湖KTV", ((TextView) list.getChildAt(0).findViewById(R.id.tuanlist_poi_store_name)).getText().toString());
		assertEquals("15元", ((TextView) list.getChildAt(0).findViewById(R.id.yhj_money)).getText().toString());
		assertEquals("满50元可用 1张", ((TextView) list.getChildAt(0).findViewById(R.id.yhj_information)).getText().toString());
	}
}
