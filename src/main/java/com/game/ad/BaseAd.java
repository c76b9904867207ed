/*
 * Abstract ad provider bound to one Activity; subclasses set up, show and tear down ads, and take
 * an IAdListener for rewarded requests.
 */
package com.game.ad;

import android.app.Activity;

public abstract class BaseAd {
	protected Activity mActivity;

	public BaseAd(Activity activity) {
		mActivity = activity;
	}

	public abstract void initSplash();

	public abstract void initInterAd();

	public abstract void initRewarByAd();

	public abstract void showInterAd();

	public abstract void onDestory();

	public abstract void getRewarByAd(IAdListener listener);
}
