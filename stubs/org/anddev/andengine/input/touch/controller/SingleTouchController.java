// Stand-in for AndEngine GLES1's SingleTouchController, the engine's default: passes the first pointer only.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public class SingleTouchController implements ITouchController {
	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int action = pMotionEvent.getActionMasked();
		// Other actions, such as a second pointer going down, return false in this stub, unlike
		// AndEngine, which passes every action on.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			return pTouchEventCallback.onTouchEvent(new TouchEvent(action, pMotionEvent.getX(0), pMotionEvent.getY(0)));
		default:
			return false;
		}
	}
}
