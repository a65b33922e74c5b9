/*
 * Robolectric tests that launch the game activity from the package's launch intent and check where
 * its banner sits, how the back key ends the game, which popup listener callbacks finish it, and
 * that launchUrl opens a link. Each test builds a new activity through launch(), so no state
 * carries between tests.
 */
package jp.mivotra.shitennou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class shitennouTest {
	/**
	 * Checking the launch intent's target first makes a manifest pointing at another activity fail
	 * here; setup() then runs the activity from create through resume.
	 */
	static ActivityController<shitennou> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("jp.mivotra.shitennou");
		assertEquals(shitennou.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(shitennou.class, intent).setup();
	}

	@Test
	public void startsWithBannerAtBottomCentre() {
		shitennou game = launch().get();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.adView.getLayoutParams();
		assertSame(game.findViewById(android.R.id.content), game.adView.getParent());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
	}

	@Test
	public void backEndsGameThroughExitPopup() {
		// Pausing and resuming first means the key checks run after the activity has been through
		// its pause and resume handling.
		ActivityController<shitennou> controller = launch().pause().resume();
		shitennou game = controller.get();
		// A back key-up and a volume key-down must leave the game running; only a back key-down
		// finishes it.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(game.isFinishing());
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(game.isFinishing());
		controller.destroy();
	}

	@Test
	public void popupOutcomes() {
		shitennou game = launch().get();
		// Success, close and dismiss callbacks must not end the game; only onClickFinished does.
		game.gfPopUpListener.onViewSuccess();
		game.gfPopUpListener.onClickClosed();
		game.gfPopUpListener.onDismiss();
		assertFalse(game.isFinishing());
		game.gfPopUpListener.onClickFinished();
		assertTrue(game.isFinishing());
	}

	@Test
	public void launchUrlOpensIt() {
		shitennou game = launch().get();
		// launchUrl is static, yet the test reads the view intent from this activity's shadow.
		shitennou.launchUrl("https://example.com/news");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/news", started.getDataString());
	}
}
