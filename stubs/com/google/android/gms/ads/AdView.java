// Stand-in for the ad service's banner view: an empty View that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the size, which the library's AdView keeps and lays out to.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** No ad service is reached, so nothing loads and the view stays empty. */
	public void loadAd(AdRequest request) {
	}
}
