// Stand-in for AndEngine GLES1's ITouchController: turns a MotionEvent into the TouchEvents the engine passes on.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public interface ITouchController {
	interface ITouchEventCallback {
		boolean onTouchEvent(TouchEvent pTouchEvent);
	}

	/** Hands each passed touch, in the MotionEvent's own pixels, to the callback. */
	boolean onHandleMotionEvent(MotionEvent pMotionEvent, ITouchEventCallback pTouchEventCallback);
}
