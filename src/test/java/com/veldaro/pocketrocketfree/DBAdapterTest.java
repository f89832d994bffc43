/*
 * Runs the score database adapter under Robolectric. A new adapter is opened before each test and
 * closed after it, and the first test expects no users, so each test starts from an empty
 * database. The tests cover registering and looking up names, the six per-mode score tables,
 * keeping one row per player per day that is only ever raised, the best score across all days,
 * closing every cursor, and the day a score is filed under.
 */
package com.veldaro.pocketrocketfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
	/**
	 * Each row pairs a mode's table name with its score column. updateScore takes them as table
	 * then column, while getHighScore takes column then table, so the loop below swaps them.
	 */
	private static final String[][] MODES = { { "tblQuickserve", DBAdapter.KEY_QUICKSERVESCORE },
			{ "tblChange", DBAdapter.KEY_CHANGESCORE }, { "tblOrder", DBAdapter.KEY_ORDERSCORE },
			{ "tblNumberserve", DBAdapter.KEY_NUMBERSERVESCORE }, { "tblNumbershot", DBAdapter.KEY_NUMBERSHOTSCORE },
			{ "tblCocktail", DBAdapter.KEY_COCKTAILSCORE } };

	private DBAdapter db;

	@Before
	public void open() {
		// open() returns the adapter itself, so it can be chained onto the constructor; close() in
		// @After ends each test.
		db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void namesAreRegisteredAndLookedUp() {
		assertFalse(db.checkName("ann"));
		assertEquals(0, db.getAllEntries());
		// insertUser returns the new row id, so ids count from 1 in insert order: ann gets 1 and
		// bob gets 2, and getID and getName read those ids back.
		assertEquals(1, db.insertUser("ann"));
		assertEquals(2, db.insertUser("bob"));

		assertTrue(db.checkName("bob"));
		// checkName matches the whole name: "bo", a prefix of "bob", is not found.
		assertFalse(db.checkName("bo"));
		assertEquals(2, db.getAllEntries());
		assertEquals(2, db.getID("bob"));
		assertEquals("ann", db.getName(1));
	}

	@Test
	public void insertUserSeedsTodaysZeroInEveryMode() {
		db.insertUser("ann");
		for (final String[] mode : MODES) {
			// insertUser already wrote a row for today in every mode, so updateScore finds that
			// row and returns true even for a score of 0, and the best stays 0.
			assertTrue(mode[0], db.updateScore("ann", 0, mode[0], mode[1]));
			assertEquals(0, db.getHighScore("ann", mode[1], mode[0]));
		}
	}

	@Test
	public void todaysScoreIsOneRowOnlyRaisedAndTheBestCountsOverAllDays() {
		// With no row for today, updateScore returns false but still saves the score: the 30 that
		// follows is lower, returns true, and the best stays 40.
		assertFalse(db.updateScore("ann", 40, "tblChange", DBAdapter.KEY_CHANGESCORE));
		assertTrue(db.updateScore("ann", 30, "tblChange", DBAdapter.KEY_CHANGESCORE));
		assertEquals(40, db.getHighScore("ann", DBAdapter.KEY_CHANGESCORE, "tblChange"));
		assertTrue(db.updateScore("ann", 55, "tblChange", DBAdapter.KEY_CHANGESCORE));
		assertEquals(55, db.getHighScore("ann", DBAdapter.KEY_CHANGESCORE, "tblChange"));

		final Calendar today = Calendar.getInstance();
		// Calendar.MONTH is zero-based, as the adapter is given it. Year 2001 makes this a past
		// day that shares today's day and month. Its 90 beats today's row, which is raised to 60
		// at the next step, because getHighScore takes the best over all of ann's rows. bob's 99
		// is left out because rows are matched by name.
		db.insertTable("ann", 90, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), 2001,
				DBAdapter.KEY_CHANGESCORE, "tblChange");
		db.insertTable("bob", 99, 1, 1, 2001, DBAdapter.KEY_CHANGESCORE, "tblChange");
		assertTrue(db.updateScore("ann", 60, "tblChange", DBAdapter.KEY_CHANGESCORE));
		assertEquals(90, db.getHighScore("ann", DBAdapter.KEY_CHANGESCORE, "tblChange"));
		// A mode with no rows at all for ann reads as 0.
		assertEquals(0, db.getHighScore("ann", DBAdapter.KEY_QUICKSERVESCORE, "tblQuickserve"));
	}

	@Test
	public void everyLookupAndScoreSaveClosesItsCursors() throws Exception {
		final List<Cursor> cursors = new ArrayList<>();
		// Opens the same database file with a cursor factory that records each cursor it builds.
		// The handle is then put in the adapter's _db field, so every query the adapter makes
		// below goes through the factory.
		final SQLiteDatabase tracked = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("CityDefence").getPath(),
				(database, driver, table, query) -> {
					final Cursor cursor = new SQLiteCursor(driver, table, query);
					cursors.add(cursor);
					return cursor;
				}, SQLiteDatabase.OPEN_READWRITE);
		GameTest.set(db, "_db", tracked);
		db.insertUser("ann");
		db.checkName("ann");
		db.getID("ann");
		db.getName(1);
		db.getHighScore("ann", DBAdapter.KEY_ORDERSCORE, "tblOrder");
		db.updateScore("ann", 5, "tblOrder", DBAdapter.KEY_ORDERSCORE);
		db.updateScore("bob", 5, "tblOrder", DBAdapter.KEY_ORDERSCORE);
		// The seven calls make eight queries between them, and the test expects every resulting
		// cursor to be closed by the time its call returns.
		assertEquals(8, cursors.size());
		for (final Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
		// The test opened this handle itself, so it closes it too.
		tracked.close();
	}

	@Test
	public void aScoreIsSavedUnderTheDayItIsMadeNotTheDayTheAdapterWas() {
		// Moves the adapter's calendar field back one day. The save still lands on the current
		// day: a second adapter finds a row for today and returns true.
		db.c.add(Calendar.DAY_OF_MONTH, -1);
		assertFalse(db.updateScore("ann", 40, "tblOrder", DBAdapter.KEY_ORDERSCORE));
		final DBAdapter today = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		assertTrue(today.updateScore("ann", 30, "tblOrder", DBAdapter.KEY_ORDERSCORE));
		today.close();
	}
}
