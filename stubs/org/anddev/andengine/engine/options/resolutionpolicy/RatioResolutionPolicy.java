// Stand-in for AndEngine GLES1's RatioResolutionPolicy: the surface fills its parent here, so it only keeps the ratio it is given.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
