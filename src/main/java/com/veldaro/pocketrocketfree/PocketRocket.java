/*
 * Runs one play session of a rocket game on AndEngine. It loads sounds, textures and a font, and
 * builds a one-layer scene of background tiles, collectables, two columns of blocks, two line
 * sprites, the rocket and a HUD. A per-frame handler registered in onLoadComplete then advances
 * all of them. The accelerometer callback writes tilt into two int fields that the handler passes
 * to the rocket, and two invisible touch areas set leftTouch and rightTouch, which decide whether
 * blocks crossing each line raise or lower the multiplier score. The engine calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in that order, and each later method uses
 * objects the earlier ones create. Once the rocket reports dead, a frame counter leads to
 * startGameOverActivity, which stores the score and hands coins, score and multiplier level to the
 * next screen.
 */
package com.veldaro.pocketrocketfree;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity is both the game's BaseGameActivity and its accelerometer listener, and all game
 * state lives in its fields. The engine's update handler, the touch callbacks and the sensor
 * callback all read and write those fields.
 */
public class PocketRocket extends BaseGameActivity implements SensorEventListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * The camera spans 480 × 720 world units from the origin, and every x/y constant below is in
	 * these units: the HUD from y 650, the line sprites at y 384, the block columns at x 0 and
	 * 416.
	 */
	private static final int CAMERA_HEIGHT = 720;
	
	/**
	 * Ad unit id passed to each AdView this activity creates.
	 */
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	public static final String TAG = "PocketRocketLog";

	public static final String PREFS_NAME = "MyPrefsFile";

	// ===========================================================
	// Fields
	// ===========================================================

	//**** MUSIC & SOUNDS
	private Sound explosionSound;
	private Sound largeExplosionSound;
	private Sound coinSound;
	private Music backgroundMusic;
	private Sound healthSound;
	/**
	 * Read from the launching intent's "music" extra. It gates the background music and the coin,
	 * explosion and health sounds, and it is passed on to the menu and the game over screen.
	 */
	private boolean mMusicOn;
	
	private Camera mCamera;
	private SensorManager sensorManager;
	/**
	 * Latest tilt readings, truncated to int by onSensorChanged. X holds the sensor's values[1]
	 * and Y its values[0], and the frame handler passes both to the rocket on each frame.
	 */
	private int accellerometerSpeedX = 0;
	private int accellerometerSpeedY = 0;
	
	// GAMEOVER TIMER
	private int timer = 0;
	/**
	 * timer counts frames after the rocket dies. The game over screen starts when it reaches 76.
	 */
	private boolean timerOn = false;

	private Handler mHandler = new Handler();

	//**** FLING RIGHT/LEFT BUTTON VARIABLES
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private boolean m_leftDown = false;
	private boolean m_rightDown = false;
	private Fling m_fling;
	
	//**** HUD HEALTH, SCORE, MULTI, SPEED VARIABLES
	private int mMainHudX = 0;
	/**
	 * The main and under-main HUD panels both start at y 650, which leaves them the bottom 70
	 * units of the 720-high camera.
	 */
	private int mMainHudY = 650;

	private int mUnderMainHUDX = 0;
	private int mUnderMainHUDY = 650;

	/**
	 * Health bar x is recomputed every frame from the rocket's health. The bar slides right from
	 * mHUDBarStart (47) by up to mHUDBarHealthLength (207) units at full health.
	 */
	private float mHUDBarHealthX = 47;
	private int mHUDBarHealthY = 652;
	private float mHUDBarHealthLength = 207;
	
	/**
	 * Multiplier bar x is 47 plus m_multiScore, scaled so that a full m_maxMultiScore moves the
	 * bar 342 units.
	 */
	private float mHUDBarMultiX = 47;
	private int mHUDBarMultiY = 687;
	private float mHUDBarMultiLength = 342;

	private int mScoreHUDX = 0;
	private int mScoreHUDY = 0;

	private float mHUDBarStart = 47;
	private float mHUDBarMultiStart = 47;
	/**
	 * mHighScore is read once from the database in onLoadScene, so the high score shown stays
	 * fixed for the session even after the current score passes it.
	 */
	private int mHighScore = 0;
	private int m_HighScore = 0;

	/**
	 * Database helper built with this activity as its context. Each use opens it around a single
	 * read or write and closes it again.
	 */
	DBAdapter _db = new DBAdapter(this);
	/**
	 * playerName keys both the high score read in onLoadScene and the row written in
	 * startGameOverActivity.
	 */
	private String playerName = "player";
	private int playerId = 1;
	private int gameType = 0;
	private int difficulty = 0;

	private int m_multiPlus = 11; //on swipe done well multiplier plus
	private int m_multiMinus = 9; //on swipe done poorly multiplier minus
	/**
	 * The multiplier score fills up to m_maxMultiScore, then resets to 0 and raises m_multiLevel
	 * by one. At the end of each frame m_multiLevel is clamped to 1..m_maxMultiLevel.
	 */
	private float m_maxMultiScore = 5000;
	private float m_multiScore = 0;
	/**
	 * Starts at 1. Each coin adds 1 × m_multiLevel to the score, so at level 4 a coin is worth 4.
	 */
	private int m_multiLevel = 1;
	private int m_maxMultiLevel = 10;			

	// ***** FONT
	private Texture mFontTexture;
	private Font mFont;

	//**** HUD VARIABLES
	private Scene scene;
	/**
	 * Gameplay objects are created in onLoadResources and given sprites in onLoadScene. The three
	 * arrays are sized in the constructor from the position tables.
	 */
	private Rocket m_rocket;
	private Collectable[] m_collectable; 
	private Block[] m_blockArray;
	private Background[] m_background;
	private Sprite mMainHud;
	private Sprite mScoreHUD;
	private Sprite mUnderMainHUD;
	private Sprite mHUDBarMulti;
	private Sprite mHUDBarHealth;
	/**
	 * 18 digit tiles: 0–6 show the high score, 7–13 the score, 14–15 the multiplier level and
	 * 16–17 the speed. In each group the highest index holds the ones digit.
	 */
	private TiledSprite[] mHUDNumTiledSprite;
	/**
	 * Blocks are tested against these line sprites: A at (0, 384) for the left column and B at
	 * (240, 384) for the right. The touch handlers switch a line to tile 3 while its side is
	 * pressed and back to tile 0 on release.
	 */
	private AnimatedSprite mLineSpriteA;
	private AnimatedSprite mLineSpriteB;


	//**** TEXTURE REGION VARIABLES - ROCKET
	private int rocketX = 224;
	/**
	 * Start position handed to Rocket.Init.
	 */
	private int rocketY = 385;
	
	
	// ****** BLOCK
	private Sprite mBlockSprite;
	/**
	 * One block sprite is attached at (blockX, blockY) in onLoadScene. The two block columns get
	 * their sprites from Block.SetUpSprite with the same region.
	 */
	private Texture mBlockTexture;
	private TextureRegion mBlockTextureRegion;
	private float blockX = 0;
	private float blockY = 0;
	
	// ****** LINE SPRITES
	private float lineAX = 0;
	private float lineAY = 384;
	private float lineBX = 240;
	private float lineBY = 384;
	

	// *****COIN
	private Texture mCoinTexture;
	private TiledTextureRegion mCoinTextureRegion;

	// ***** BASIC ICONS - NUM
	private Texture mNumIconTexture;
	private TiledTextureRegion mNumIconTextureRegion;

	// ***** BACKGROUND
	private Texture mBackgroundTexture;
	private TiledTextureRegion mBackgroundTextureRegion;

	// ****** BLANK BUTTON
	private Texture mBlankButtonTexture;
	private TextureRegion mBlankButtonTextureRegion;
	
	/**
	 * Set by the invisible touch areas, true from ACTION_DOWN until ACTION_UP on that half. While
	 * a side is true, blocks crossing that side's line neither raise nor lower the multiplier
	 * score.
	 */
	private boolean leftTouch = false;
	private boolean rightTouch = false;

	// ****** LINE AND LINE BUTTON
	private Texture mLineTexture;
	private TiledTextureRegion mLineTextureRegion;
	/**
	 * Two strips of 1 × 5 tiles in one texture, cut at x 0 and x 240, for line A and line B.
	 */
	private TiledTextureRegion mLineBTextureRegion;

	// **** HUD TEXTURE REGIONS
	private Texture mHUDTexture;
	/**
	 * Four HUD images are packed into one 512 × 512 texture at y 0, 100, 200 and 300, so each
	 * image must fit in its 100-pixel band or it overlaps the next. The bar region backs both the
	 * health bar and the multiplier bar.
	 */
	private TextureRegion mMainHudTextureRegion;
	private TextureRegion mScoreHUDTextureRegion;
	private TextureRegion mUnderMainHUDTextureRegion;
	private TextureRegion mHUDBarTextureRegion;

	
	// ******* COLLECTABLE VARIABLES
	private int[] m_collectXPos = {70,70,70,70,70,70,70,70,70,70,70,70,70,70,
			139,139,139,139,139,139,139,139,139,139,139,139,139,139,
			208,208,208,208,208,208,208,208,208,208,208,208,208,208,
			277,277,277,277,277,277,277,277,277,277,277,277,277,277,
			346,346,346,346,346,346,346,346,346,346,346,346,346,346};
	/**
	 * The collectable slot grid has 5 columns (x 70, 139, 208, 277, 346) of 14 rows (y 0 to 832 in
	 * steps of 64). The 70 slots are in column-major order, so slot i is column i / 14 and row i %
	 * 14. The frame handler relies on this layout when it looks up neighbours at i − 14 and i + 1.
	 */
	private int[] m_collectYPos = {0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832};
	/**
	 * Block grid: the left column is at x 0 (slots 0–13) and the right column at x 416 (slots
	 * 14–27), with 14 rows each at the same y steps. Slots i and i + 14 share a row.
	 */
	private int[] m_blockXPos = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			416,416,416,416,416,416,416,416,416,416,416,416,416,416};
	private int[] m_blockYPos = {0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832};
	/**
	 * Background grid: 7 columns (x 0 to 405) of 14 rows, 98 tiles in all, in column-major order
	 * like the other tables.
	 */
	private int[] m_backgroundXPos = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			70,70,70,70,70,70,70,70,70,70,70,70,70,70,
			139,139,139,139,139,139,139,139,139,139,139,139,139,139,
			208,208,208,208,208,208,208,208,208,208,208,208,208,208,
			277,277,277,277,277,277,277,277,277,277,277,277,277,277,
			346,346,346,346,346,346,346,346,346,346,346,346,346,346,
			405,405,405,405,405,405,405,405,405,405,405,405,405,405};
	private int[] m_backgroundYPos = {0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832,0,
			64,128,192,256,320,384,448,512,576,640,704,768,832};

	private int goalX = 0;
	private int goalY = 0;
	private boolean win = false;
	/**
	 * The whole frame handler runs only while beginGame is true. It starts true.
	 */
	private boolean beginGame = true;

	long millis = 0;
	/**
	 * seconds grows by 0.09375 on each call of the update handler, whatever the real elapsed time.
	 */
	float seconds = 0;

	
	// ===========================================================
	// Constructors && STARTER METHODS
	// ===========================================================
	
	public PocketRocket() {
		// The arrays are sized from the position tables (98 backgrounds, 28 blocks, 70
		// collectables), so adding or removing table entries resizes them. The frame handler's
		// neighbour indexing still assumes 14 rows per column. The elements themselves are created
		// in onLoadResources.
		m_background = new Background[m_backgroundXPos.length];
		m_blockArray = new Block[m_blockXPos.length];
		m_collectable = new Collectable[m_collectXPos.length];
	}

	protected int getLayoutID() {
		return R.layout.main;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	long mStartTime;


	/**
	 * Builds a fullscreen portrait engine with music and sound turned on and the 480 × 720 camera.
	 * A RatioResolutionPolicy keeps the 480:720 ratio on any screen. It also tries to install
	 * multi-touch, which the game needs so both halves can be held at once. Without multi-touch
	 * only a toast is shown, and the engine keeps its default single-touch controller. An AdView
	 * is also created here and asked to load an ad.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		AdView adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		adView.setVerticalGravity(Gravity.BOTTOM);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		final Engine mEngine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));
		// MultiTouch

		try {
			// isSupported covers devices that lack the hardware, and the MultiTouchException catch
			// covers Android versions whose API lacks it. Both paths only show a toast, and the
			// engine is still returned.
			if (MultiTouch.isSupported(this)) {
				mEngine.setTouchController(new MultiTouchController());
			} else {
				Toast.makeText(
						this,
						"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)",
						Toast.LENGTH_LONG).show();
			}
		} catch (final MultiTouchException e) {
			Toast.makeText(
					this,
					"Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)",
					Toast.LENGTH_LONG).show();
		}

		return mEngine;
	}

	/**
	 * Loads every sound, texture and font and creates the game objects. It runs before
	 * onLoadScene, which attaches sprites using the regions and objects built here.
	 */
	@Override
	public void onLoadResources() {
		m_fling = new Fling();
		// The launching intent must carry extras. A missing "music" key reads as false, which
		// turns off the music and the sound effects.
		mMusicOn = getIntent().getExtras().getBoolean("music");
		// All sound effects load from the mfx/ folder under assets.
		SoundFactory.setAssetBasePath("mfx/");

		// Each of the five audio loads is wrapped on its own, so one missing asset does not stop
		// the rest. A failed load prints the trace and leaves its field null, and play is later
		// called on these fields whenever mMusicOn is true.
		try {
			this.explosionSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"explosion.wav");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.largeExplosionSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"large_explosion.wav");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.coinSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"coin.wav");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			this.healthSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"health.wav");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		MusicFactory.setAssetBasePath("mfx/");

		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this,
					"background_music.wav");
			// Looping is set once here, so the single play() in onLoadScene keeps the music going
			// for the whole session.
			this.backgroundMusic.setLooping(true);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// ***ROCKET***//
		
		
		m_rocket = new Rocket();
		// The rocket gets the engine, four sprite names and its start position (224, 385).
		m_rocket.Init(this, mEngine, getString(R.string.sprite_tiledrocket), getString(R.string.sprite_explosion), getString(R.string.sprite_tiledrocketleft), getString(R.string.sprite_tiledrocketright), rocketX, rocketY);

		// The blank button image backs both invisible touch areas. Its size decides how much of
		// each half can be touched.
		mBlankButtonTexture = new Texture(1024, 1024, TextureOptions.BILINEAR);
		this.mBlankButtonTextureRegion = TextureRegionFactory.createFromAsset(this.mBlankButtonTexture, this, getString(R.string.sprite_blankbutton), 0, 0);

		// ***HUD***//
		this.mHUDTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		this.mMainHudTextureRegion = TextureRegionFactory.createFromAsset(
				this.mHUDTexture, this, getString(R.string.sprite_mainhud), 0, 0);
		this.mUnderMainHUDTextureRegion = TextureRegionFactory
				.createFromAsset(this.mHUDTexture, this, getString(R.string.sprite_undermainhud), 0,
						100);
		this.mHUDBarTextureRegion = TextureRegionFactory
				.createFromAsset(this.mHUDTexture, this, getString(R.string.sprite_hudbar), 0,
						200);
		this.mScoreHUDTextureRegion = TextureRegionFactory.createFromAsset(
				this.mHUDTexture, this, getString(R.string.sprite_scorehud), 0, 300);

		mEngine.getTextureManager().loadTexture(this.mHUDTexture);

		// ***COLLECT***//

		this.mBlockTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		this.mBlockTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBlockTexture, this, getString(R.string.sprite_block), 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBlockTexture);

		this.mCoinTexture = new Texture(128, 128, TextureOptions.BILINEAR);
		// The coin sheet is cut into 1 column × 3 rows of tiles.
		this.mCoinTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mCoinTexture, this, getString(R.string.sprite_tiledcollectables), 0, 0, 1,
				3);
		mEngine.getTextureManager().loadTexture(this.mCoinTexture);

		// ***LINE***//

		this.mLineTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		this.mLineTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mLineTexture, this, getString(R.string.sprite_tiledline), 0, 0, 1, 5);
		this.mLineBTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mLineTexture, this, getString(R.string.sprite_tiledline2), 240, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(this.mLineTexture);

		// A 32 × 512 strip cut into 11 rows. CalculateHUDNum picks row d for digit d, so only rows
		// 0–9 are used.
		this.mNumIconTexture = new Texture(32, 512, TextureOptions.BILINEAR);
		this.mNumIconTextureRegion = TextureRegionFactory
				.createTiledFromAsset(this.mNumIconTexture, this, getString(R.string.sprite_basic_icons_tilednumicon),
						0, 0, 1, 11);
		mEngine.getTextureManager().loadTexture(this.mNumIconTexture);

		// ***BACKGROUND***//

		this.mBackgroundTexture = new Texture(64, 512, TextureOptions.BILINEAR);
		this.mBackgroundTextureRegion = TextureRegionFactory
				.createTiledFromAsset(this.mBackgroundTexture, this, getString(R.string.sprite_spacetiles),
						0, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(this.mBackgroundTexture);
		
		// Each background tile takes its x and y from the same index of the two position tables.
		for (int i = 0; i < m_background.length; i++) {
			m_background[i] = new Background();
			m_background[i].Init(m_backgroundXPos[i],m_backgroundYPos[i]);
		}
		
		for (int i = 0; i < m_collectable.length; i++) {
			m_collectable[i] = new Collectable();
			m_collectable[i].Init(m_collectXPos[i],m_collectYPos[i]);
		}
		
		for (int i = 0; i < m_collectable.length; i++) {
			m_collectable[i] = new Collectable();
			m_collectable[i].Init(m_collectXPos[i],m_collectYPos[i]);
		}
		
		// The first 14 blocks (left column, x 0) get true as their third Init argument, and the
		// right column gets false.
		for (int i = 0; i < m_blockArray.length; i++) {
			if (i < 14)
			{
				m_blockArray[i] = new Block();
				m_blockArray[i].Init(m_blockXPos[i],m_blockYPos[i], true);
			}
			else {
				m_blockArray[i] = new Block();
				m_blockArray[i].Init(m_blockXPos[i],m_blockYPos[i], false);
			}
		}

		//**************FONT TEXTURE**************//
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		// Bold default typeface at size 35, antialiased, in black. Both the texture and the font
		// have to be registered with the engine's managers before text can be drawn with them.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 35f, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
	}

	/**
	 * Registers the accelerometer, reads the stored high score and builds the scene. Everything is
	 * attached to the single layer made by new Scene(1), and attach order is draw order:
	 * background, block sprite, collectables, blocks, lines, rocket, then the HUD, so later items
	 * draw over earlier ones. The two touch buttons are attached to the scene itself, after that
	 * layer.
	 */
	@Override
	public Scene onLoadScene() {

		// The listener stays registered until onDestroy. SENSOR_DELAY_GAME gives
		// readings often enough to steer each frame.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(0f, 0f, 0f));

	//**************SQL HIGH SCORE GRAB*************************************//
		
		_db.open();
		// Reads the stored score for playerName from tblQuickserve, keeps it in mHighScore for the
		// HUD, and closes the database straight after.
		mHighScore = _db.getHighScore(playerName, DBAdapter.KEY_QUICKSERVESCORE, "tblQuickserve");
		_db.close();
	//**************END SQL HIGH SCORE GRAB*************************************//	
		
	//***** BACKGROUND SPRITE SETUP
		
		for (int i = 0; i < m_background.length; i++) {
			// Each background gets its own clone of the tiled region. In this engine a TiledSprite
			// stores its current tile on its region, so sprites sharing one region would all show
			// the same frame.
			m_background[i].SetUpSprite(scene, mBackgroundTextureRegion.clone());
		}
		
		//***** BLOCK SPRITE SETUP
		
				this.mBlockSprite = new Sprite(blockX, blockY, this.mBlockTextureRegion);
				scene.getFirstChild().attachChild(this.mBlockSprite);
	
		//***** COLLECTABLES  SPRITE SETUP
				
		for (int i = 0; i < m_collectable.length; i++) {
			// Collectables get clones for the same reason as the backgrounds. The blocks below
			// share the plain block region, which has no tiles.
			m_collectable[i].SetUpSprite(scene, mCoinTextureRegion.clone());
		}
		
		//***** BLOCK SPRITE SETUP
						
		for (int i = 0; i < m_blockArray.length; i++) {
			m_blockArray[i].SetUpSprite(scene, mBlockTextureRegion);
		}
		

		// ******* LINE SPRITE *******//
		mLineSpriteA = new AnimatedSprite(lineAX, lineAY, this.mLineTextureRegion.clone());
		scene.getFirstChild().attachChild(mLineSpriteA);
		
		mLineSpriteB = new AnimatedSprite(lineBX, lineBY, this.mLineBTextureRegion.clone());
		scene.getFirstChild().attachChild(mLineSpriteB);

		m_rocket.SetUpSprite(scene);
		
		// The health bar and the multiplier bar both use the bar region and start at x 47. The
		// frame handler moves them along x.
		this.mMainHud = new Sprite(mMainHudX, mMainHudY,
				this.mMainHudTextureRegion);
		this.mUnderMainHUD = new Sprite(mUnderMainHUDX, mUnderMainHUDY,
				this.mUnderMainHUDTextureRegion);
		this.mHUDBarHealth = new Sprite(mHUDBarHealthX, mHUDBarHealthY,
				this.mHUDBarTextureRegion);
		this.mHUDBarMulti = new Sprite(mHUDBarMultiX,mHUDBarMultiY,
				this.mHUDBarTextureRegion);
		this.mScoreHUD = new Sprite(mScoreHUDX, mScoreHUDY,
				this.mScoreHUDTextureRegion);
				
		// Attach order sets the layering: the score panel, the under-main panel, both bars, then
		// the main panel last so it draws above the bars it overlaps.
		scene.getFirstChild().attachChild(this.mScoreHUD);
		
		scene.getFirstChild().attachChild(this.mUnderMainHUD);
		scene.getFirstChild().attachChild(this.mHUDBarHealth);
		scene.getFirstChild().attachChild(this.mHUDBarMulti);
		scene.getFirstChild().attachChild(this.mMainHud);

		//****** HUD TEXT
		
		this.mHUDNumTiledSprite = new TiledSprite[18];
		//HIGH SCORE TEXT
		this.mHUDNumTiledSprite[0] = new TiledSprite(256, 2, 32, 32,
				this.mNumIconTextureRegion);
		// Digit sprites are 32 × 32 and step 32 in x. Index 0 uses the original region and every
		// other index a clone, so each digit keeps its own tile.
		this.mHUDNumTiledSprite[1] = new TiledSprite(288, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[2] = new TiledSprite(320, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[3] = new TiledSprite(352, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[4] = new TiledSprite(384, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[5] = new TiledSprite(416, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[6] = new TiledSprite(448, 2, 32, 32,
				this.mNumIconTextureRegion.clone());
		
		//SCORE TEXT
		this.mHUDNumTiledSprite[7] = new TiledSprite(256, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		// Score digits repeat the x positions 256–448, one row lower at y 36.
		this.mHUDNumTiledSprite[8] = new TiledSprite(288, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[9] = new TiledSprite(320, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[10] = new TiledSprite(352, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[11] = new TiledSprite(384, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[12] = new TiledSprite(416, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[13] = new TiledSprite(448, 36, 32, 32,
				this.mNumIconTextureRegion.clone());
		
		//MULTIPLIER TEXT
		this.mHUDNumTiledSprite[14] = new TiledSprite(416, 686, 32, 32,
				this.mNumIconTextureRegion.clone());
		// The multiplier digits sit at y 686, on the multiplier bar's row. The speed digits below
		// sit at y 652, on the health bar's row.
		this.mHUDNumTiledSprite[15] = new TiledSprite(448, 686, 32, 32,
				this.mNumIconTextureRegion.clone());
		
		//SPEED TEXT
		this.mHUDNumTiledSprite[16] = new TiledSprite(352, 652, 32, 32,
				this.mNumIconTextureRegion.clone());
		this.mHUDNumTiledSprite[17] = new TiledSprite(384, 652, 32, 32,
				this.mNumIconTextureRegion.clone());
	
		// All 18 digits are attached after the HUD panels, so they draw over them.
		for (int i = 0; i < this.mHUDNumTiledSprite.length; i++) {
			scene.getFirstChild().attachChild(this.mHUDNumTiledSprite[i]);
		}

		// Left area at (0, 0) and right area at (240, 0). The right one starts at half of the
		// 480-wide camera.
		addLeftButton(scene, 0, 0, mBlankButtonTextureRegion, 0);
		addRightButton(scene, 240, 0, mBlankButtonTextureRegion, 0);

		// Music starts only when the menu passed music on. Looping, set in onLoadResources, keeps
		// it playing.
		if (mMusicOn) {
			this.backgroundMusic.play(); // play background music
											// continuously when game loads.
		}

		// This scene-level listener returns true for every event and acts on none of them. Input
		// goes through the two buttons' registered touch areas.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			private int myEventAction;
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				myEventAction = pSceneTouchEvent.getAction();

				switch (myEventAction) {
				default:
					break;
				}

				return true;
			}

		});
		
		return scene;
	}

	/**
	 * Replaces the default content view with a FrameLayout that holds the render surface filling
	 * the screen and a banner ad along the bottom. Views added later draw on top, so the ad is
	 * added after the surface.
	 */
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		final AdView adView = new AdView(this, AdSize.BANNER,
				MY_AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT, 
		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		
		// 50 dp converted to pixels for this screen, then halved for the ad's top margin. At
		// density 1.5 that is 75 px, so the margin is 37 after integer division.
		int paddingoffset = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		adViewLayoutParams.topMargin = paddingoffset/2;

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		// Marks the emulator as a test device for this ad request.
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(request);

		// The engine is the surface's renderer, so the game draws into this view. Its layout
		// params come from the base class, so the surface keeps the size the resolution policy
		// gives it.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}

		
		
	/**
	 * Runs once the scene is ready. It requests an ad on a new AdView and registers the per-frame
	 * handler that drives the game.
	 */
	@Override
	public void onLoadComplete() {
		final AdView adView = new AdView(this, AdSize.BANNER,
				MY_AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		this.mEngine.registerUpdateHandler(new IUpdateHandler() {

			
			@Override
			public void reset() {

			}

			// Every change below is a fixed amount per call, independent of pSecondsElapsed, so
			// the game speed follows the frame rate.
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				
				if (beginGame)
				{
				seconds += .09375;

				// The rocket is updated first, with this frame's tilt, the large explosion sound
				// and the music flag. Its dead state is read right after, so a death in this call
				// already stops the movement below in the same frame.
				m_rocket.Update(accellerometerSpeedX, accellerometerSpeedY, largeExplosionSound, mMusicOn);
				
				// *********************// BEGIN ONLY IF ROCKET IS ALIVE...
				if (m_rocket.getDead() == false) {
				
					// Backgrounds, collectables and blocks all move by the rocket's current speed.
					for (int i = 0; i < m_background.length; i++) {
						m_background[i].Update(m_rocket.getSpeed());
					}
					
					// **********COLLECTABLES MOVEMENT 
					for (int i = 0; i < m_collectable.length; i++)
					{
						// Slots 0–13 (x 70) get 0 for all three neighbour types.
						if (i < 14)
						{ // First row of coins
							if (i == 13)
							{
								m_collectable[i].Update(m_multiLevel,0,0,0,m_rocket.getSpeed());
							}
							else
							{
								m_collectable[i].Update(m_multiLevel,0,0,0,m_rocket.getSpeed());
							}
						}
						else if(i < 28)
						{// Second row of coins
							// For slot i in a later column, the three types passed are the
							// previous column's same row (i − 14), the previous column's next row
							// (i − 13) and this column's next row (i + 1). The bottom slot wraps
							// its next row to row 0, so slot 27 passes 13, 0 and 14. Slots update
							// in index order, so the previous column has already been updated this
							// frame while i + 1 has not.
							if (i == 27)
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[0].GetType(),m_collectable[i - 14 + 1].GetType(),m_rocket.getSpeed());
							}
							else 
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[i - 14 + 1].GetType(),m_collectable[i + 1].GetType(),m_rocket.getSpeed());
							}
						}
						else if(i < 42)
							{// Third row of coins
								if (i == 41)
								{
									m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[14].GetType(),m_collectable[i - 14 + 1].GetType(), m_rocket.getSpeed());
								}
								else 
								{
									m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[i - 14 + 1].GetType(),m_collectable[i + 1].GetType(),m_rocket.getSpeed());
								}
							}
						else if(i < 56)
						{//Fourth row of coins
							if (i == 55)
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[28].GetType(),m_collectable[i - 14 + 1].GetType(),m_rocket.getSpeed());
							}
							else 
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[i - 14 + 1].GetType(),m_collectable[i + 1].GetType(),m_rocket.getSpeed());
							}
							
						}
						else if(i < 70)
						{//Fifth row of coins
							if (i == 69)
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[42].GetType(),m_collectable[i - 14 + 1].GetType(),m_rocket.getSpeed());
							}
							else 
							{
								m_collectable[i].Update(m_multiLevel,m_collectable[i - 14].GetType(),m_collectable[i - 14 + 1].GetType(),m_collectable[i + 1].GetType(),m_rocket.getSpeed());
							}
						}
						else
						{
							m_collectable[i].Update(m_multiLevel,0,0,0,m_rocket.getSpeed());
						}	
					}
					
					// **********BLOCKS MOVEMENT 
					for (int i = 0; i < m_blockArray.length; i++) {
						// Slots 0–13 form the left column and are tested against line A.
						if (i < 14)// FIRST 14
						{
							// ******* LEFT SIDE
							if (m_blockArray[i].GetSprite().collidesWith(mLineSpriteA))
							{

								// Scoring happens only while this side is not held. The collision
								// is checked on every frame, so a block that overlaps the line for
								// several frames scores on each of those frames.
								if (!leftTouch) {
									if (m_blockArray[i].GetRed()) // red block while the left button is not held
									{

										// A red block costs m_multiMinus + 2 × level, e.g. 9 + 6 =
										// 15 at level 3. The cost is skipped once the score is 0
										// or below, but a single cost can still take the score
										// below 0, and the level-down rule after the loops handles
										// that.
										if (m_multiLevel > 0 && m_multiScore > 0) {
											m_multiScore = m_multiScore - (m_multiMinus + (m_multiLevel * 2));
										}
										
										
									} else if (!m_blockArray[i].GetRed() && m_multiScore < m_maxMultiScore && m_multiLevel < m_maxMultiLevel) // good block while the left button is not held
									{
										// A non-red block adds m_multiPlus − level, e.g. 11 − 3 =
										// 8 at level 3, so gains shrink as the level rises.
										// Nothing is added once the bar is full or the level is at
										// its maximum.
										m_multiScore = m_multiScore + (m_multiPlus - m_multiLevel);
									}
								}
							}
							
							if (i == 13) // last block wraps to the first block of the other column
							{
								// Left block i passes the red state of the right column's same row
								// (i + 14) and next row (i + 15). Block 13 wraps to block 14, the
								// right column's first row.
								m_blockArray[i].Update(m_blockArray[i+14].GetRed(),m_blockArray[14].GetRed(),m_rocket.getSpeed());
							}
							else
							{
								m_blockArray[i].Update(m_blockArray[i+14].GetRed(),m_blockArray[i+14 + 1].GetRed(),m_rocket.getSpeed());
							}
						} else {
							//**** RIGHT SIDE
							if (m_blockArray[i].GetSprite().collidesWith(mLineSpriteB)) {
								if (!rightTouch) {
									if (m_blockArray[i].GetRed()) // red block while the right button is not held
									{

										if (m_multiLevel > 0 && m_multiScore > 0) {
											m_multiScore = m_multiScore - (m_multiMinus + (m_multiLevel * 2));
										}

									} else if (!m_blockArray[i].GetRed() && m_multiScore < m_maxMultiScore && m_multiLevel < m_maxMultiLevel) // good block while the right button is not held
									{

										m_multiScore = m_multiScore + (m_multiPlus - m_multiLevel);
									}
								}
							}
							if (i == 27) // last block wraps to the first block of the other column
							{
								// Right block i passes the left column's same row (i − 14) and
								// next row (i − 13), and block 27 wraps to block 0. The left
								// column was updated earlier in this loop, so these values are
								// already from this frame.
								m_blockArray[i].Update(m_blockArray[i-14].GetRed(),m_blockArray[0].GetRed(),m_rocket.getSpeed());
							}
							else 
							{
								m_blockArray[i].Update(m_blockArray[i-14].GetRed(),m_blockArray[i-14 + 1].GetRed(),m_rocket.getSpeed());
							}
							
						}
						
						// ****** BOTH BUTTONS HELD DRAINS THE MULTIPLIER
						if (leftTouch && rightTouch) {
							// This test sits inside the block loop, so holding both sides takes 1
							// off per block, 28 in total each frame.
							m_multiScore = m_multiScore - 1;
						}
						

					}
				} // if rocket not dead statement

					// ******** COLLECTABLES HANDLING + PICKUP

					for (int i = 0; i < m_collectable.length; i++) {
						// Pickup runs outside the alive check, so it still applies after the
						// rocket dies. An item counts only if it is visible, overlaps the rocket,
						// is alive and has a non-zero type. Each branch calls setAlive(false), so
						// while isAlive stays false the same item cannot be collected again.
						if (m_collectable[i].isVisible() == true) {
							if (m_collectable[i].GetSprite().collidesWith(
									m_rocket.getSprite())) {
									if (m_collectable[i].isAlive() && m_collectable[i].GetType() != 0) {
											
										// Type 1 adds a coin and 1 × level to the score, e.g. 5
										// points at level 5.
										if (m_collectable[i].GetType() ==1)
										{//DIAMOND (COINS)
										
											if(mMusicOn)
											{coinSound.play();}
											m_collectable[i].setAlive(false);
											m_rocket.setCoins(m_rocket.getCoins() + 1);
											m_rocket.setScore(m_rocket.getScore() + (1 * m_multiLevel));
											
										} else if (m_collectable[i].GetType() == 2) { //Bombs
											
											if(mMusicOn)
											{explosionSound.play();}
											m_collectable[i].setAlive(false);
											// Type 2 drops the level by one, and the clamp below
											// keeps it at 1 or more. It also takes 20 health when
											// health is above 0, so health can end below 0, e.g.
											// 10 − 20 = −10.
											m_multiLevel = m_multiLevel - 1;
											
											if (m_rocket.getHealth() > 0) {m_rocket.setHealth(m_rocket.getHealth() - 20);}
											

										} else if (m_collectable[i].GetType() == 3) { //hearts
											if(mMusicOn)
											{healthSound.play();}
											m_collectable[i].setAlive(false);
											// Type 3 adds 10 health when health is below the
											// maximum, so health can end above the maximum by up
											// to 9, e.g. 95 + 10 = 105 with a maximum of 100.
											if (m_rocket.getHealth() < m_rocket.getMaxHealth()) {m_rocket.setHealth(m_rocket.getHealth() + 10);}
										}
									}
								}
							}
						}

					// Level-up: a full bar resets to 0 and raises the level by one, at most one
					// level per frame.
					if (m_multiScore >= m_maxMultiScore) {
						m_multiScore = 0;
						m_multiLevel = m_multiLevel + 1;
					}
					// Level-down: a negative score with a level above 1 refills the bar to
					// m_maxMultiScore − m_multiMinus + level, using the level before it drops. At
					// level 4 the score becomes 5000 − 9 + 4 = 4995 and the level drops to 3. At
					// level 1 a negative score is left as it is.
					if (m_multiScore < 0 && m_multiLevel > 1) {
						m_multiScore = m_maxMultiScore - m_multiMinus + m_multiLevel;
						m_multiLevel = m_multiLevel - 1;
					}

					// Clamps the level to 1..10 after the bombs and the level changes above.
					if (m_multiLevel > m_maxMultiLevel) {
						m_multiLevel = m_maxMultiLevel;
					}
					if (m_multiLevel < 1) {
						m_multiLevel = 1;
					}

					// HUD BAR - HEALTH
					mHUDBarHealthX = mHUDBarStart + (m_rocket.getHealth() * (mHUDBarHealthLength / m_rocket.getMaxHealth()) );

					// HUD BAR - MULTI
					mHUDBarMultiX = mHUDBarMultiStart + (m_multiScore * (mHUDBarMultiLength / m_maxMultiScore));

					// Update bars & numbers (high score, score, multiplier,
					// speed)
					mHUDBarHealth.setPosition(mHUDBarHealthX, mHUDBarHealthY);
					// Both bars move from x 47. Health x = 47 + health × 207 / maxHealth, so half
					// health gives 150.5. Multi x = 47 + m_multiScore × 342 / 5000, so 2500 gives
					// 218. A negative multiplier score puts the bar left of 47.
					mHUDBarMulti.setPosition(mHUDBarMultiX, mHUDBarMultiY);
					// The digits are redrawn every frame, whether the rocket is alive or dead.
					CalculateHUDNum(mHUDNumTiledSprite);
				
				// ****** ROCKET IS DEAD
				if (m_rocket.getDead() == true) { 	// Rocket dead statement
					// After death the counter goes up by one each frame, and at exactly 76 frames
					// the game over screen starts.
					timerOn = true;
					timer++;

					timerOn = true;

					if (timer == 76) {
						startGameOverActivity();
					
					}
				}// Rocket dead statement

				}
			}
			
		});
	}

	/**
	 * Back on key-down returns to the menu and consumes the event. Every other key goes to the
	 * base class.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			startMenuActivity();

			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	/**
	 * Goes to GameTitle carrying the music flag. CLEAR_TOP removes the activities above an
	 * existing GameTitle in the task, and finish() closes this game so back does not return to it.
	 */
	private void startMenuActivity() {
		final Intent i = new Intent(this, GameTitle.class);
		i.putExtra("music", mMusicOn);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(i);
	}
	
	//************SENSORS*******************//

	@Override
	protected void onDestroy() {
		// sensorManager is assigned in onLoadScene, so this line relies on that method having run.
		super.onDestroy();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	/**
	 * Copies the accelerometer's values[1] into the X speed and values[0] into the Y speed,
	 * truncated toward zero (2.7 → 2, −2.7 → −2). A tilt under 1 m/s² on an axis therefore reads
	 * as 0. Other sensor types return without changing anything.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
				case Sensor.TYPE_ACCELEROMETER:
						accellerometerSpeedX = (int)event.values[1];
						accellerometerSpeedY = (int)event.values[0];
					break;
				default:
					return;
			}
		}
	}

	/**
	 * Shows the high score, score, multiplier and speed digits on the HUD tiles.
	 *
	 * @param HUDNum
	 */
	public void CalculateHUDNum(final TiledSprite[] HUDNum) {
		// Check how many digits in high score
		int num = mHighScore;

		// Extract the digits, LinkedList to hold
		// Integers
		final List<Integer> digits = new LinkedList<Integer>();

		// Splits the value into decimal digits with repeated % 10 and / 10, putting each digit at
		// the front of the list, so the list ends most significant first: 307 gives [3, 0, 7]. A
		// value of 0 or below gives no digits.
		while (num > 0) {
			digits.add(0, num % 10); // add on to the start of the list
			num /= 10; // divide by 10 to slide over
		}

		// Turn into int list, ones digit first
		final int[] hiScoreNum = new int[digits.size()];
		// Reverses the list into ones-first order: [3, 0, 7] becomes [7, 0, 3], so index k holds
		// the 10^k digit.
		for (int i = 0; i < hiScoreNum.length; i++) {
			hiScoreNum[i] = digits.get(hiScoreNum.length - 1 - i).intValue();
		}

		// Each block below writes the digit for its place into its tile, starting from HUDNum[6]
		// for the ones and moving left, and sets every higher tile to 0. Later blocks overwrite
		// those zeros, so 307 ends up as 0000307. A value with more than seven digits shows only
		// its lowest seven.
		final int hiScoreNumDigits = hiScoreNum.length;

		// Plot the digits
		if (hiScoreNumDigits == 0) {
			// With no digits (0 or negative), all seven tiles show 0.
			HUDNum[6].setCurrentTileIndex(0, 0);
			
			HUDNum[5].setCurrentTileIndex(0, 0);
			
			HUDNum[4].setCurrentTileIndex(0, 0);
			
			HUDNum[3].setCurrentTileIndex(0, 0);
			
			HUDNum[2].setCurrentTileIndex(0, 0);
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}

		if (hiScoreNumDigits >= 1) // one digit
		{
			// The tile row picked equals the digit, in column 0 of the strip. The same mapping is
			// used for every tile below.
			if (hiScoreNum[0] == 0) {
				HUDNum[6].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[0] == 1) {
				HUDNum[6].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[0] == 2) {
				HUDNum[6].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[0] == 3) {
				HUDNum[6].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[0] == 4) {
				HUDNum[6].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[0] == 5) {
				HUDNum[6].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[0] == 6) {
				HUDNum[6].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[0] == 7) {
				HUDNum[6].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[0] == 8) {
				HUDNum[6].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[0] == 9) {
				HUDNum[6].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[6].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[5].setCurrentTileIndex(0, 0);
			
			HUDNum[4].setCurrentTileIndex(0, 0);
			
			HUDNum[3].setCurrentTileIndex(0, 0);
			
			HUDNum[2].setCurrentTileIndex(0, 0);
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		
		if (hiScoreNumDigits >= 2) // two digits
		{
			if (hiScoreNum[1] == 0) {
				HUDNum[5].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[1] == 1) {
				HUDNum[5].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[1] == 2) {
				HUDNum[5].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[1] == 3) {
				HUDNum[5].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[1] == 4) {
				HUDNum[5].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[1] == 5) {
				HUDNum[5].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[1] == 6) {
				HUDNum[5].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[1] == 7) {
				HUDNum[5].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[1] == 8) {
				HUDNum[5].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[1] == 9) {
				HUDNum[5].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[5].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[4].setCurrentTileIndex(0, 0);
			
			HUDNum[3].setCurrentTileIndex(0, 0);
			
			HUDNum[2].setCurrentTileIndex(0, 0);
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		if (hiScoreNumDigits >= 3) // three digits
		{
			if (hiScoreNum[2] == 0) {
				HUDNum[4].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[2] == 1) {
				HUDNum[4].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[2] == 2) {
				HUDNum[4].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[2] == 3) {
				HUDNum[4].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[2] == 4) {
				HUDNum[4].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[2] == 5) {
				HUDNum[4].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[2] == 6) {
				HUDNum[4].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[2] == 7) {
				HUDNum[4].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[2] == 8) {
				HUDNum[4].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[2] == 9) {
				HUDNum[4].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[4].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[3].setCurrentTileIndex(0, 0);
			
			HUDNum[2].setCurrentTileIndex(0, 0);
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		if (hiScoreNumDigits >= 4) // four digits
		{
			if (hiScoreNum[3] == 0) {
				HUDNum[3].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[3] == 1) {
				HUDNum[3].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[3] == 2) {
				HUDNum[3].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[3] == 3) {
				HUDNum[3].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[3] == 4) {
				HUDNum[3].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[3] == 5) {
				HUDNum[3].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[3] == 6) {
				HUDNum[3].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[3] == 7) {
				HUDNum[3].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[3] == 8) {
				HUDNum[3].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[3] == 9) {
				HUDNum[3].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[3].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[2].setCurrentTileIndex(0, 0);
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		if (hiScoreNumDigits >= 5) // five digits
		{
			if (hiScoreNum[4] == 0) {
				HUDNum[2].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[4] == 1) {
				HUDNum[2].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[4] == 2) {
				HUDNum[2].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[4] == 3) {
				HUDNum[2].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[4] == 4) {
				HUDNum[2].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[4] == 5) {
				HUDNum[2].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[4] == 6) {
				HUDNum[2].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[4] == 7) {
				HUDNum[2].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[4] == 8) {
				HUDNum[2].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[4] == 9) {
				HUDNum[2].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[2].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[1].setCurrentTileIndex(0, 0);
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		if (hiScoreNumDigits >= 6) // six digits
		{
			if (hiScoreNum[5] == 0) {
				HUDNum[1].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[5] == 1) {
				HUDNum[1].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[5] == 2) {
				HUDNum[1].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[5] == 3) {
				HUDNum[1].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[5] == 4) {
				HUDNum[1].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[5] == 5) {
				HUDNum[1].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[5] == 6) {
				HUDNum[1].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[5] == 7) {
				HUDNum[1].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[5] == 8) {
				HUDNum[1].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[5] == 9) {
				HUDNum[1].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[1].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[0].setCurrentTileIndex(0, 0);
		}
		
		if (hiScoreNumDigits >= 7) // seven digits
		{
			if (hiScoreNum[6] == 0) {
				HUDNum[0].setCurrentTileIndex(0, 0);
			} else if (hiScoreNum[6] == 1) {
				HUDNum[0].setCurrentTileIndex(0, 1);
			} else if (hiScoreNum[6] == 2) {
				HUDNum[0].setCurrentTileIndex(0, 2);
			} else if (hiScoreNum[6] == 3) {
				HUDNum[0].setCurrentTileIndex(0, 3);
			} else if (hiScoreNum[6] == 4) {
				HUDNum[0].setCurrentTileIndex(0, 4);
			} else if (hiScoreNum[6] == 5) {
				HUDNum[0].setCurrentTileIndex(0, 5);
			} else if (hiScoreNum[6] == 6) {
				HUDNum[0].setCurrentTileIndex(0, 6);
			} else if (hiScoreNum[6] == 7) {
				HUDNum[0].setCurrentTileIndex(0, 7);
			} else if (hiScoreNum[6] == 8) {
				HUDNum[0].setCurrentTileIndex(0, 8);
			} else if (hiScoreNum[6] == 9) {
				HUDNum[0].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[0].setCurrentTileIndex(0, 9);
			}
		}
		
		// Check how many digits in score
		num = m_rocket.getScore();

		// Extract the digits, LinkedList to hold
		// Integers
		final List<Integer> scoreDigits = new LinkedList<Integer>();

		// The same digit split for the current score, drawn into tiles 7–13 with tile 13 holding
		// the ones digit.
		while (num > 0) {
			scoreDigits.add(0, num % 10); // add on to the start of the list
			num /= 10; // divide by 10 to slide over
		}

		// Turn into int list, ones digit first
		final int[] scoreNum = new int[scoreDigits.size()];
		for (int i = 0; i < scoreNum.length; i++) {
			scoreNum[i] = scoreDigits.get(scoreNum.length - 1 - i).intValue();
		}

		final int scoreNumDigits = scoreNum.length;

		// Plot the digits
		if (scoreNumDigits == 0) {
			HUDNum[7].setCurrentTileIndex(0, 0);
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[9].setCurrentTileIndex(0, 0);
			
			HUDNum[10].setCurrentTileIndex(0, 0);
			
			HUDNum[11].setCurrentTileIndex(0, 0);
			
			HUDNum[12].setCurrentTileIndex(0, 0);
			
			HUDNum[13].setCurrentTileIndex(0, 0);
		}

		// With one digit, tile 13 gets the ones and tiles 7–12 are set to 0 until the longer cases
		// below overwrite them.
		if (scoreNumDigits >= 1) // one digit
		{
			if (scoreNum[0] == 0) {
				HUDNum[13].setCurrentTileIndex(0, 0);
			} else if (scoreNum[0] == 1) {
				HUDNum[13].setCurrentTileIndex(0, 1);
			} else if (scoreNum[0] == 2) {
				HUDNum[13].setCurrentTileIndex(0, 2);
			} else if (scoreNum[0] == 3) {
				HUDNum[13].setCurrentTileIndex(0, 3);
			} else if (scoreNum[0] == 4) {
				HUDNum[13].setCurrentTileIndex(0, 4);
			} else if (scoreNum[0] == 5) {
				HUDNum[13].setCurrentTileIndex(0, 5);
			} else if (scoreNum[0] == 6) {
				HUDNum[13].setCurrentTileIndex(0, 6);
			} else if (scoreNum[0] == 7) {
				HUDNum[13].setCurrentTileIndex(0, 7);
			} else if (scoreNum[0] == 8) {
				HUDNum[13].setCurrentTileIndex(0, 8);
			} else if (scoreNum[0] == 9) {
				HUDNum[13].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[13].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[9].setCurrentTileIndex(0, 0);
			
			HUDNum[10].setCurrentTileIndex(0, 0);
			
			HUDNum[11].setCurrentTileIndex(0, 0);
			
			HUDNum[12].setCurrentTileIndex(0, 0);
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		
		if (scoreNumDigits >= 2) // two digits
		{
			if (scoreNum[1] == 0) {
				HUDNum[12].setCurrentTileIndex(0, 0);
			} else if (scoreNum[1] == 1) {
				HUDNum[12].setCurrentTileIndex(0, 1);
			} else if (scoreNum[1] == 2) {
				HUDNum[12].setCurrentTileIndex(0, 2);
			} else if (scoreNum[1] == 3) {
				HUDNum[12].setCurrentTileIndex(0, 3);
			} else if (scoreNum[1] == 4) {
				HUDNum[12].setCurrentTileIndex(0, 4);
			} else if (scoreNum[1] == 5) {
				HUDNum[12].setCurrentTileIndex(0, 5);
			} else if (scoreNum[1] == 6) {
				HUDNum[12].setCurrentTileIndex(0, 6);
			} else if (scoreNum[1] == 7) {
				HUDNum[12].setCurrentTileIndex(0, 7);
			} else if (scoreNum[1] == 8) {
				HUDNum[12].setCurrentTileIndex(0, 8);
			} else if (scoreNum[1] == 9) {
				HUDNum[12].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[12].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[11].setCurrentTileIndex(0, 0);
			
			HUDNum[10].setCurrentTileIndex(0, 0);
			
			HUDNum[9].setCurrentTileIndex(0, 0);
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		
		if (scoreNumDigits >= 3) // three digits
		{
			if (scoreNum[2] == 0) {
				HUDNum[11].setCurrentTileIndex(0, 0);
			} else if (scoreNum[2] == 1) {
				HUDNum[11].setCurrentTileIndex(0, 1);
			} else if (scoreNum[2] == 2) {
				HUDNum[11].setCurrentTileIndex(0, 2);
			} else if (scoreNum[2] == 3) {
				HUDNum[11].setCurrentTileIndex(0, 3);
			} else if (scoreNum[2] == 4) {
				HUDNum[11].setCurrentTileIndex(0, 4);
			} else if (scoreNum[2] == 5) {
				HUDNum[11].setCurrentTileIndex(0, 5);
			} else if (scoreNum[2] == 6) {
				HUDNum[11].setCurrentTileIndex(0, 6);
			} else if (scoreNum[2] == 7) {
				HUDNum[11].setCurrentTileIndex(0, 7);
			} else if (scoreNum[2] == 8) {
				HUDNum[11].setCurrentTileIndex(0, 8);
			} else if (scoreNum[2] == 9) {
				HUDNum[11].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[11].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[10].setCurrentTileIndex(0, 0);
			
			HUDNum[9].setCurrentTileIndex(0, 0);
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		if (scoreNumDigits >= 4) // four digits
		{
			if (scoreNum[3] == 0) {
				HUDNum[10].setCurrentTileIndex(0, 0);
			} else if (scoreNum[3] == 1) {
				HUDNum[10].setCurrentTileIndex(0, 1);
			} else if (scoreNum[3] == 2) {
				HUDNum[10].setCurrentTileIndex(0, 2);
			} else if (scoreNum[3] == 3) {
				HUDNum[10].setCurrentTileIndex(0, 3);
			} else if (scoreNum[3] == 4) {
				HUDNum[10].setCurrentTileIndex(0, 4);
			} else if (scoreNum[3] == 5) {
				HUDNum[10].setCurrentTileIndex(0, 5);
			} else if (scoreNum[3] == 6) {
				HUDNum[10].setCurrentTileIndex(0, 6);
			} else if (scoreNum[3] == 7) {
				HUDNum[10].setCurrentTileIndex(0, 7);
			} else if (scoreNum[3] == 8) {
				HUDNum[10].setCurrentTileIndex(0, 8);
			} else if (scoreNum[3] == 9) {
				HUDNum[10].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[10].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[9].setCurrentTileIndex(0, 0);
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		if (scoreNumDigits >= 5) // five digits
		{
			if (scoreNum[4] == 0) {
				HUDNum[9].setCurrentTileIndex(0, 0);
			} else if (scoreNum[4] == 1) {
				HUDNum[9].setCurrentTileIndex(0, 1);
			} else if (scoreNum[4] == 2) {
				HUDNum[9].setCurrentTileIndex(0, 2);
			} else if (scoreNum[4] == 3) {
				HUDNum[9].setCurrentTileIndex(0, 3);
			} else if (scoreNum[4] == 4) {
				HUDNum[9].setCurrentTileIndex(0, 4);
			} else if (scoreNum[4] == 5) {
				HUDNum[9].setCurrentTileIndex(0, 5);
			} else if (scoreNum[4] == 6) {
				HUDNum[9].setCurrentTileIndex(0, 6);
			} else if (scoreNum[4] == 7) {
				HUDNum[9].setCurrentTileIndex(0, 7);
			} else if (scoreNum[4] == 8) {
				HUDNum[9].setCurrentTileIndex(0, 8);
			} else if (scoreNum[4] == 9) {
				HUDNum[9].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[9].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[8].setCurrentTileIndex(0, 0);
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		if (scoreNumDigits >= 6) // six digits
		{
			if (scoreNum[5] == 0) {
				HUDNum[8].setCurrentTileIndex(0, 0);
			} else if (scoreNum[5] == 1) {
				HUDNum[8].setCurrentTileIndex(0, 1);
			} else if (scoreNum[5] == 2) {
				HUDNum[8].setCurrentTileIndex(0, 2);
			} else if (scoreNum[5] == 3) {
				HUDNum[8].setCurrentTileIndex(0, 3);
			} else if (scoreNum[5] == 4) {
				HUDNum[8].setCurrentTileIndex(0, 4);
			} else if (scoreNum[5] == 5) {
				HUDNum[8].setCurrentTileIndex(0, 5);
			} else if (scoreNum[5] == 6) {
				HUDNum[8].setCurrentTileIndex(0, 6);
			} else if (scoreNum[5] == 7) {
				HUDNum[8].setCurrentTileIndex(0, 7);
			} else if (scoreNum[5] == 8) {
				HUDNum[8].setCurrentTileIndex(0, 8);
			} else if (scoreNum[5] == 9) {
				HUDNum[8].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[8].setCurrentTileIndex(0, 9);
			}
			
			HUDNum[7].setCurrentTileIndex(0, 0);
		}
		if (scoreNumDigits >= 7) // seven digits
		{
			if (scoreNum[6] == 0) {
				HUDNum[7].setCurrentTileIndex(0, 0);
			} else if (scoreNum[6] == 1) {
				HUDNum[7].setCurrentTileIndex(0, 1);
			} else if (scoreNum[6] == 2) {
				HUDNum[7].setCurrentTileIndex(0, 2);
			} else if (scoreNum[6] == 3) {
				HUDNum[7].setCurrentTileIndex(0, 3);
			} else if (scoreNum[6] == 4) {
				HUDNum[7].setCurrentTileIndex(0, 4);
			} else if (scoreNum[6] == 5) {
				HUDNum[7].setCurrentTileIndex(0, 5);
			} else if (scoreNum[6] == 6) {
				HUDNum[7].setCurrentTileIndex(0, 6);
			} else if (scoreNum[6] == 7) {
				HUDNum[7].setCurrentTileIndex(0, 7);
			} else if (scoreNum[6] == 8) {
				HUDNum[7].setCurrentTileIndex(0, 8);
			} else if (scoreNum[6] == 9) {
				HUDNum[7].setCurrentTileIndex(0, 9);
			} else {
				HUDNum[7].setCurrentTileIndex(0, 9);
			}
		}
		
		
		
		// MULTIPLIER
				num = m_multiLevel;

				// Extract the digits, LinkedList to hold
				// Integers
				final List<Integer> multiDigits = new LinkedList<Integer>();

				// The level stays within 1..10, so it has one or two digits. 10 gives [0, 1],
				// which shows 1 in tile 14 and 0 in tile 15.
				while (num > 0) {
					multiDigits.add(0, num % 10); // add on to the start of the list
					num /= 10; // divide by 10 to slide over
				}

				// Turn into int list, ones digit first
				final int[] multiNum = new int[multiDigits.size()];
				for (int i = 0; i < multiNum.length; i++) {
					multiNum[i] = multiDigits.get(multiNum.length - 1 - i).intValue();
				}

				final int multiNumDigits = multiNum.length;

				// Plot number one or two digits depending
				if (multiNumDigits == 0) {
					HUDNum[14].setCurrentTileIndex(0, 0);
					HUDNum[15].setCurrentTileIndex(0, 0);
					
				}

				// The ones digit goes to tile 15 and tile 14 is set to 0, then overwritten when
				// there is a tens digit.
				if (multiNumDigits >= 1) // one digit
				{
					if (multiNum[0] == 0) {
						HUDNum[15].setCurrentTileIndex(0, 0);
					} else if (multiNum[0] == 1) {
						HUDNum[15].setCurrentTileIndex(0, 1);
					} else if (multiNum[0] == 2) {
						HUDNum[15].setCurrentTileIndex(0, 2);
					} else if (multiNum[0] == 3) {
						HUDNum[15].setCurrentTileIndex(0, 3);
					} else if (multiNum[0] == 4) {
						HUDNum[15].setCurrentTileIndex(0, 4);
					} else if (multiNum[0] == 5) {
						HUDNum[15].setCurrentTileIndex(0, 5);
					} else if (multiNum[0] == 6) {
						HUDNum[15].setCurrentTileIndex(0, 6);
					} else if (multiNum[0] == 7) {
						HUDNum[15].setCurrentTileIndex(0, 7);
					} else if (multiNum[0] == 8) {
						HUDNum[15].setCurrentTileIndex(0, 8);
					} else if (multiNum[0] == 9) {
						HUDNum[15].setCurrentTileIndex(0, 9);
					} else {
						HUDNum[15].setCurrentTileIndex(0, 9);
					}
					
					HUDNum[14].setCurrentTileIndex(0, 0);
				}
				
				if (multiNumDigits >= 2) // two digits
				{
					if (multiNum[1] == 0) {
						HUDNum[14].setCurrentTileIndex(0, 0);
					} else if (multiNum[1] == 1) {
						HUDNum[14].setCurrentTileIndex(0, 1);
					} else if (multiNum[1] == 2) {
						HUDNum[14].setCurrentTileIndex(0, 2);
					} else if (multiNum[1] == 3) {
						HUDNum[14].setCurrentTileIndex(0, 3);
					} else if (multiNum[1] == 4) {
						HUDNum[14].setCurrentTileIndex(0, 4);
					} else if (multiNum[1] == 5) {
						HUDNum[14].setCurrentTileIndex(0, 5);
					} else if (multiNum[1] == 6) {
						HUDNum[14].setCurrentTileIndex(0, 6);
					} else if (multiNum[1] == 7) {
						HUDNum[14].setCurrentTileIndex(0, 7);
					} else if (multiNum[1] == 8) {
						HUDNum[14].setCurrentTileIndex(0, 8);
					} else if (multiNum[1] == 9) {
						HUDNum[14].setCurrentTileIndex(0, 9);
					} else {
						HUDNum[14].setCurrentTileIndex(0, 9);
					}
					
				}
				// MULTIPLIER END
				
				// SPEED START
				num = 2;

				// Extract the digits, LinkedList to hold
				// Integers
				final List<Integer> speedDigits = new LinkedList<Integer>();

				// The speed readout is built from the constant 2, so each frame tile 17 shows row
				// 2 and tile 16 shows row 0.
				while (num > 0) {
					speedDigits.add(0, num % 10); // add on to the start of the list
					num /= 10; // divide by 10 to slide over
				}

				// Turn into int list, ones digit first
				final int[] speedNum = new int[speedDigits.size()];
				for (int i = 0; i < speedNum.length; i++) {
					speedNum[i] = speedDigits.get(speedNum.length - 1 - i).intValue();
				}

				final int speedNumDigits = speedNum.length;

				// Plot number one or two digits depending
				if (speedNumDigits == 0) {
					HUDNum[16].setCurrentTileIndex(0, 0);
					HUDNum[17].setCurrentTileIndex(0, 0);
					
				}

				if (speedNumDigits >= 1) // one digit
				{
					if (speedNum[0] == 0) {
						HUDNum[17].setCurrentTileIndex(0, 0);
					} else if (speedNum[0] == 1) {
						HUDNum[17].setCurrentTileIndex(0, 1);
					} else if (speedNum[0] == 2) {
						HUDNum[17].setCurrentTileIndex(0, 2);
					} else if (speedNum[0] == 3) {
						HUDNum[17].setCurrentTileIndex(0, 3);
					} else if (speedNum[0] == 4) {
						HUDNum[17].setCurrentTileIndex(0, 4);
					} else if (speedNum[0] == 5) {
						HUDNum[17].setCurrentTileIndex(0, 5);
					} else if (speedNum[0] == 6) {
						HUDNum[17].setCurrentTileIndex(0, 6);
					} else if (speedNum[0] == 7) {
						HUDNum[17].setCurrentTileIndex(0, 7);
					} else if (speedNum[0] == 8) {
						HUDNum[17].setCurrentTileIndex(0, 8);
					} else if (speedNum[0] == 9) {
						HUDNum[17].setCurrentTileIndex(0, 9);
					} else {
						HUDNum[17].setCurrentTileIndex(0, 9);
					}
					
					HUDNum[16].setCurrentTileIndex(0, 0);
				}
				
				if (speedNumDigits >= 2) // two digits
				{
					if (speedNum[1] == 0) {
						HUDNum[16].setCurrentTileIndex(0, 0);
					} else if (speedNum[1] == 1) {
						HUDNum[16].setCurrentTileIndex(0, 1);
					} else if (speedNum[1] == 2) {
						HUDNum[16].setCurrentTileIndex(0, 2);
					} else if (speedNum[1] == 3) {
						HUDNum[16].setCurrentTileIndex(0, 3);
					} else if (speedNum[1] == 4) {
						HUDNum[16].setCurrentTileIndex(0, 4);
					} else if (speedNum[1] == 5) {
						HUDNum[16].setCurrentTileIndex(0, 5);
					} else if (speedNum[1] == 6) {
						HUDNum[16].setCurrentTileIndex(0, 6);
					} else if (speedNum[1] == 7) {
						HUDNum[16].setCurrentTileIndex(0, 7);
					} else if (speedNum[1] == 8) {
						HUDNum[16].setCurrentTileIndex(0, 8);
					} else if (speedNum[1] == 9) {
						HUDNum[16].setCurrentTileIndex(0, 9);
					} else {
						HUDNum[16].setCurrentTileIndex(0, 9);
					}
					
				}
				
				// SPEED END
	}
		

	//####ADD THE SPRITES
	
	//*************INVISIBLE LEFT & RIGHT TOUCH BUTTONS**************
			
			private void addLeftButton(final Scene pScene, final int pX, final int pY,
					TextureRegion mTextureRegion, int button) {

				// The button is an invisible sprite sized by the blank button region. Registering
				// it as a touch area lets it take touches even though it is not drawn. Down
				// presses the left side and up releases it, while other actions such as move are
				// ignored. Returning true consumes the event.
				final Sprite sprite = new Sprite(pX, pY, mTextureRegion) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							LeftButtonDown();
							break;
						case TouchEvent.ACTION_UP:
							LeftButtonUp();
							break;
						default:
							break;
						}

						return true;
					}
				};
				sprite.setVisible(false);
				sprite.setCullingEnabled(true);
					scene.attachChild(sprite);
					scene.registerTouchArea(sprite);
			}
			
			//###LR BUTTONS####//

			private void LeftButtonDown() {

				// Tile 3 marks line A as held, and leftTouch stops left-side scoring in the frame
				// handler while the button is down.
				mLineSpriteA.setCurrentTileIndex(3);
						leftTouch = true;
			}

			/**
			 * Release restores tile 0 and turns left-side scoring back on.
			 */
			private void LeftButtonUp() {

				leftTouch = false;
				mLineSpriteA.setCurrentTileIndex(0);
			}

			/**
			 * Works the same as addLeftButton, for the right half and line B.
			 */
			private void addRightButton(final Scene pScene, final int pX,
					final int pY, TextureRegion mTextureRegion, final int button) {

				final Sprite sprite = new Sprite(pX, pY, mTextureRegion) {
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							RightButtonDown();
							break;
						case TouchEvent.ACTION_UP:
							RightButtonUp();
							break;
						default:
							break;
						}

						return true;
					}
				};
				sprite.setVisible(false);
				sprite.setCullingEnabled(true);
					scene.attachChild(sprite);
					scene.registerTouchArea(sprite);
			}
			
			/**
			 * Tile 3 marks line B as held, and rightTouch stops right-side scoring while the
			 * button is down.
			 */
			private void RightButtonDown() {

				mLineSpriteB.setCurrentTileIndex(3);
						rightTouch = true;
		}


			/**
			 * Release restores tile 0 and turns right-side scoring back on.
			 */
			private void RightButtonUp() {

				rightTouch = false;
				mLineSpriteB.setCurrentTileIndex(0);
			}
			
	/**
	 * Records the score as the player's best of the day, passes the final score and the music flag
	 * to the game over screen and closes this activity
	 * so it cannot be returned to with back.
	 */
	private void startGameOverActivity() {
		// Opens the database and inserts a row for playerName when checkName reports none. It then
		// passes the rocket's score to updateScore for tblQuickserve, and updateScore decides what
		// is kept.
		_db.open();
		if (!_db.checkName(playerName)) {
			_db.insertUser(playerName);
		}
		_db.updateScore(playerName, m_rocket.getScore(), "tblQuickserve", DBAdapter.KEY_QUICKSERVESCORE);
		_db.close();

		// GameOverScreen reads four extras: coins, score, multiplier level and the music flag.
		// CLEAR_TOP and finish() keep this game from staying underneath it.
		Intent intent = new Intent(PocketRocket.this, GameOverScreen.class);
		intent.putExtra("coins", m_rocket.getCoins());
		intent.putExtra("score", m_rocket.getScore());
		intent.putExtra("multiplier", m_multiLevel);
		intent.putExtra("music", mMusicOn);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}
}
