/*
 * Checks the footprint screen. Opening card pages records each card, and the footprint grid lists
 * each distinct card once, the latest visit first and under its latest title. The toolbar button
 * clears both the grid and the stored cards. A helper opens a card page with a Card built from the
 * stub server's record, which can be renamed before the page sees it.
 */
package com.norrolio.youyibao.ui.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.ui.home.CardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FootPrintTest extends AppTestCase {

	/**
	 * Builds the Card from the server's cards record and passes it with its id, as a list would. A
	 * non-null title overrides the stored one, so two visits to the same card can be told apart.
	 */
	void open(String id, String title) throws Exception {
		Card card = JsonUtil.node2pojo(server.find("cards", id), Card.class);
		if (title != null) {
			card.setTitle(title);
		}
		Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("id", id).putExtra("card", card)).setup();
	}

	@Test
	public void openedCardsAreListedOnceThenCleared() throws Exception {
		// Card 1 is opened twice under different titles. The grid later holds two items, with card
		// 1 at position 0 under the second title, so a revisit replaces the older entry and moves
		// it to the front.
		open("1", "旧名");
		open("2", null);
		open("1", "泉城火锅会员卡");
		FootPrintActivity a = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.foot_print_gridView);
		assertEquals(2, grid.getAdapter().getCount());
		TextView title = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.foot_print_item_title);
		assertEquals("泉城火锅会员卡", title.getText().toString());
		assertEquals("2", ((Card) grid.getAdapter().getItem(1)).getId());

		click(a, R.id.toolbar_rightbtn);
		waitUntil(() -> {
			// Each poll advances the main looper's clock by two seconds, so work posted with a
			// delay can run before the toast is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			return ShadowToast.showedToast("清理完成");
		});
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(0, Arad.db.findAll(Card.class).size());
	}
}
