// Stand-in for AndEngine's multi-touch extension: thrown where Android is too old for multi-touch.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	public MultiTouchException() {
		super("MultiTouch needs Android 2.0 or later.");
	}
}
