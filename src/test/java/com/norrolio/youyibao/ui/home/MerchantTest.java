/*
 * Checks the merchant page EnterpriseActivity and the screens reached from it against records held
 * by the test server: products, reviews, writing a review, reporting, the route screen and
 * favourites. merchant() opens the page by its id extra and returns once the title is filled. Each
 * later screen is built with open() from the intent the previous one recorded, because Robolectric
 * only records started activities. Tests that post data first call signIn(), then read the stored
 * record back from the server to check what was sent.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.ui.find.ZoomActivity;
import com.norrolio.youyibao.ui.member.WebActivity;
import com.norrolio.youyibao.ui.user.LoginActivity;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MerchantTest extends AppTestCase {

	private void signIn() throws Exception {
		// Copies user 1 from the server onto AppHolder. It has to run before a screen is built for
		// that screen to see the user.
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Builds an activity for the given intent and runs it through setup() before returning it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens a merchant as the home list, cards and favourites do: extra "id". */
	private static EnterpriseActivity merchant(String id) throws Exception {
		final EnterpriseActivity a = open(EnterpriseActivity.class, new Intent().putExtra("id", id));
		// The title is filled only after the detail loads, so a non-empty title marks the page as
		// ready.
		waitUntil(() -> text(a, R.id.enterprise_title).length() > 0);
		return a;
	}

	private static String text(Object root, int id) {
		// Accepts either an activity or a view as the root to search. The text is trimmed, so
		// spaces around it do not break the comparisons.
		View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
		return ((TextView) v).getText().toString().trim();
	}

	private static int count(Activity a, int id) {
		// Item count of the adapter behind a grid or list found by id.
		return ((AdapterView<?>) a.findViewById(id)).getAdapter().getCount();
	}

	@Test
	public void merchantShowsDetailDialsAndOpensWebsite() throws Exception {
		EnterpriseActivity a = merchant("1");
		assertEquals("泉城火锅", text(a, R.id.enterprise_title));
		assertEquals("2人评论", text(a, R.id.enterprise_comments));
		// The rating is compared within 0.01.
		assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.enterprise_rating)).getRating(), 0.01);
		assertEquals("济南市历下区泉城路1号", text(a, R.id.enterprise_address));
		assertEquals(2, ((ViewPager) a.findViewById(R.id.enterprise_viewpager)).getAdapter().getCount());
		assertEquals(2, count(a, R.id.enterprise_product_gridview));
		LinearLayout comments = (LinearLayout) a.findViewById(R.id.enterprise_comments_list);
		assertEquals(2, comments.getChildCount());
		assertEquals("匿名用户", text(comments.getChildAt(0), R.id.commit_name));

		click(a, R.id.enterprise_tel_rl);
		// The phone row starts an intent whose data is a tel: URI built from the merchant's
		// number.
		assertEquals("tel:0531-88880001", nextStarted(a).getData().toString());

		click(a, R.id.enterprise_url_rl);
		WebActivity web = open(WebActivity.class, nextStarted(a));
		assertEquals("商家详情", text(web, R.id.toolbar_title));
		// The website row opens WebActivity, which loads shop/1.html under Constants.IMAGE_URL for
		// merchant 1.
		assertEquals(Constants.IMAGE_URL + "shop/1.html",
				shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

		// Merchant 3 has no position. Tapping its address only shows a toast, so nothing is
		// started and nextStarted gives null.
		EnterpriseActivity noPlace = merchant("3");
		click(noPlace, R.id.enterprise_address_rl);
		assertEquals("商家未标注位置", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(noPlace));
	}

	@Test
	public void productsGridOpensDetail() throws Exception {
		EnterpriseActivity a = merchant("1");
		// The see-all link opens the product grid, which must hold two products before the first
		// one is tapped.
		click(a, R.id.enterprise_product_see_all);
		final EnterpriseProductActivity list = open(EnterpriseProductActivity.class, nextStarted(a));
		waitUntil(() -> count(list, R.id.product_gridView) == 2);
		((AdapterView<?>) list.findViewById(R.id.product_gridView)).performItemClick(null, 0, 0);

		final ProductDetailActivity d = open(ProductDetailActivity.class, nextStarted(list));
		waitUntil(() -> text(d, R.id.product_name).length() > 0);
		assertEquals("招牌肥牛", text(d, R.id.product_name));
		assertEquals(4.5f, ((RatingBar) d.findViewById(R.id.product_rate)).getRating(), 0.01);
		// The detail shows the 4.5 rating twice, as stars and as text, and has one image page.
		assertEquals("4.5", text(d, R.id.product_rate_value));
		assertEquals("精选肥牛，每份200克。", text(d, R.id.product_txt));
		assertEquals(1, ((ViewPager) d.findViewById(R.id.product_viewpager)).getAdapter().getCount());
	}

	@Test
	public void reviewsOfMerchantAndOfUserAndPhotoZoom() throws Exception {
		EnterpriseActivity a = merchant("1");
		click(a, R.id.enterprise_commit_see_all);
		final EnterpriseCommitActivity all = open(EnterpriseCommitActivity.class, nextStarted(a));
		waitUntil(() -> count(all, R.id.commit_listView) == 2);
		ListView list = (ListView) all.findViewById(R.id.commit_listView);
		// Row 1 is built straight from the adapter, so its views exist whether or not the list has
		// laid it out.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("张三", text(row, R.id.commit_name));
		assertEquals("味道很好，服务热情。", text(row, R.id.commit_content));
		((AdapterView<?>) row.findViewById(R.id.commit_photos)).performItemClick(null, 0, 0);
		Intent zoom = nextStarted(all);
		assertEquals("green.png", zoom.getStringExtra("path"));
		// Building ZoomActivity from that intent must succeed for the test to pass.
		open(ZoomActivity.class, zoom);

		// MemberInfo 我的点评: status 1, id = the user
		final EnterpriseCommitActivity mine = open(EnterpriseCommitActivity.class,
				new Intent().putExtra("status", "1").putExtra("id", "1"));
		// With status "1" the id names a user, and the list holds that user's two reviews. Item 0
		// is checked by its content.
		waitUntil(() -> count(mine, R.id.commit_listView) == 2);
		assertEquals("音响效果好。", ((com.norrolio.youyibao.bean.Comment) ((ListView) mine
				.findViewById(R.id.commit_listView)).getAdapter().getItem(0)).getContent());
	}

	@Test
	public void writeReviewWithPhotoThenItIsListed() throws Exception {
		signIn();
		EnterpriseActivity a = merchant("1");
		click(a, R.id.enterprise_write_comment);
		WriteCommentActivity w = open(WriteCommentActivity.class, nextStarted(a));
		// With an empty text, submitting is refused with a toast.
		click(w, R.id.toolbar_rightbtn);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		// The text includes &, % and +. The server copy must match it exactly, so any character
		// changed in transfer fails the test.
		final String says = "好吃 & 实惠 100%+";
		((EditText) w.findViewById(R.id.write_comment_txt)).setText(says);
		((RatingBar) w.findViewById(R.id.write_comment_rate)).setRating(4);
		click(w, R.id.write_comment_img1);
		// Item 1 of the photo dialog starts a picker for a result. The answer is a newly written
		// 400×300 PNG file.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		File png = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
		// Robolectric does not run the picker, so its result is delivered by hand with the
		// temporary file's URI.
		shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		click(w, R.id.toolbar_rightbtn);
		waitForToast("发布成功");
		assertTrue(w.isFinishing());

		// The new review is stored as comment 4, with the text, four stars and one image path.
		JsonNode kept = server.find("comments", "4");
		assertEquals(says, kept.path("content").asText());
		assertEquals(4, kept.path("star").asInt());
		try (InputStream in = new URL(Constants.IMAGE_URL + kept.path("images").get(0).asText()).openStream()) {
			// The uploaded image is fetched back from IMAGE_URL. Its first byte must be 0x89, the
			// first byte of the PNG signature.
			assertEquals(0x89, in.read());
		}

		final EnterpriseCommitActivity list = open(EnterpriseCommitActivity.class,
				new Intent().putExtra("id", "1").putExtra("status", "0"));
		// Merchant 1 now lists three reviews. Row 0 carries the new text and one photo.
		waitUntil(() -> count(list, R.id.commit_listView) == 3);
		View row = ((ListView) list.findViewById(R.id.commit_listView)).getAdapter().getView(0, null, null);
		assertEquals(says, text(row, R.id.commit_content));
		assertEquals(1, ((AdapterView<?>) row.findViewById(R.id.commit_photos)).getAdapter().getCount());
	}

	@Test
	public void reportNeedsReasonOrText() throws Exception {
		signIn();
		EnterpriseActivity a = merchant("1");
		click(a, R.id.enterprise_report);
		EnterpriseReportActivity r = open(EnterpriseReportActivity.class, nextStarted(a));
		// With no reason chosen and no text, the report is refused.
		click(r, R.id.report_btn);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((RadioGroup) r.findViewById(R.id.report_radio_group)).getChildAt(1).performClick();
		click(r, R.id.report_btn);
		waitForToast("举报成功");
		assertEquals("价格欺诈", server.find("feedbacks", "1").path("reason").asText());
	}

	@Test
	public void positionShowsRouteFromUser() throws Exception {
		EnterpriseActivity a = merchant("1");
		click(a, R.id.enterprise_address_rl);
		final EnterprisePositionActivity p = open(EnterprisePositionActivity.class, nextStarted(a));
		final ListView list = (ListView) p.findViewById(R.id.listview);
		// Two route rows are expected: row 0 mentions the user's position and row 1 the
		// merchant's.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		// The user's position comes from the system properties yyb.lat and yyb.lng when they are
		// set, otherwise from these defaults. It is written as (lat,lng).
		String from = "(" + System.getProperty("yyb.lat", "36.6579") + "," + System.getProperty("yyb.lng", "117.0037") + ")";
		assertTrue(text(list.getAdapter().getView(0, null, list), R.id.trans_plan_content).contains(from));
		assertTrue(text(list.getAdapter().getView(1, null, list), R.id.trans_plan_content).contains("(36.665,117.021)"));
		assertEquals("泉城火锅", text(p, R.id.bmaps_subsiteName));

		// bus, and the second row tapped before the bus plan (just one) comes
		p.findViewById(R.id.mylocation_tab_right).performClick();
		// Row 1 is tapped right after switching to bus, before the plan arrives. The single bus
		// plan that follows must still end at the merchant's coordinates.
		list.performItemClick(null, 1, 1);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		View plan = list.getAdapter().getView(0, null, list);
		assertEquals("方案1", text(plan, R.id.trans_plan_title));
		assertTrue(text(plan, R.id.trans_plan_content).contains("(36.665,117.021)"));
	}

	@Test
	public void favourNeedsSignIn() throws Exception {
		EnterpriseActivity out = merchant("1");
		// The toolbar's right button adds a favourite. Signed out, it starts LoginActivity
		// instead.
		click(out, R.id.toolbar_rightbtn);
		assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());

		signIn();
		EnterpriseActivity a = merchant("1");
		click(a, R.id.toolbar_rightbtn);
		waitForToast("收藏成功");
		// The stored favourite is found in collects by cid "2", and its id must be "1".
		assertEquals("1", server.findBy("collects", "cid", "2").path("id").asText());
	}
}
