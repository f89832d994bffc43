// Stand-in for AndEngine GLES1's Engine: runs the update handlers on the main looper about 30 times a second
// and hands touches on the render surface to the scene in camera units; it renders nothing and plays nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements ITouchController.ITouchEventCallback {
	private static final long FRAME_MILLIS = 33;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private ITouchController mTouchController = new SingleTouchController();
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickMillis;
	private float mSurfaceScaleX;
	private float mSurfaceScaleY;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			onTick();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() throws IllegalStateException {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, call setNeedsSound(true) on the EngineOptions.");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() throws IllegalStateException {
		if (this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, call setNeedsMusic(true) on the EngineOptions.");
		}
		return this.mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/**
	 * Handlers run here on the main looper, at most every 33 ms, and the scene itself is never
	 * updated; AndEngine instead runs them on its own update thread once per frame and updates the
	 * scene as well.
	 */
	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (this.mRunning) {
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	/** A touch on the render surface, in its pixels; the scene gets it in camera units. */
	public boolean onTouch(final View pSurfaceView, final MotionEvent pMotionEvent) {
		// Touches are passed on even while the engine is stopped; AndEngine's Engine.onTouch
		// returns false unless the engine is running.
		this.mSurfaceScaleX = this.mEngineOptions.getCamera().getWidth() / pSurfaceView.getWidth();
		this.mSurfaceScaleY = this.mEngineOptions.getCamera().getHeight() / pSurfaceView.getHeight();
		return this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
	}

	@Override
	public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		return this.mScene.onSceneTouchEvent(new TouchEvent(pSurfaceTouchEvent.getAction(),
				pSurfaceTouchEvent.getX() * this.mSurfaceScaleX, pSurfaceTouchEvent.getY() * this.mSurfaceScaleY));
	}
}
