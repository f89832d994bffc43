/*
 * Builds whichever activity the launch intent names, the way a phone's launcher would, then prints
 * its first screen. print walks the content view depth first and prints only visible views: check
 * boxes with their state, buttons in brackets and other text views indented. A hidden view hides
 * its whole subtree.
 */
package com.veldaro.pocketrocketfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's launcher activity as a phone's launcher does
 * and prints what its first screen shows. Not a test: surefire's default includes skip this name.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		System.out.println("Launched " + activity.getClass().getSimpleName() + ":");
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(final View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// CheckBox is a subclass of Button, and Button of TextView, so the most specific type has
		// to be tested first, or a check box would print as a plain button.
		if (view instanceof CheckBox) {
			System.out.println((((CheckBox) view).isChecked() ? "  [x] " : "  [ ] ") + ((CheckBox) view).getText());
		} else if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
