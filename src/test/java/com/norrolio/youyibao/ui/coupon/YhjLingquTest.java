/*
 * Follows a coupon claim from a card's detail screen to the coupon list. User 2 opens card 1 and
 * taps the claim button, and the started screen receives the card id. On the coupon list, a tap on
 * the second row claims that coupon. The test then checks that the list is emptied while it
 * reloads, that the reloaded row shows the claimed image, and that the server's coupon 2 now
 * belongs to user 2.
 */
package com.norrolio.youyibao.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.home.CardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class YhjLingquTest extends AppTestCase {

	@Test
	public void claimMerchantCoupon() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "2"), User.class);
		final CardActivity card = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("id", "1")).setup().get();
		// The claim button is tapped only once the card detail has loaded, which the non-empty
		// name shows.
		waitUntil(() -> card.findViewById(R.id.get_youhuijuan).isShown() && !((TextView) card.findViewById(R.id.card_name)).getText().toString().isEmpty());
		click(card, R.id.get_youhuijuan);
		Intent next = nextStarted(card);
		assertEquals("1", next.getStringExtra("id"));

		final YhjLingquActivity a = Robolectric.buildActivity(YhjLingquActivity.class, next).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.yhj_lingqu_list);
		waitUntil(() -> list.getAdapter().getCount() == 2);
		shadowOf(list).performItemClick(1);
		// emptied for the reload, and the list view told so
		waitBetween(() -> ShadowToast.showedToast("领取成功！"));
		assertEquals(0, list.getCount());
		// waitUntil idles the looper fully, so by now the reload has refilled both rows and the
		// claimed row's state reads 1.
		waitUntil(() -> list.getAdapter().getCount() == 2 && "1".equals(a.yhjDao.getYhjList().get(1).getState()));
		ImageView taken = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.yhj_img_lingqu);
		assertEquals(R.drawable.yhj_ylq, shadowOf(taken.getDrawable()).getCreatedFromResId());
		assertEquals("2", server.find("coupons", "2").get("uid").asText());
	}
}
