/*
 * Runs PocketRocket through Robolectric as the title screen starts it. start builds the activity
 * with the music extra and a chosen multitouch feature. frames advances the main looper 33 ms per
 * frame, so the engine's update loop runs. get and set reach private fields by reflection, and
 * hud, sounds, place and touch read the digit sprites, read the logged sounds, plant a pickup and
 * send touches on top of them. The tests check scrolling, the multiplier fed by blocks over the
 * two lines, the touch halves, the pickups, the HUD, tilt steering, death leading to the game over
 * screen, and Back.
 */
package com.veldaro.pocketrocketfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;

/** PocketRocket as the title screen starts it, running on the engine's update loop. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** The collectable in the rocket's column whose row starts over the rocket (x 208, y 384). */
	private static final int UNDER_ROCKET = 34;

	/**
	 * Kept so a test can drive the lifecycle after setup, as the tilt test does with pause, stop
	 * and destroy.
	 */
	private ActivityController<PocketRocket> controller;
	private PocketRocket game;

	private PocketRocket start(final boolean music, final boolean multiTouch) {
		// The multitouch feature is set before the activity is built. With it false the game shows
		// a toast and counts only the first pointer, as the toast test expects.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature("android.hardware.touchscreen.multitouch", multiTouch);
		controller = Robolectric.buildActivity(PocketRocket.class, new Intent().putExtra("music", music)).setup();
		game = controller.get();
		return game;
	}

	private static void frames(final int count) {
		// One frame is 33 ms of looper time. frames(1) is expected to give exactly one update: at
		// speed 2 the field moves 2 units.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * count));
	}

	/**
	 * Static so that DBAdapterTest can use it too. getDeclaredField looks only at the runtime
	 * class itself, so a field declared in a superclass is not found.
	 */
	static Object get(final Object owner, final String name) throws Exception {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void set(final Object owner, final String name, final Object value) throws Exception {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	private Rocket rocket() throws Exception {
		return (Rocket) get(game, "m_rocket");
	}

	private Block[] blocks() throws Exception {
		return (Block[]) get(game, "m_blockArray");
	}

	/**
	 * Returns the tile index of each digit sprite from from to to inclusive, and that index is the
	 * digit shown. The tests read 0 to 6 as the best score, 7 to 13 as the score, 14 to 15 as the
	 * multiplier and 16 to 17 as the speed.
	 */
	private int[] hud(final int from, final int to) throws Exception {
		final TiledSprite[] digits = (TiledSprite[]) get(game, "mHUDNumTiledSprite");
		final int[] shown = new int[to - from + 1];
		for (int i = from; i <= to; i++) {
			shown[i - from] = digits[i].getCurrentTileIndex();
		}
		return shown;
	}

	/** The sounds played so far, as the engine logs them. */
	private static String sounds() {
		final StringBuilder played = new StringBuilder();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			if (item.msg.startsWith("Sound played: ")) {
				// Drops the first 18 characters of each matching message, which leaves bare file
				// names such as coin.wav, joined by spaces in the order they were played.
				played.append(item.msg.substring(18)).append(' ');
			}
		}
		return played.toString().trim();
	}

	/** Puts a live collectable of the given type in the rocket's path, as a wrap would. */
	private void place(final int type) throws Exception {
		// Index 34 is used because that item's row starts over the rocket, so within a frame or
		// two the pickup overlaps the rocket's sprite.
		final Collectable item = ((Collectable[]) get(game, "m_collectable"))[UNDER_ROCKET];
		set(item, "m_collectType", type);
		// A live item is set both alive and visible, because a wrap that rolls a non-empty type
		// sets both, as RulesTest checks.
		item.setAlive(true);
		item.setVisible(true);
	}

	/** Touches on the render surface, in its pixels: pointer i at (xy[2i], xy[2i+1]). */
	private void touch(final int action, final float... xy) {
		// The render surface is the first child of the first child of the content view.
		final View surface = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		final int pointers = xy.length / 2;
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Positions are given in the 480 by 720 camera space and scaled to the surface's
			// pixels, so the same numbers hit the same halves whatever size the surface is.
			coords[i].x = xy[2 * i] * surface.getWidth() / 480f;
			coords[i].y = xy[2 * i + 1] * surface.getHeight() / 720f;
		}
		// A single event carries every pointer. An index that is shifted into the action marks
		// which pointer went down or up.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void gameStartsAndFramesScrollTheField() throws Exception {
		start(true, true);
		assertNull(ShadowToast.getTextOfLatestToast());
		final Background tile = ((Background[]) get(game, "m_background"))[0];
		final Collectable item = ((Collectable[]) get(game, "m_collectable"))[0];
		final TiledSprite tileSprite = (TiledSprite) get(tile, "m_Sprite");

		frames(1);
		// After one frame, the first background tile, the first collectable and the first block
		// have each moved from 0 down to 2, which is the speed, and the speed digits read 02.
		assertEquals(2f, tileSprite.getY(), 0);
		assertEquals(2f, item.GetSprite().getY(), 0);
		assertEquals(2f, blocks()[0].GetSprite().getY(), 0);
		assertEquals("speed 02", "[0, 2]", java.util.Arrays.toString(hud(16, 17)));

		frames(10);
		// Eleven frames at 2 units each put block 14 and the tile at 22.
		assertEquals(22f, blocks()[14].GetSprite().getY(), 0);
		assertEquals(22f, tileSprite.getY(), 0);
	}

	@Test
	public void blocksOverTheLinesMoveTheMultiplierUnlessThatHalfIsHeld() throws Exception {
		start(false, true);
		frames(1); // one good block over each line, level 1: 11 - 1 each
		// Starts from 0, and each of the two lines adds its 10, giving 20.
		assertEquals(20f, (Float) get(game, "m_multiScore"), 0);

		for (final Block block : blocks()) {
			block.setRed(true);
		}
		// Pointer 0 at x 60 falls in the left half, which holds line A.
		touch(MotionEvent.ACTION_DOWN, 60, 300);
		frames(1); // line A held; two red blocks over line B: 9 + 2 each
		// 20 less 22: only line B's two red blocks count.
		assertEquals(-2f, (Float) get(game, "m_multiScore"), 0);

		// The second pointer, index 1, goes down at x 400 in the right half, so both halves are
		// now held.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 300, 400, 300);
		frames(1); // both held: red blocks cost nothing, 1 drained per block
		// From -2 to -30 is a drain of 28 in one frame.
		assertEquals(-30f, (Float) get(game, "m_multiScore"), 0);
	}

	@Test
	public void touchHalvesSetAndClearTheirLines() throws Exception {
		start(false, true);
		final AnimatedSprite lineA = (AnimatedSprite) get(game, "mLineSpriteA");
		final AnimatedSprite lineB = (AnimatedSprite) get(game, "mLineSpriteB");

		touch(MotionEvent.ACTION_DOWN, 100, 500);
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 500, 300, 200);
		// One pointer in each half sets both flags, and each held line shows tile 3.
		assertTrue((Boolean) get(game, "leftTouch"));
		assertTrue((Boolean) get(game, "rightTouch"));
		assertEquals(3, lineA.getCurrentTileIndex());
		assertEquals(3, lineB.getCurrentTileIndex());

		// POINTER_UP with no index shifted in lifts pointer 0, the left one, so only line A is
		// cleared and goes back to tile 0.
		touch(MotionEvent.ACTION_POINTER_UP, 100, 500, 300, 200);
		assertFalse((Boolean) get(game, "leftTouch"));
		assertTrue((Boolean) get(game, "rightTouch"));
		assertEquals(0, lineA.getCurrentTileIndex());
		touch(MotionEvent.ACTION_UP, 300, 200);
		assertFalse((Boolean) get(game, "rightTouch"));
		assertEquals(0, lineB.getCurrentTileIndex());
	}

	@Test
	public void withoutMultiTouchAToastShowsAndOnlyTheFirstPointerCounts() throws Exception {
		start(false, false);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT support MultiTouch!"));

		touch(MotionEvent.ACTION_DOWN, 100, 500);
		// Without multitouch, the second pointer in the right half is ignored, so rightTouch stays
		// false.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 500, 300, 200);
		assertTrue((Boolean) get(game, "leftTouch"));
		assertFalse((Boolean) get(game, "rightTouch"));
	}

	@Test
	public void coinBombAndHeartArePickedUpOnceEach() throws Exception {
		start(true, true);
		set(game, "m_multiLevel", 3);
		set(game, "m_multiScore", 100f);
		// Type 1 is a coin: at multiplier level 3 it adds 3 to the score and 1 to the coins.
		place(1);
		frames(2);
		assertEquals(3, rocket().getScore());
		assertEquals(1, rocket().getCoins());

		// Type 2 is a bomb: it drops the level from 3 to 2 and takes 20 health, from 100 to 80.
		place(2);
		frames(2);
		assertEquals(2, get(game, "m_multiLevel"));
		assertEquals(80, rocket().getHealth());

		// Type 3 is a heart: it gives back 10 health, to 90, and leaves the score alone. Each
		// pickup plays its own sound, in the order they were taken.
		place(3);
		frames(2);
		assertEquals(90, rocket().getHealth());
		assertEquals(3, rocket().getScore());
		assertEquals("coin.wav explosion.wav health.wav", sounds());
	}

	@Test
	public void multiplierLevelsUpAndDownWithinOneToTen() throws Exception {
		start(false, true);
		set(game, "m_multiScore", 4990f);
		// 4990 plus 20 reaches 5000, so the level rises to 2 and the meter restarts at 0 rather
		// than keeping the extra 10.
		frames(1); // + 20 from the good blocks over the lines
		assertEquals(2, get(game, "m_multiLevel"));
		assertEquals(0f, (Float) get(game, "m_multiScore"), 0);

		set(game, "m_multiLevel", 10);
		set(game, "m_multiScore", 5000f);
		frames(1);
		// At level 10 a full meter does not raise the level any further, and the two multiplier
		// digits read 1 then 0.
		assertEquals(10, get(game, "m_multiLevel"));
		assertEquals("multiplier 10", "[1, 0]", java.util.Arrays.toString(hud(14, 15)));

		for (final Block block : blocks()) {
			block.setRed(true);
		}
		set(game, "m_multiLevel", 4);
		set(game, "m_multiScore", -1f);
		frames(1); // a drop below zero refills from the level before it falls
		assertEquals(3, get(game, "m_multiLevel"));
		// The meter falls below zero at level 4, so the level drops to 3 and the meter is refilled
		// near full.
		assertEquals(4995f, (Float) get(game, "m_multiScore"), 0);

		set(game, "m_multiLevel", 1);
		place(2);
		frames(1);
		// A bomb at level 1 leaves the level at 1. With music off, no sound is logged at all.
		assertEquals(1, get(game, "m_multiLevel"));
		assertEquals("music off: silent", "", sounds());
	}

	@Test
	public void hudShowsScoreDigitsInOrder() throws Exception {
		start(false, true);
		rocket().setScore(1234567);
		frames(1);
		// The seven score digits read from the most significant, and a shorter score is padded
		// with leading zeros: 40 reads as 0000040.
		assertEquals("[1, 2, 3, 4, 5, 6, 7]", java.util.Arrays.toString(hud(7, 13)));
		rocket().setScore(40);
		frames(1);
		assertEquals("[0, 0, 0, 0, 0, 4, 0]", java.util.Arrays.toString(hud(7, 13)));
	}

	@Test
	public void tiltSteersTheRocketWithinTheCameraUntilTheGameIsDestroyed() throws Exception {
		final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Registering the accelerometer before start lets the game find it and listen to it as it
		// starts.
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		start(false, true);
		final Rocket rocket = rocket();

		// Left edge down (x 3.7) and top edge down (y -2.2): left 3 and up 2 a frame.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 3.7f, -2.2f, 9f }).setTimestamp(1).build());
		frames(1);
		// The rocket starts at 224, 385 and moves left 3 and up 2 in one frame, showing the
		// left-banking sprite while the straight one is hidden.
		assertEquals(221f, rocket.getSprite().getX(), 0);
		assertEquals(383f, rocket.getSprite().getY(), 0);
		assertTrue(((AnimatedSprite) get(rocket, "m_rocketLeftSprite")).isVisible());
		assertFalse(rocket.getSprite().isVisible());

		// A gyroscope event is passed straight to the listener and is ignored. Over 100 frames the
		// last accelerometer reading keeps steering: x hits the floor of 0 instead of 221 - 300,
		// and y goes 383 - 200 to 183.
		game.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
				.setValues(new float[] { -9f, 9f, 0f }).setTimestamp(2).build());
		frames(100);
		assertEquals(0f, rocket.getSprite().getX(), 0);
		assertEquals(183f, rocket.getSprite().getY(), 0);

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { -9.8f, 9.8f, 0f }).setTimestamp(3).build());
		frames(100);
		// Tilting the other way moves the rocket right and down, clamped to the camera less the
		// sprite: 480 - 32 = 448 and 720 - 64 = 656. The right-banking sprite shows.
		assertEquals(448f, rocket.getSprite().getX(), 0);
		assertEquals(656f, rocket.getSprite().getY(), 0);
		assertTrue(((AnimatedSprite) get(rocket, "m_rocketRightSprite")).isVisible());

		controller.pause().stop().destroy();
		// Destroying the activity unregisters the game as a sensor listener.
		assertFalse(shadowOf(sensors).hasListener(game));
	}

	@Test
	public void bombsUntilHealthRunsOutEndTheGameAndTheScoreBecomesTheNextBest() throws Exception {
		start(true, true);
		final Rocket rocket = rocket();
		rocket.setScore(305);
		for (int bomb = 0; bomb < 5; bomb++) {
			place(2);
			frames(1);
		}
		// Five bombs at 20 each empty the 100 health, but the rocket only checks its health when
		// the next frame's update begins, so it is not dead yet.
		assertEquals(0, rocket.getHealth());
		assertFalse(rocket.getDead());

		frames(1); // the rocket explodes: game over after 76 frames of being dead
		final AnimatedSprite explosion = (AnimatedSprite) get(rocket, "m_explosionSprite");
		assertTrue(rocket.getDead());
		assertTrue(explosion.isVisible());
		assertFalse(rocket.getSprite().isVisible());
		// The bomb's explosion sound comes first, then the large explosion sound as the rocket
		// dies.
		assertTrue(sounds().endsWith("explosion.wav large_explosion.wav"));
		frames(3);
		// Each dead frame steps the explosion by one tile, so three frames after death it shows
		// tile 3.
		assertEquals(3, explosion.getCurrentTileIndex());
		frames(71);
		// 75 frames after death, no activity has been started yet.
		assertNull(shadowOf(game).getNextStartedActivity());

		frames(1);
		final Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverScreen.class.getName(), over.getComponent().getClassName());
		// On the 76th dead frame the game over screen starts with the score and the music flag,
		// and the game finishes. Ten more frames start nothing else, so it is started only once.
		assertEquals(305, over.getIntExtra("score", 0));
		assertTrue(over.getBooleanExtra("music", false));
		assertTrue(game.isFinishing());
		frames(10);
		assertNull(shadowOf(game).getNextStartedActivity());

		start(true, true);
		frames(1);
		// A new game shows the last score, 305, as the best in digits 0 to 6.
		assertEquals("[0, 0, 0, 0, 3, 0, 5]", java.util.Arrays.toString(hud(0, 6)));
	}

	@Test
	public void backReturnsToTheTitleWithTheMusicFlag() throws Exception {
		start(false, true);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ScreensTest.assertReturnsToTitle(game);
	}
}
