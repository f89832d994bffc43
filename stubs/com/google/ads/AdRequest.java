// Stand-in for the old AdMob SDK's AdRequest: what a request would ask for; no ad service is reached.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	private final Set<String> mTestDevices = new HashSet<String>();

	public AdRequest addTestDevice(final String pTestDevice) {
		this.mTestDevices.add(pTestDevice);
		return this;
	}
}
