package com.veldaro.pocketrocketfree;

import android.content.Context;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// ********************************************
public class Rocket 
// ********************************************
{
	// ***** Camera *****
	private Camera m_camera;
	
	// ***** Location *****
	private int m_rocketX, m_rocketY;
	
	// ***** Sprites and Textures *****
	private AnimatedSprite m_rocketSprite, m_rocketLeftSprite, m_rocketRightSprite, m_explosionSprite;
	private TiledTextureRegion m_rocketTextureRegion, m_rocketLeftTextureRegion, m_rocketRightTextureRegion, m_explosionTextureRegion;
	private Texture m_rocketTexture, m_rocketLeftTexture, m_rocketRightTexture, m_explosionTexture;
	
	/**
	 * The explosion sheet is one row of this many 64x64 frames.
	 */
	private static final int EXPLOSION_FRAMES = 8;
	
	// ***** Health, Score and Coins *****
	private int m_maxHealth = 100;
	private int m_health = m_maxHealth;
	private boolean m_dead = false;
	private int m_score = 0;
	private int m_coins = 0;
	
	/**
	 * The scroll speed in camera units per frame. It divides the 64-unit rows, so every row wraps
	 * exactly at 832.
	 */
	private int m_speed = 2;
	
	/**
	 * Each sheet is loaded into a texture of its own. The rocket sheets are one 32x64 tile each,
	 * the explosion one row of EXPLOSION_FRAMES tiles.
	 */
	public void Init(Context context, Engine engine, String rocketPath, String explosionPath, String leftPath, String rightPath, int xPos, int yPos)
	{
		m_rocketX = xPos;
		m_rocketY = yPos;
		m_camera = engine.getEngineOptions().getCamera();
		
		m_rocketTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		m_rocketTextureRegion = TextureRegionFactory.createTiledFromAsset(m_rocketTexture, context, rocketPath, 0, 0, 1, 1);
		engine.getTextureManager().loadTexture(m_rocketTexture);
		
		m_rocketLeftTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		m_rocketLeftTextureRegion = TextureRegionFactory.createTiledFromAsset(m_rocketLeftTexture, context, leftPath, 0, 0, 1, 1);
		engine.getTextureManager().loadTexture(m_rocketLeftTexture);
		
		m_rocketRightTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		m_rocketRightTextureRegion = TextureRegionFactory.createTiledFromAsset(m_rocketRightTexture, context, rightPath, 0, 0, 1, 1);
		engine.getTextureManager().loadTexture(m_rocketRightTexture);
		
		m_explosionTexture = new Texture(512, 64, TextureOptions.BILINEAR);
		m_explosionTextureRegion = TextureRegionFactory.createTiledFromAsset(m_explosionTexture, context, explosionPath, 0, 0, EXPLOSION_FRAMES, 1);
		engine.getTextureManager().loadTexture(m_explosionTexture);
	}
	
	/**
	 * Attaches the three rocket sprites and the hidden explosion to the scene's first child.
	 */
	public void SetUpSprite(Scene currentScene)
	{
		// Create Sprites
		m_rocketSprite = new AnimatedSprite(m_rocketX, m_rocketY, m_rocketTextureRegion);
		m_rocketLeftSprite = new AnimatedSprite(m_rocketX, m_rocketY, m_rocketLeftTextureRegion);
		m_rocketRightSprite = new AnimatedSprite(m_rocketX, m_rocketY, m_rocketRightTextureRegion);
		m_explosionSprite = new AnimatedSprite(m_rocketX, m_rocketY, m_explosionTextureRegion);
		
		m_rocketLeftSprite.setVisible(false);
		m_rocketRightSprite.setVisible(false);
		m_explosionSprite.setVisible(false);
		
		currentScene.getFirstChild().attachChild(m_rocketSprite);
		currentScene.getFirstChild().attachChild(m_rocketLeftSprite);
		currentScene.getFirstChild().attachChild(m_rocketRightSprite);
		currentScene.getFirstChild().attachChild(m_explosionSprite);
	}
	
	/**
	 * Moves the rocket as a ball rolls on the tilted phone: deviceX (a left tilt reads positive)
	 * moves it left and deviceY moves it down, in camera units per frame, inside the camera. Once
	 * health is gone the rocket explodes, and each later call steps the explosion one frame.
	 */
	public void Update(int deviceY, int deviceX, Sound largeExplosionSound, boolean musicOn)
	{
		if(m_dead)
		{
			// Explosion
			if(m_explosionSprite.getCurrentTileIndex() < EXPLOSION_FRAMES - 1)
			{
				m_explosionSprite.setCurrentTileIndex(m_explosionSprite.getCurrentTileIndex() + 1);
			}
			return;
		}
		
		if(m_health <= 0)
		{
			// Death
			m_dead = true;
			m_rocketSprite.setVisible(false);
			m_rocketLeftSprite.setVisible(false);
			m_rocketRightSprite.setVisible(false);
			
			m_explosionSprite.setPosition(m_rocketX + (m_rocketSprite.getWidth() - m_explosionSprite.getWidth()) / 2,
					m_rocketY + (m_rocketSprite.getHeight() - m_explosionSprite.getHeight()) / 2);
			m_explosionSprite.setCurrentTileIndex(0);
			m_explosionSprite.setVisible(true);
			
			if(musicOn)
			{
				largeExplosionSound.play();
			}
			return;
		}
		
		// Movement
		m_rocketX = Math.max(0, Math.min((int)m_camera.getWidth() - (int)m_rocketSprite.getWidth(), m_rocketX - deviceX));
		m_rocketY = Math.max(0, Math.min((int)m_camera.getHeight() - (int)m_rocketSprite.getHeight(), m_rocketY + deviceY));
		
		m_rocketSprite.setPosition(m_rocketX, m_rocketY);
		m_rocketLeftSprite.setPosition(m_rocketX, m_rocketY);
		m_rocketRightSprite.setPosition(m_rocketX, m_rocketY);
		
		// Banking
		m_rocketLeftSprite.setVisible(deviceX > 0);
		m_rocketRightSprite.setVisible(deviceX < 0);
		m_rocketSprite.setVisible(deviceX == 0);
	}
	
	public boolean getDead()
	{
		return m_dead;
	}
	
	/**
	 * The straight rocket, kept at the rocket's position even while hidden, so pickups collide with
	 * it whichever way the rocket banks.
	 */
	public AnimatedSprite getSprite()
	{
		return m_rocketSprite;
	}
	
	public int getSpeed()
	{
		return m_speed;
	}
	
	public int getScore()
	{
		return m_score;
	}
	public void setScore(int score)
	{
		m_score = score;
	}
	
	public int getCoins()
	{
		return m_coins;
	}
	public void setCoins(int coins)
	{
		m_coins = coins;
	}
	
	public int getHealth()
	{
		return m_health;
	}
	public void setHealth(int health)
	{
		m_health = health;
	}
	
	public int getMaxHealth()
	{
		return m_maxHealth;
	}
}
