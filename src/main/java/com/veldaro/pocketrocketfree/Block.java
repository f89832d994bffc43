/*
 * Moves one block sprite down the screen and tints it red or white, using the colour of the block
 * opposite so red is rationed between the two sides. Init fixes the position and which side the
 * block is on. SetUpSprite creates the sprite and attaches it, and must run before Update. Update
 * is then called each frame with two colour flags for the opposite block and the scroll speed.
 * After the block passes y 832 it wraps to -64 and rolls a new colour, which callers read back
 * through GetRed.
 */
package com.veldaro.pocketrocketfree;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

// ********************************************
public class Block 
// ********************************************
{
	// ***** Location *****
	private int m_blockX, m_blockY;
	
	// ***** Sprite and Texture *****
	private Sprite m_blockSprite;
	private TextureRegion m_blockTextureRegion;
	private Texture m_blockTexture;
	
	// ***** Colour *****
	private Random m_randomRed = new Random();
	private boolean m_red = false;
	private int m_colour = 0;
	private boolean m_resetBlock = false;
	private boolean m_left = false;
	
	// ***** Other *****
	private float m_blockAngle;
	private float m_blockScale;
	
	// ***** Visiblity *****
	private boolean m_blockVisible;
	
	// ***** Block Type *****
	private int m_blockType;
	
	public void Init(int xPos, int yPos, boolean left)
	{
		m_blockX = xPos;
		m_blockY = yPos;
		m_left = left;
	}
	
	/**
	 * On wrap, a right-hand block (m_left false) is forced white when either flag is true, and
	 * gets a 50% red roll only when both are false. A left-hand block ignores colourOfOpposite and
	 * rolls only when colourOfOppositeBelow is false. For example, a right block whose opposite is
	 * red stays white even if the roll would have come up red.
	 */
	public void Update(boolean colourOfOpposite, boolean colourOfOppositeBelow, int speed)
	{	
		if(this.m_blockY >= 832)
		{
			// The flag is raised for the duration of the wrap branch and cleared again at its end,
			// within this same call.
			m_resetBlock = true;
		
			// Reset 
			m_blockY = -64;
			
			// Chance of red
			if(!m_left)
			{
				if(colourOfOpposite)
				{
					m_red = false;
				}
				else
				{
					if(colourOfOppositeBelow)
					{
						m_red = false;
					}
					else
					{
						m_colour = m_randomRed.nextInt(2); // 50% chance of red
						if(m_colour == 0)
						{
							m_red = false;
						}
						else
						{
							m_red = true;
						}
					}
				}
			}
			else
			{
				if(!colourOfOppositeBelow)
				{
					m_colour = m_randomRed.nextInt(2); // 50% chance of red
					if(m_colour == 0)
					{
						m_red = false;
					}
					else
					{
						m_red = true;
					}
				}
				else
				{
					m_red = false;
				}			
			}			
			m_resetBlock = false;
		}
		
		// Set Colour
		if(m_red)
		{
			// Red
			m_blockSprite.setColor(1.0f, 0.0f, 0.0f);			
		}
		else
		{
			// White
			m_blockSprite.setColor(1.0f, 1.0f, 1.0f);
		}		
	
		// Update
		this.m_blockY += speed;
		// The tint is applied every frame just before this move. A value passed to setRed
		// therefore shows on the next Update, unless that Update wraps the block and rerolls the
		// colour first.
		this.m_blockSprite.setPosition(m_blockX, m_blockY);
	}
	
	public void SetUpSprite(Scene currentScene, TextureRegion textureRegion)
	{
		// Create Sprite
		m_blockSprite = new Sprite(m_blockX, m_blockY, textureRegion);
		currentScene.getFirstChild().attachChild(m_blockSprite);
		
		// Culling
		m_blockSprite.setCullingEnabled(true);
	}	
	
	public void setRed(boolean red)
	{
		m_red = red;
	}
	public boolean GetRed()
	{
		return m_red;
	}
	
	public boolean GetResetBlock()
	{
		return m_resetBlock;
	} 
	
	public Sprite GetSprite()
	{
		return this.m_blockSprite;
	}
}
