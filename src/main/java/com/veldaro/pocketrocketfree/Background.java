/*
 * Scrolls one 64x64 background tile down the screen and gives it a random frame each time it comes
 * round again. Init sets its column and starting row. SetUpSprite must run next: it builds the
 * sprite, attaches it under the scene's first child and picks the first frame. Update is then
 * called once per frame with the scroll speed. After the tile passes y 832 it wraps to -64 and
 * picks a new frame.
 */
package com.veldaro.pocketrocketfree;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Background 
{
	private int m_xPos;
	private int m_yPos;
	
	private TiledSprite m_Sprite;
	private TextureRegion m_TextureRegion;
	private Texture m_Texture;
	
	private int m_tileType;
	
	private boolean m_Visible;
	
	private Random randomX = new Random();
	private int startingPos = 0;
	
	private Random randomType = new Random();
	private int type = 0;
	
	private boolean m_startUp = false;
	
	private int m_emptyChance 	= 49;
	private int m_smallStarChance = 69;
	private int m_mediumStarChance = 89;
	private int m_largeStarChance = 97;
	private int m_planetChance = 99;
	
	public void Init(int xPos, int yPos)
	{
		m_xPos = xPos;
		m_yPos = yPos;
		m_tileType = 0;	
	}
	
	public void Update(int speed)
	{	
		// The check comes before the move, so a tile that reaches 840 is reset on that same call.
		// It restarts at -64, one tile height above the top, so it slides in from off screen.
		if(m_yPos > 832)
		{
			// Reset
			RandomPosition();
			m_yPos = -64;		
		}				
		
		// Update
		m_yPos += speed;
		m_Sprite.setPosition(m_xPos, m_yPos);
	}
	
	public void SetUpSprite(Scene currentScene, TiledTextureRegion textureRegion)
	{
		// Create Sprites
		m_Sprite = new TiledSprite(m_xPos, m_yPos, 64, 64, textureRegion);
		currentScene.getFirstChild().attachChild(m_Sprite);
		
		// Culling
		m_Sprite.setCullingEnabled(true);
				
		// Random Position
		RandomPosition();		
	}	
	
	/**
	 * nextInt(99) returns 0 to 98, and the value is tested against thresholds that rise in order.
	 * A roll of 30 gives tile 1, 75 falls in 69 to 88 and gives tile 2, 93 gives tile 3, and 98
	 * gives tile 4. Rolls below 69 give tile 1 by either of the first two branches. Only the frame
	 * changes here; the x position stays as Init set it.
	 */
	private void RandomPosition() 
	{		
		type = randomType.nextInt(99);
		
		if ( type < m_emptyChance )
		{
			m_Sprite.setCurrentTileIndex(1);
		}
		else if ( type < m_smallStarChance )
		{	
			// Load in a small star tile 
			m_Sprite.setCurrentTileIndex(1);
		}
		else if ( type < m_mediumStarChance )
		{
			// Load in a medium star
			m_Sprite.setCurrentTileIndex(2);
		}
		else if ( type < m_largeStarChance )
		{
			// Load in a large star
			m_Sprite.setCurrentTileIndex(3);
		}
		else if ( type < m_planetChance )
		{
			//Load in a planet
			m_Sprite.setCurrentTileIndex(4);
		}		
		else
		{
			m_Sprite.setCurrentTileIndex(1);
		}
	}
}
