/*
 * Drives MainActivity through Robolectric and checks the card it shows: its background colour,
 * image, caption and the clip its MediaPlayer plays. The @Before hook names each clip by the start
 * offset of its raw resource, and clip() rebuilds the same name, so the two can be compared. The
 * tests move between cards with the arrow buttons and switch language through the options menu.
 * One test starts offline to see that the activity draws nothing yet survives pause, stop and
 * destroy. The last test checks DataObject's optional cry clip directly.
 */
package my.good.app.baby.livestock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The host knows no real media: every clip lasts 400 ms and is named by its place in the apk. */
	@Before
	public void knowClips() {
		// The descriptor is ignored and only the offset is kept. Each raw file sits at its own
		// offset in the apk, so a clip stored at offset 1234 becomes "clip@1234" both here and in
		// clip().
		DataSource.setFileDescriptorTransform((fd, offset) -> "clip@" + offset);
		// Every clip lasts 400 ms with a preparation delay of 0, so 400 ms of looper time ends
		// playback. The replay test relies on this.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
	}

	static DataSource clip(int rawId) {
		long offset = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId).getStartOffset();
		return DataSource.toDataSource("clip@" + offset);
	}

	static void assertPlaying(MediaPlayer mp, int rawId) {
		assertEquals(clip(rawId), shadowOf(mp).getDataSource());
		assertTrue(mp.isPlaying());
	}

	/** The card on screen has this colour, image and caption, and its clip is playing. */
	static void assertCard(MainActivity act, int r, int g, int b, int drawId, String text, int rawId) {
		// The background must be a plain ColorDrawable, or the cast throws.
		assertEquals(Color.rgb(r, g, b), ((ColorDrawable) act.linearLayout.getBackground()).getColor());
		assertEquals(drawId, shadowOf(act.imageView.getDrawable()).getCreatedFromResId());
		assertEquals(text, act.textView.getText().toString());
		assertPlaying(act.mediaPlayer, rawId);
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** An item of the options menu as the activity inflates it. */
	static MenuItem menuItem(MainActivity act, int id) {
		// The PopupMenu only supplies an empty Menu. The activity's own onCreateOptionsMenu fills
		// it, so findItem sees the real item ids.
		Menu menu = new PopupMenu(act, act.getWindow().getDecorView()).getMenu();
		act.onCreateOptionsMenu(menu);
		return menu.findItem(id);
	}

	@Test
	public void startsOnFirstCard() {
		MainActivity act = start();

		assertCard(act, 204, 235, 255, R.drawable.a, "Car", R.raw.a_en);
		int shown = act.getSupportActionBar().getDisplayOptions();
		// Title and home are both hidden, so masking the display options with them leaves 0.
		assertEquals(0, shown & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME));
		LinearLayout adLayout = (LinearLayout) act.findViewById(R.id.adLayout);
		// The banner must be the first child of adLayout. With the stub AdView it is an empty
		// frame.
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanLocaleStartsInKorean() {
		MainActivity act = start();

		assertEquals("자동차", act.textView.getText().toString());
		assertPlaying(act.mediaPlayer, R.raw.a_ko);
	}

	@Test
	public void rightButtonShowsNextCardAndWrapsAfterLast() {
		MainActivity act = start();

		act.findViewById(R.id.btn_right).performClick();
		assertCard(act, 214, 204, 255, R.drawable.b, "Bus", R.raw.b_en);

		// After the first click the Bus card, index 1, is shown. Eleven more clicks, for i from 2
		// to 12, reach index 12, the thirteenth and last card. One more click wraps to index 0.
		for (int i = 2; i < 13; i++) act.findViewById(R.id.btn_right).performClick();
		assertCard(act, 230, 179, 219, R.drawable.m, "Tank", R.raw.m_en);
		act.findViewById(R.id.btn_right).performClick();
		assertCard(act, 204, 235, 255, R.drawable.a, "Car", R.raw.a_en);
	}

	@Test
	public void leftButtonWrapsFromFirstToLast() {
		MainActivity act = start();

		act.findViewById(R.id.btn_left).performClick();
		// One step left from index 0 wraps to the Tank card, the same last card reached in the
		// test above.
		assertCard(act, 230, 179, 219, R.drawable.m, "Tank", R.raw.m_en);
	}

	@Test
	public void tappingTheImageReplaysTheCurrentClip() {
		MainActivity act = start();
		act.findViewById(R.id.btn_right).performClick();
		// One second of looper time passes the 400 ms clip length, so playback has ended before
		// the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(act.mediaPlayer.isPlaying());

		// The tap restarts the clip of the current card without moving to another card.
		act.imageView.performClick();
		assertPlaying(act.mediaPlayer, R.raw.b_en);
		assertEquals("Bus", act.textView.getText().toString());
	}

	@Test
	public void menuSwitchesTheLanguageOfTheCurrentCard() {
		MainActivity act = start();
		act.findViewById(R.id.btn_right).performClick();

		// A language switch redraws the current card and does not go back to the first. Bus stays,
		// and only the caption and clip change.
		act.onOptionsItemSelected(menuItem(act, R.id.action_ko));
		assertEquals("버스", act.textView.getText().toString());
		assertPlaying(act.mediaPlayer, R.raw.b_ko);

		act.onOptionsItemSelected(menuItem(act, R.id.action_eng));
		assertEquals("Bus", act.textView.getText().toString());
		assertPlaying(act.mediaPlayer, R.raw.b_en);
	}

	@Test
	public void moreOpensThePublishersPageInTheStore() {
		MainActivity act = start();

		act.onOptionsItemSelected(menuItem(act, R.id.action_more));
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
		assertEquals("market://search?q=pub:ExamplePublisher", intent.getDataString());
	}

	@Test
	public void offlineStartDrawsNoCardAndSurvivesItsLifecycle() {
		// Both network entries are cleared before the activity is built, so its check in onCreate
		// already sees no connection.
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity act = controller.get();
		// An offline start loads no cards and adds no banner, so the caption keeps the layout's
		// empty text.
		assertTrue(act.dataList.isEmpty());
		assertEquals("", ((TextView) act.findViewById(R.id.textView)).getText().toString());
		assertEquals(0, ((LinearLayout) act.findViewById(R.id.adLayout)).getChildCount());
		// The menu still records the chosen language even when there is no card to redraw.
		act.onOptionsItemSelected(menuItem(act, R.id.action_ko));
		assertEquals(Common.LANG_KO, act.mLang);
		// Each lifecycle step must cope with the empty card list and the missing banner without
		// throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void cryIsPlayedOnlyOnceSet() {
		// The arguments are the image, the Korean clip and caption, then the English clip and
		// caption. A new object starts with no cry.
		DataObject data = new DataObject(RuntimeEnvironment.getApplication(), R.drawable.a, R.raw.a_ko, "자동차", R.raw.a_en, "Car");
		assertFalse(data.hasCry());

		data.setCry(R.raw.c_ko);
		assertTrue(data.hasCry());
		// A fresh player is passed in, and playCry must set the cry clip on it and start it.
		MediaPlayer mp = new MediaPlayer();
		data.playCry(mp);
		assertPlaying(mp, R.raw.c_ko);
	}
}
