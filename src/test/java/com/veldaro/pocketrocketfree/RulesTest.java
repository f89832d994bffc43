/*
 * Tests Background, Block and Collectable directly, outside any activity. Each piece is set up on
 * a one-child Scene, with tile regions cut from one shared 64 by 512 texture, and starts near y
 * 832 so that one or two steps of 2 take it past the bottom. Because the re-rolls on a wrap are
 * random, each case is repeated thousands of times, and the tests check the set of outcomes or
 * bounds on the counts.
 */
package com.veldaro.pocketrocketfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

/** Background, Block and Collectable: wrapping at the bottom and their re-rolls. */
public class RulesTest {
	private static final Texture TEXTURE = new Texture(64, 512, TextureOptions.BILINEAR);

	/**
	 * A column of count tiles, each 64 by 64, one tile wide.
	 */
	private static TiledTextureRegion tiles(final int count) {
		return new TiledTextureRegion(TEXTURE, 0, 0, 64, 64 * count, 1, count);
	}

	@Test
	public void backgroundWrapsPastTheBottomAndRerollsAStarTile() throws Exception {
		final Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			final Background tile = new Background();
			tile.Init(0, 832);
			tile.SetUpSprite(new Scene(1), tiles(5));
			final TiledSprite sprite = (TiledSprite) GameTest.get(tile, "m_Sprite");
			tile.Update(2);
			// From 832, one step of 2 leaves the tile at 834, still not wrapped. The next step
			// moves it to -62, above the top of the field.
			assertEquals(834f, sprite.getY(), 0);
			tile.Update(2);
			assertEquals(-62f, sprite.getY(), 0);
			seen.add(sprite.getCurrentTileIndex());
		}
		// Across 2000 wraps the new tile index covers 1 to 4 and never 0, the first of the five
		// tiles.
		assertEquals(Set.of(1, 2, 3, 4), seen);
	}

	@Test
	public void blocksWrapAtTheBottomAndAreNeverRedBesideARedFlag() {
		final Set<Boolean> leftColours = new HashSet<Boolean>();
		for (int i = 0; i < 200; i++) {
			final Block right = block(false);
			// block() makes every block red first, so a false result here shows the wrap picked
			// the colour again. A right block is never red when the first flag is set.
			right.Update(true, false, 2);
			assertFalse(right.GetRed());
			assertEquals(-62f, right.GetSprite().getY(), 0);

			final Block rightBelow = block(false);
			rightBelow.Update(false, true, 2);
			// A right block is never red when the second flag is set either.
			assertFalse(rightBelow.GetRed());

			final Block left = block(true);
			left.Update(false, true, 2);
			assertFalse(left.GetRed());

			final Block leftFree = block(true);
			// A left block with only the first flag set is still rolled, and over 200 runs it
			// comes out both red and not red.
			leftFree.Update(true, false, 2); // a left block only reads the flag below
			leftColours.add(leftFree.GetRed());
		}
		assertEquals(Set.of(true, false), leftColours);

		final Block moving = block(false);
		// At 830 the block only moves to 832 without wrapping, so it keeps the red it was given.
		moving.Init(416, 830, false);
		moving.setRed(true);
		moving.Update(false, false, 2);
		assertTrue(moving.GetRed());
		assertEquals(832f, moving.GetSprite().getY(), 0);
	}

	private static Block block(final boolean left) {
		final Block block = new Block();
		block.Init(left ? 0 : 416, 832, left);
		block.SetUpSprite(new Scene(1), new TextureRegion(TEXTURE, 0, 0, 64, 64));
		block.setRed(true);
		return block;
	}

	/** Counts of types 0..3 over many wraps at one level with the given neighbours. */
	private static int[] rolls(final int level, final int opposite, final int oppositeDown, final int below) {
		final int[] counts = new int[4];
		for (int i = 0; i < 3000; i++) {
			final Collectable item = new Collectable();
			item.Init(70, 832);
			item.SetUpSprite(new Scene(1), tiles(3));
			item.Update(level, opposite, oppositeDown, below, 2);
			assertEquals(-62f, item.GetSprite().getY(), 0);
			assertTrue(item.isAlive());
			final int type = item.GetType();
			counts[type]++;
			assertEquals(type != 0, item.GetSprite().isVisible());
			assertEquals(type != 0, item.isVisible());
			if (type != 0) {
				assertEquals(new int[] { -1, 0, 2, 1 }[type], item.GetSprite().getCurrentTileIndex());
			}
		}
		return counts;
	}

	@Test
	public void collectablesRollByTheLevelsTableWithNoBombBesideABomb() {
		final int[] level1 = rolls(1, 0, 0, 0);
		final int[] level10 = rolls(10, 0, 0, 0);
		// At level 1 more than two thirds of the rolls are empty. At level 10 few are, and bombs
		// (type 2) and hearts (type 3) are common.
		assertTrue(level1[0] > 2000);
		assertTrue(level10[0] < 300);
		assertTrue(level10[2] > 800);
		assertTrue(level10[3] > 400);

		// A bomb only below the item does not stop bombs. A bomb opposite or diagonally below
		// stops them completely, and coins still come up often when bombs are barred.
		assertTrue(rolls(10, 0, 0, 2)[2] > 800);
		assertEquals(0, rolls(10, 2, 0, 0)[2]);
		assertEquals(0, rolls(10, 0, 2, 0)[2]);
		assertEquals(0, rolls(10, 2, 2, 2)[2]);
		assertTrue(rolls(10, 2, 2, 2)[1] > 800);
	}
}
