// Stand-in for the old AdMob SDK's AdView: an empty banner view; loadAd requests nothing and no ad is shown.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private final AdSize mAdSize;
	private final String mAdUnitId;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		this.mAdSize = pAdSize;
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
