// Stand-in for Google Mobile Ads' full-screen ad. No ad service is reached, so no ad ever
// finishes loading and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The library's loadAd throws when no ad unit id was set, while this one ignores a missing id.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
