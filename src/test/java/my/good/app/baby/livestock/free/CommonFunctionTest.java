/*
 * Checks three helpers of CommonFunction against a Robolectric host activity: the loading spinner,
 * the network check and clearing the default preferences. JUnit makes a new instance for each
 * test, so each test gets its own activity and CommonFunction from the fields.
 */
package my.good.app.baby.livestock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonFunctionTest {
	/**
	 * setup() takes the activity through create, start and resume, so a dialog shown from it has a
	 * live window to attach to.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	private final CommonFunction cf = new CommonFunction(act);

	@Test
	public void progressDialogShowsOnceAndIsDismissed() {
		cf.startProgressDialog();
		// The second call must not stack another dialog, since the size check below counts every
		// dialog shown during this test.
		cf.startProgressDialog();

		assertEquals(1, ShadowDialog.getShownDialogs().size());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
		assertEquals(ProgressDialog.STYLE_SPINNER, shadowOf(dialog).getProgressStyle());

		cf.stopProgressDialog();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void networkIsUpWithOnlyWifiConnected() {
		ConnectivityManager cm = act.getSystemService(ConnectivityManager.class);
		// Mobile is set to null so that the result rests on the Wi-Fi entry alone.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// The arguments are the detailed state, the network type, subtype 0, available true and
		// the coarse state.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

		assertTrue(cf.chkNetwork());
	}

	@Test
	public void clearSharedPreferenceEmptiesTheDefaultPreferences() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		// commit() writes before it returns, so the key is present when the clear runs.
		prefs.edit().putString("name", "baby").commit();

		assertTrue(cf.clearSharedPreference());
		// The key check proves that the default preferences file was the one emptied, not only
		// that clear reported success.
		assertFalse(prefs.contains("name"));
	}
}
