// Stand-in for AndEngine GLES1's BaseSprite: a rectangle on a texture region that can be touched and collide; nothing is drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseSprite extends Entity {
	protected final float mWidth;
	protected final float mHeight;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** Axis-aligned rectangles that overlap; touching edges do not collide. */
	public boolean collidesWith(final BaseSprite pOther) {
		return this.mX < pOther.mX + pOther.mWidth && pOther.mX < this.mX + this.mWidth
				&& this.mY < pOther.mY + pOther.mHeight && pOther.mY < this.mY + this.mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX < this.mX + this.mWidth && pY >= this.mY && pY < this.mY + this.mHeight;
	}

	/** Called by the scene for a touch inside this sprite once it is registered as a touch area. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
