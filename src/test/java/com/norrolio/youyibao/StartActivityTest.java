/*
 * Drives the launcher screen with different saved sign-in preferences and checks what it leaves
 * behind: the signed-in user, the position and city in AppHolder and in the preferences, and the
 * update link. saveSignIn writes the preferences that StartActivity reads, so it must run before
 * launch. AppTestCase resets the server and AppHolder before each test, but the two launches
 * inside one test share that state.
 */
package com.norrolio.youyibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrolio.arad.Arad;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTestCase {

	/** Starts the app at its launcher and returns what it opened. */
	private Intent launch() throws Exception {
		final Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The sign-in and update requests answer on other threads, so the looper is run repeatedly
		// until StartActivity has started its next screen.
		waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent next = nextStarted(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	private static void saveSignIn(String name, String password, boolean auto) {
		Arad.preferences.putString(Constants.P_username, name);
		Arad.preferences.putString(Constants.P_password, password);
		Arad.preferences.putBoolean(Constants.P_autologin, auto);
		Arad.preferences.flush();
	}

	@Test
	public void launchSignsInWithSavedPasswordAndKeepsPosition() throws Exception {
		saveSignIn("13800000000", "123456", true);
		Intent main = launch();
		assertEquals("1", AppHolder.getInstance().user.getId());
		assertFalse(server.queries.toString().contains("123456")); // the password goes in the body
		// as the app stores it: longitude in latitude, latitude in longitude
		assertEquals(117.0037, AppHolder.getInstance().location.getLatitude(), 1e-9);
		assertEquals(36.6579, AppHolder.getInstance().location.getLongitude(), 1e-9);
		assertEquals("济南", AppHolder.getInstance().location.getCity());
		assertEquals("济南", Arad.preferences.getString(Constants.P_city));
		assertEquals("117.0037", Arad.preferences.getString(Constants.P_lat));

		// MainActivity is built from the exact Intent StartActivity started, so it opens as the
		// launcher would open it.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tabs).getVisibility());
	}

	@Test
	public void launchStaysSignedOutWithoutAutoSignInOrWithChangedPassword() throws Exception {
		saveSignIn("13800000000", "123456", false);
		launch();
		assertNull(AppHolder.getInstance().user.getId());

		saveSignIn("13800000000", "123456", true);
		// Auto sign-in is on, but user 1's password on the server no longer matches the saved one,
		// so the sign-in fails and the id stays null.
		server.find("users", "1").put("password", "changed");
		launch();
		assertNull(AppHolder.getInstance().user.getId());
	}

	@Test
	public void launchChecksForUpdate() throws Exception {
		launch();
		assertEquals(Constants.IMAGE_URL + "youyibao-1.2.apk", AppHolder.getInstance().apkUrl);
		assertNotNull(AppHolder.getInstance().apkVerIntro);

		// The first launch set both update fields, so they are cleared by hand before the second
		// launch is checked.
		AppHolder.getInstance().apkUrl = null;
		AppHolder.getInstance().apkVerIntro = null;
		// With the server's version lowered to 1.0, no update is offered and launch leaves both
		// fields null.
		server.data().with("version").put("version", 1.0);
		launch();
		assertNull(AppHolder.getInstance().apkUrl);
		assertNull(AppHolder.getInstance().apkVerIntro);
	}
}
