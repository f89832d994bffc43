package com.veldaro.pocketrocketfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

/**
 * Title screen and launcher activity: the game's name, the music setting and Play. The setting is
 * on at a fresh launch and follows the "music" extra when the game or game over screen returns here.
 */
public class GameTitle extends Activity {

	private CheckBox mMusicCheckBox;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		mMusicCheckBox = (CheckBox) findViewById(R.id.title_music);
		mMusicCheckBox.setChecked(getIntent().getBooleanExtra("music", true));

		findViewById(R.id.title_play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent i = new Intent(GameTitle.this, PocketRocket.class);
				i.putExtra("music", mMusicCheckBox.isChecked());
				startActivity(i);
			}
		});
	}
}
