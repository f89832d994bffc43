// Stand-in for AndEngine GLES1's Scene: its layers, its touch areas and its touch listener; nothing is drawn.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private ColorBackground mBackground;
	private final List<BaseSprite> mTouchAreas = new ArrayList<BaseSprite>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final BaseSprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * Hands a touch, in camera units, to every registered area that contains it, visible or not, then
	 * to the scene's listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		boolean handled = false;
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final BaseSprite area : this.mTouchAreas) {
			if (area.contains(x, y)) {
				handled |= area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY());
			}
		}
		if (this.mOnSceneTouchListener != null) {
			handled |= this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return handled;
	}
}
