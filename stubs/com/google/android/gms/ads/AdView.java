// Stand-in for the ad service's AdView (Google Mobile Ads is not used here): an empty View of the ad size; loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	/**
	 * Settable again here; Mobile Ads' AdView throws on a second call.
	 */
	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
		this.requestLayout();
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void resume() {
	}

	public void pause() {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		if (this.mAdSize == null) {
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
			return;
		}
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(Math.round(this.mAdSize.getWidth() * density), Math.round(this.mAdSize.getHeight() * density));
	}
}
