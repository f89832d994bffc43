/*
 * Tests the two plain Android screens around the game. play clicks Play on a title screen and
 * returns the intent that started PocketRocket. assertReturnsToTitle, which GameTest also calls,
 * checks that a screen started GameTitle with music off and the clear-top flag, and is finishing.
 */
package com.veldaro.pocketrocketfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title screen and the game over screen, as the game starts and returns to them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static Intent play(final GameTitle title) {
		title.findViewById(R.id.title_play).performClick();
		final Intent game = shadowOf(title).getNextStartedActivity();
		assertEquals(PocketRocket.class.getName(), game.getComponent().getClassName());
		return game;
	}

	@Test
	public void playStartsTheGameWithTheMusicSetting() {
		// A launch with no music extra starts with the box checked, so Play passes music on.
		final GameTitle fresh = Robolectric.buildActivity(GameTitle.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		assertEquals("Pocket Rocket", ((TextView) fresh.findViewById(R.id.title_name)).getText().toString());
		assertTrue(play(fresh).getBooleanExtra("music", false));

		((CheckBox) fresh.findViewById(R.id.title_music)).setChecked(false);
		assertFalse(play(fresh).getBooleanExtra("music", true));

		// The music extra from a returning screen sets the box, and Play passes it on.
		final GameTitle back = Robolectric.buildActivity(GameTitle.class, new Intent().putExtra("music", false))
				.setup().get();
		assertFalse(((CheckBox) back.findViewById(R.id.title_music)).isChecked());
		assertFalse(play(back).getBooleanExtra("music", true));
	}

	@Test
	public void gameOverShowsTheScoreAndReturnsToTheTitleWithTheMusicFlag() {
		final Intent over = new Intent().putExtra("score", 305).putExtra("music", false);
		final GameOverScreen screen = Robolectric.buildActivity(GameOverScreen.class, over).setup().get();
		// The layout renders the score extra through the score string as "Score: 305".
		assertEquals("Score: 305", ((TextView) screen.findViewById(R.id.game_over_score)).getText().toString());

		screen.findViewById(R.id.game_over_menu).performClick();
		assertReturnsToTitle(screen);

		// A second screen is built because the first is already finishing after its menu click.
		final GameOverScreen backed = Robolectric.buildActivity(GameOverScreen.class, over).setup().get();
		backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertReturnsToTitle(backed);
	}

	static void assertReturnsToTitle(final Activity screen) {
		final Intent title = shadowOf(screen).getNextStartedActivity();
		assertEquals(GameTitle.class.getName(), title.getComponent().getClassName());
		// The extra defaults to true here, so a missing extra fails the check just as a true one
		// would. Every caller passes music off.
		assertFalse(title.getBooleanExtra("music", true));
		// The flags must be exactly clear-top, with no others set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, title.getFlags());
		assertTrue(screen.isFinishing());
	}
}
