/*
 * Signs in as user 1 and opens the recommend screen with the extras the wallet's card detail
 * passes. It fills in a phone number and a card number and sends them with the toolbar button. It
 * then checks that the server's first recommends record links user 1 and card 5 with the typed
 * values.
 */
package com.norrolio.youyibao.ui.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecommedCardTest extends AppTestCase {

	@Test
	public void recommendSavedCard() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
		// as the wallet's card detail opens it
		Intent intent = new Intent().putExtra("cardId", "5").putExtra("title", "健身卡").putExtra("code", "")
				.putExtra("remark", "").putExtra("type", "0");
		RecommedCardActivity a = Robolectric.buildActivity(RecommedCardActivity.class, intent).setup().get();
		assertEquals("推荐卡", a.getmTitle().getText().toString());
		((EditText) a.findViewById(R.id.name)).setText("13900000000");
		((EditText) a.findViewById(R.id.cardNum)).setText("66001");
		click(a, R.id.toolbar_rightbtn);
		waitForToast("推荐成功");
		JsonNode r = server.list("recommends").get(0);
		// The four fields are joined with spaces so that a single comparison covers all of them.
		assertEquals("1 5 13900000000 66001", r.get("uid").asText() + " " + r.get("cardId").asText() + " "
				+ r.get("mobile").asText() + " " + r.get("card").asText());
	}
}
