/*
 * Covers a card's detail screen and the special offers: getting a free card, paying for a card or
 * an offer through AliPay, and favouriting both. open builds a Card from the server into the
 * Intent, as the lists do, and waits for the screen's dao to hold the detail. held counts a user's
 * userCards records. Payments are observed by replacing the screen's aliPay field with a subclass
 * that records the price and then calls the original. The field must therefore be swapped after
 * the screen is built and before the pay click.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.android.app.AliPay;

import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardTest extends AppTestCase {

	void signIn(String uid) throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", uid), User.class);
	}

	/** As the lists open a card: the Card as "card" and its "id" */
	CardActivity open(String id) throws Exception {
		Card card = JsonUtil.node2pojo(server.find("cards", id), Card.class);
		Intent intent = new Intent().putExtra("id", id).putExtra("card", card);
		final CardActivity a = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
		// The buttons act on the loaded detail, so tests click only after this wait.
		waitUntil(() -> a.dao.getCardDetail() != null);
		return a;
	}

	int held(String uid) {
		return server.all("userCards", "uid", uid).size();
	}

	@Test
	public void getFreeCardSignedInPaidCardStaysUnpaid() throws Exception {
		CardActivity a = open("1");
		click(a, R.id.card_acquire);
		// Signed out, the acquire button leads to LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

		signIn("2");
		a = open("1");
		assertEquals("免费领取会员卡", ((Button) a.findViewById(R.id.card_acquire)).getText().toString());
		click(a, R.id.card_acquire);
		waitForToast("领取成功");
		assertEquals(1, held("2"));
		assertEquals("1", server.all("userCards", "uid", "2").get(0).get("tid").asText());

		final CardActivity paid = open("2");
		assertEquals("购买会员卡", ((Button) paid.findViewById(R.id.card_acquire)).getText().toString());
		final List<String> prices = new ArrayList<String>();
		final AliPay real = paid.aliPay;
		// The wrapper records each price and then hands over to the original object, so the app's
		// payment path still runs.
		paid.aliPay = new AliPay(paid) {
			@Override
			public void pay(String subject, String body, String price) {
				prices.add(price);
				real.pay(subject, body, price);
			}
		};
		click(paid, R.id.card_acquire);
		waitUntil(() -> prices.size() == 1);
		assertEquals("100.0", prices.get(0));
		// A condition that is already true makes waitUntil idle the main looper exactly once,
		// letting the payment's follow-up run before the order is read.
		waitUntil(() -> true);
		// The order for card 2 exists but stays unpaid, and user 2 still holds a single card.
		assertFalse(server.all("orders", "tid", "2").get(0).get("paid").asBoolean());
		assertEquals(1, held("2"));
	}

	@Test
	public void browseOffersAndPayDepositOrFullPrice() throws Exception {
		final SpecialOffersListActivity list = Robolectric.buildActivity(SpecialOffersListActivity.class).setup().get();
		final GridView grid = (GridView) list.findViewById(R.id.so_gridView);
		waitUntil(() -> grid.getAdapter().getCount() == 3);
		// The shadow's item click goes through the listener, which passes the second offer's id,
		// 2.
		shadowOf(grid).performItemClick(1);
		Intent next = nextStarted(list);
		assertEquals("2", next.getStringExtra("id"));

		signIn("1");
		final SpecialOffersActivity a = Robolectric.buildActivity(SpecialOffersActivity.class, next).setup().get();
		waitUntil(() -> a.dao.getActivitysDetail() != null);
		assertEquals("工作日13:00-18:00包间半价。", ((TextView) a.findViewById(R.id.special_offers_txt)).getText().toString().trim());
		final List<String> paid = new ArrayList<String>();
		final AliPay real = a.aliPay;
		a.aliPay = new AliPay(a) {
			@Override
			public void pay(String subject, String body, String price) {
				paid.add(subject + " " + price);
				real.pay(subject, body, price);
			}
		};
		click(a, R.id.special_offers_earnest_btn);
		click(a, R.id.special_offers_paidFull_btn);
		// For the same offer, the deposit and full-price buttons pay 20 and 88, recorded in click
		// order.
		assertEquals(Arrays.asList("下午场欢唱半价 20", "下午场欢唱半价 88"), paid);

		// an offer that is gone: no detail, nothing to pay
		SpecialOffersActivity gone = Robolectric.buildActivity(SpecialOffersActivity.class, new Intent().putExtra("id", "99")).setup().get();
		waitForToast("活动不存在");
		// With no detail loaded, both pay buttons are tapped; the test only needs this not to
		// throw.
		click(gone, R.id.special_offers_earnest_btn);
		click(gone, R.id.special_offers_paidFull_btn);
	}

	@Test
	public void favourCardAndOffer() throws Exception {
		signIn("2");
		CardActivity a = open("1");
		click(a, R.id.toolbar_rightbtn2);
		waitForToast("收藏成功");
		final SpecialOffersActivity offer = Robolectric.buildActivity(SpecialOffersActivity.class,
				new Intent().putExtra("id", "3")).setup().get();
		waitUntil(() -> offer.dao.getActivitysDetail() != null);
		click(offer, R.id.toolbar_rightbtn);
		// Each favourite adds a collects record for user 2: state 0 with the card's id, then state
		// 1 with the offer's id.
		waitUntil(() -> server.all("collects", "uid", "2").size() == 2);
		assertEquals("0 1", server.all("collects", "uid", "2").get(0).get("state").asText() + " "
				+ server.all("collects", "uid", "2").get(0).get("id").asText());
		assertEquals("1 3", server.all("collects", "uid", "2").get(1).get("state").asText() + " "
				+ server.all("collects", "uid", "2").get(1).get("id").asText());
		// Reopening card 1 reports the favourite through the detail's isCollect flag.
		assertTrue(open("1").dao.getCardDetail().isCollect());
	}
}
