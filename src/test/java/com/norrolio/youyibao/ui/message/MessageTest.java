/*
 * Follows user 2 asking a merchant a question from a card page and then replying in that
 * question's thread. Results are checked on screen and in the server's messages records for user
 * 2. A further reply and question are then sent while both screens stay open, and both lists end
 * with two items.
 */
package com.norrolio.youyibao.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class MessageTest extends AppTestCase {

	@Test
	public void askMerchantThenAddToThread() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "2"), User.class);
		// Waits for the card name, so the message button is pressed on a loaded page.
		final CardActivity card = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("id", "2")).setup().get();
		waitUntil(() -> !((TextView) card.findViewById(R.id.card_name)).getText().toString().isEmpty());
		click(card, R.id.tell_message);
		final MessageMyActivity a = Robolectric.buildActivity(MessageMyActivity.class, nextStarted(card)).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.message_my_list);
		// The toolbar progress view going away marks the end of the first load. This user starts
		// with no questions.
		waitUntil(() -> !a.findViewById(R.id.toolbar_progress).isShown());
		assertEquals(0, list.getAdapter().getCount());

		click(a, R.id.toolbar_rightbtn);
		((EditText) a.findViewById(R.id.message_info)).setText("包间要预订吗？");
		click(a, R.id.mess_btn_confirm);
		waitForToast("问题提问成功！");
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// After a successful question, the add form is hidden again.
		assertEquals(View.GONE, a.findViewById(R.id.message_add_layout).getVisibility());

		shadowOf(list).performItemClick(0);
		final MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted(a)).setup().get();
		assertEquals("包间要预订吗？", ((TextView) d.findViewById(R.id.message_info)).getText().toString());
		final ListView thread = (ListView) d.findViewById(R.id.message_detail_list);
		waitUntil(() -> !d.findViewById(R.id.toolbar_progress).isShown());
		((EditText) d.findViewById(R.id.message_detail_add_text)).setText("四个人");
		click(d, R.id.message_btn_add_detail);
		waitForToast("留言成功！");
		waitUntil(() -> thread.getAdapter().getCount() > 0 && !d.findViewById(R.id.toolbar_progress).isShown());
		LinearLayout row = (LinearLayout) thread.getAdapter().getView(0, null, thread);
		// the question stays above the thread, the thread holds the reply
		assertEquals(1, row.getChildCount());
		assertEquals("四个人", ((TextView) row.getChildAt(0).findViewById(R.id.message_info)).getText().toString());
		// Two messages are now stored for user 2: the question and its reply.
		assertEquals(2, server.all("messages", "uid", "2").size());

		// another reply and another question: each list is emptied for its reload, and its list view told so
		((EditText) d.findViewById(R.id.message_detail_add_text)).setText("七点到");
		click(d, R.id.message_btn_add_detail);
		waitBetween(() -> thread.getAdapter().getCount() == 0);
		assertEquals(0, thread.getCount());
		click(a, R.id.toolbar_rightbtn);
		((EditText) a.findViewById(R.id.message_info)).setText("能停车吗？");
		click(a, R.id.mess_btn_confirm);
		waitBetween(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, list.getCount());
		// Both reloads end with two items each: two questions in the list and two replies in the
		// thread.
		waitUntil(() -> list.getAdapter().getCount() == 2 && thread.getAdapter().getCount() == 2);
	}
}
