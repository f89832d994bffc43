// Stand-in for AndEngine's multi-touch extension: passes each pointer's down, up and moves, so several can be held at once.
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int index = pMotionEvent.getActionIndex();
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			return pass(pMotionEvent, index, TouchEvent.ACTION_DOWN, pTouchEventCallback);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			return pass(pMotionEvent, index, TouchEvent.ACTION_UP, pTouchEventCallback);
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			boolean handled = false;
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				handled |= pass(pMotionEvent, i, pMotionEvent.getActionMasked(), pTouchEventCallback);
			}
			return handled;
		default:
			return false;
		}
	}

	private static boolean pass(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction,
			final ITouchEventCallback pTouchEventCallback) {
		// AndEngine's multi-touch extension gives each TouchEvent its pointer id; here only the
		// action and position are passed, so a receiver cannot tell two fingers apart.
		return pTouchEventCallback.onTouchEvent(
				new TouchEvent(pAction, pMotionEvent.getX(pPointerIndex), pMotionEvent.getY(pPointerIndex)));
	}
}
