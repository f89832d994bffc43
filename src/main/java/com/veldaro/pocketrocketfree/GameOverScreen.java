package com.veldaro.pocketrocketfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the score of the run that just ended. The menu button and Back return to the title screen
 * with the music flag the game was played with.
 */
public class GameOverScreen extends Activity {

	private boolean mMusicOn;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);

		mMusicOn = getIntent().getBooleanExtra("music", true);
		((TextView) findViewById(R.id.game_over_score)).setText(getString(R.string.score,
				getIntent().getIntExtra("score", 0)));

		findViewById(R.id.game_over_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				startMenuActivity();
			}
		});
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			startMenuActivity();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	private void startMenuActivity() {
		final Intent i = new Intent(this, GameTitle.class);
		i.putExtra("music", mMusicOn);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(i);
	}
}
