/*
 * Runs one 40x40 pickup slot that scrolls down the screen; each time it wraps it rolls a type: 0
 * empty, 1 coin, 2 bomb or 3 health. Init should run before SetUpSprite, because the sprite is
 * built at the stored position. Update is called every frame with a level number, three codes for
 * neighbouring blocks and the scroll speed. It chooses probability thresholds for the level, rolls
 * a new type on wrap and moves the sprite. Callers read GetType and use setAlive(false) to hide
 * the slot until it next wraps.
 */
package com.veldaro.pocketrocketfree;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// ********************************************
public class Collectable 
// ********************************************
{
	// ***** Location *****
	private int m_collectX, m_collectY;
	
	// ***** Sprite and Texture *****
	private TiledSprite m_collectSprite;
	private TiledTextureRegion m_collectTextureRegion;
	private Texture m_collectTexture;
	
	// ***** Other *****
	private float m_collectAngle;
	private float m_collectScale;
	
	// ***** Visiblity *****
	private boolean m_collectAlive, m_collectVisible;
	
	// ***** Collectable Type *****
	private int m_collectType;
	
	// ***** Random *****
	private Random randomX = new Random();
	private int startingPos = 0;
	
	private Random randomType = new Random();
	private int type = 0;
	
	private boolean m_startUp = false;
	
	/**
	 * Each threshold is an upper bound on a roll of 0 to 98, and they stack. A roll below the
	 * empty threshold gives nothing, then come coin, bomb and health in turn. Update overwrites
	 * these starting values on every call.
	 */
	private int m_emptyChance 	= 39;
	private int m_coinChance 	= 79;
	private int m_bombChance 	= 89;
	private int m_healthChance = 99;

	public void SetUpSprite(Scene currentScene, TiledTextureRegion textureRegion)
	{
		// Create Sprites
		m_collectSprite = new TiledSprite(m_collectX, m_collectY, 40, 40, textureRegion);
		currentScene.getFirstChild().attachChild(m_collectSprite);
		
		// Culling
		m_collectSprite.setCullingEnabled(true);	
	}	
	
	/**
	 * Setting m_startUp lets RandomPosition apply the sprite's visibility and alive state. Alive
	 * starts false, so Update keeps the sprite hidden until the first wrap.
	 */
	public void Init(int xPos, int yPos)
	{
		m_collectX = xPos;
		m_collectY = yPos;
		m_collectType = 0;
		m_collectAlive = false;
		m_startUp = true;		
	}
	
	/**
	 * Levels 1 to 10 each have their own threshold table; any other value, including 0 or a
	 * negative, uses the defaults. At level 10, for example, a roll of 3 is empty, 20 a coin, 60 a
	 * bomb and 90 health. The table is rebuilt each frame, so a change of level only matters at
	 * the next roll.
	 */
	public void Update(int multiLevel, int oppositeBlock, int oppositeBlockDownOne, int blockDownOne, int speed)
	{	
		// Collectable Probabilities
		if(multiLevel == 1)
		{
			m_emptyChance 	= 84;
			m_coinChance 	= 98;
			m_bombChance 	= 99;
			m_healthChance = 100;
		}
		else if(multiLevel == 2)
		{
			m_emptyChance 	= 79;
			m_coinChance 	= 98;
			m_bombChance 	= 99;
			m_healthChance = 100;
		}
		else if(multiLevel == 3)
		{
			m_emptyChance 	= 74;
			m_coinChance 	= 94;
			m_bombChance 	= 99;
			m_healthChance = 100;
		}
		else if(multiLevel == 4)
		{
			m_emptyChance 	= 69;
			m_coinChance 	= 94;
			m_bombChance 	= 99;
			m_healthChance = 100;
		}
		else if(multiLevel == 5)
		{
			m_emptyChance 	= 64;
			m_coinChance 	= 89;
			m_bombChance 	= 94;
			m_healthChance = 99;
		}
		else if(multiLevel == 6)
		{
			m_emptyChance 	= 59;
			m_coinChance 	= 84;
			m_bombChance 	= 94;
			m_healthChance = 99;
		}
		else if(multiLevel == 7)
		{
			m_emptyChance 	= 54;
			m_coinChance 	= 79;
			m_bombChance 	= 94;
			m_healthChance = 99;
		}
		else if(multiLevel == 8)
		{
			m_emptyChance 	= 49;
			m_coinChance 	= 79;
			m_bombChance 	= 94;
			m_healthChance = 99;
		}
		else if(multiLevel == 9)
		{
			m_emptyChance 	= 44;
			m_coinChance 	= 79;
			m_bombChance 	= 94;
			m_healthChance = 99;
		}
		else if(multiLevel == 10)
		{
			m_emptyChance 	= 4;
			m_coinChance 	= 39;
			m_bombChance 	= 79;
			m_healthChance = 99;
		}
		else
		{
			m_emptyChance 	= 39;
			m_coinChance 	= 79;
			m_bombChance 	= 89;
			m_healthChance = 99;
		}		
		
		// A type is rolled only when the slot wraps, so it keeps the same item all the way down
		// the screen.
		if(this.m_collectY >= 832)
		{
			// Reset
			RandomPosition(oppositeBlock, oppositeBlockDownOne, blockDownOne);
			m_collectY = -64;
		}
		
		// Check
		if(m_collectAlive == false) m_collectSprite.setVisible(false);
		
		// Update
		m_collectY += speed;
		this.m_collectSprite.setPosition(m_collectX, m_collectY);
	}	
	
	public TiledSprite GetSprite()
	{
		return this.m_collectSprite;
	}
	
	public int GetType()
	{
		return this.m_collectType;
	}	
	
	public void setAlive(boolean m_collectAlive) 
	{
		this.m_collectAlive = m_collectAlive;
	}
	public boolean isAlive() 
	{
		return m_collectAlive;
	}	
	/**
	 * This only records the flag; the sprite's own visibility is set elsewhere.
	 */
	public void setVisible(boolean m_collectVisible) 
	{
		this.m_collectVisible = m_collectVisible;
	}
	public boolean isVisible() 
	{
		return m_collectVisible;
	}
	
	/**
	 * Every branch rolls 0 to 98 against the same thresholds. Only the last branch, reached when
	 * neither oppositeBlock nor oppositeBlockDownOne is 2, can give a bomb; the other branches map
	 * the bomb range to empty. With default thresholds, a roll of 85 gives type 0 beside a block
	 * coded 2 but type 2 otherwise.
	 */
	private void RandomPosition(int oppositeBlock, int oppositeBlockDownOne, int blockDownOne) 
	{	
		// Choose to display
		if(oppositeBlock == 2 && oppositeBlockDownOne == 2 && blockDownOne == 2)
		{
			// Triple Streak
			type = randomType.nextInt(99);		
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// No bomb here, leave empty
				m_collectType = 0;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;				
			}
			else
			{
				m_collectType = 0;
			}
		}
		else if(oppositeBlock == 2 && oppositeBlockDownOne == 2)
		{
			// Double Streak
			type = randomType.nextInt(99);		
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// No bomb here, leave empty
				m_collectType = 0;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;				
			}
			else
			{
				m_collectType = 0;
			}
		}
		else if(oppositeBlockDownOne == 2)
		{
			// OppositeDownOne Streak
			type = randomType.nextInt(99);		
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// No bomb here, leave empty
				m_collectType = 0;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;				
			}
			else
			{
				m_collectType = 0;
			}
		}
		else if(oppositeBlock == 2 && blockDownOne == 2)
		{
			// No Current or OppositeDownOne
			type = randomType.nextInt(99);		
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// No bomb here, leave empty
				m_collectType = 0;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;				
			}
			else
			{
				m_collectType = 0;
			}
		}
		else if(oppositeBlock == 2)
		{
			// No Current or OppositeDownOne
			type = randomType.nextInt(99);		
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// No bomb here, leave empty
				m_collectType = 0;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;				
			}
			else
			{
				m_collectType = 0;
			}
		}
		else
		{
			type = randomType.nextInt(99);
			if ( type < m_emptyChance )
			{
				m_collectType = 0;
			}
			else if ( type < m_coinChance )
			{	
				// Load in the coin tile 
				m_collectType = 1;
			}
			else if ( type < m_bombChance )
			{
				// Load in the bomb tile 
				m_collectType = 2;
			}
			else if ( type < m_healthChance )
			{
				// Load in the health tile 
				m_collectType = 3;
			}
			else
			{
				m_collectType = 0;
			}
		}
		
		// Type and tile index differ: coin uses tile 0, health tile 1 and bomb tile 2. Without
		// Init, m_startUp stays false, so the type changes but the sprite and alive flag are left
		// as they were.
		if(m_startUp)
		{
			if(m_collectType == 0)
			{
				// Empty
				m_collectSprite.setVisible(false);
				m_collectVisible = false;
			}
			else if(m_collectType == 1)
			{
				// Coin
				m_collectSprite.setVisible(true);
				m_collectVisible = true;
				m_collectSprite.setCurrentTileIndex(0);
			}
			else if(m_collectType == 2)
			{
				// Bomb
				m_collectSprite.setVisible(true);
				m_collectVisible = true;
				m_collectSprite.setCurrentTileIndex(2);
			}
			else if(m_collectType == 3)
			{
				// Health
				m_collectSprite.setVisible(true);
				m_collectVisible = true;
				m_collectSprite.setCurrentTileIndex(1);
			}
			else
			{
				m_collectSprite.setVisible(false);
				m_collectVisible = false;
			}	
			// Even an empty roll marks the slot alive, so Update does not hide it again; the
			// sprite stays hidden because setVisible(false) was applied just above.
			m_collectAlive = true;			
		}
	}		
}
