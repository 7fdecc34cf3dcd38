/*
 * Drives the two category screens under Robolectric and checks which card list each choice opens.
 * The sectioned two-level screen and the flat type list each start a CardListActivity through an
 * intent. cardList builds that activity from the recorded intent and waits for its cards. The city
 * is set on the shared AppHolder location before either screen is built.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryTest extends AppTestCase {

	/** Opens the card list the intent names and waits for these card titles. */
	private CardListActivity cardList(Intent intent, String... titles) throws Exception {
		// Fails at once if the intent targets another screen, before Robolectric builds an
		// activity from it.
		assertEquals(CardListActivity.class.getName(), intent.getComponent().getClassName());
		CardListActivity a = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.nearby_list);
		final List<String> expected = Arrays.asList(titles);
		// The list fills asynchronously, so the titles are collected in adapter order on each
		// check. An extra, missing or reordered card keeps the condition false: expecting one
		// title while the adapter holds two never matches.
		waitUntil(() -> {
			List<String> got = new ArrayList<String>();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				got.add(((Card) list.getAdapter().getItem(i)).getTitle());
			}
			return got.equals(expected);
		});
		return a;
	}

	@Test
	public void categoryListsOpenTheirCards() throws Exception {
		// Both screens load as soon as they are set up, so the city has to be in place first.
		AppHolder.getInstance().location.setCity("济南");
		// two levels
		TypeListActivity2 t2 = Robolectric.buildActivity(TypeListActivity2.class).setup().get();
		final LinearLayout sections = (LinearLayout) t2.findViewById(R.id.type_linearLayout);
		// Two sections are expected. The first is 美食, whose grid holds two types.
		waitUntil(() -> sections.getChildCount() == 2);
		View food = sections.getChildAt(0);
		assertEquals("美食", ((TextView) food.findViewById(R.id.type_name)).getText().toString());
		GridView grid = (GridView) food.findViewById(R.id.type_gridView);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 0 of that grid should start a card list titled 火锅 that holds a single card.
		grid.performItemClick(null, 0, 0);
		CardListActivity a = cardList(nextStarted(t2), "泉城火锅会员卡");
		assertEquals("火锅", a.getmTitle().getText().toString());
		// turned: still one list
		assertEquals(1, Robolectric.buildActivity(CardListActivity.class, a.getIntent()).setup().recreate().get().getSupportFragmentManager().getFragments().size());

		// flat: a type lists its own and its second-level cards; state 1 opens the offers
		TypeListActivity t1 = Robolectric.buildActivity(TypeListActivity.class).setup().get();
		// The flat list shows three types, and position 2 leads to the offers screen rather than
		// to a card list.
		final ListView types = (ListView) t1.findViewById(R.id.type_list);
		waitUntil(() -> types.getAdapter().getCount() == 3);
		// Each click's started intent is read before the next click, so each assertion checks the
		// screen that its own tap opened.
		types.performItemClick(null, 2, 2);
		assertEquals(SpecialOffersListActivity.class.getName(), nextStarted(t1).getComponent().getClassName());
		types.performItemClick(null, 0, 0);
		// Position 0, 美食, lists two cards in this order. The first is the same card the two-level
		// path reached.
		a = cardList(nextStarted(t1), "泉城火锅会员卡", "老街快餐计次卡");
		assertEquals("美食", a.getmTitle().getText().toString());
	}
}
