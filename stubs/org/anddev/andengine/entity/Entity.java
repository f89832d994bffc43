// Stand-in for AndEngine GLES1's Entity: a position, a visibility, a tint and child entities; nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	/**
	 * Stored but never used; in AndEngine culling skips drawing shapes outside the camera, and
	 * nothing is drawn here.
	 */
	private boolean mCullingEnabled;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}
}
