/*
 * Forwards interstitial and reward-ad requests to one ad implementation built in the constructor,
 * posting each call to the activity's UI thread. The splash and destroy hooks do nothing.
 */
package com.game.ad;

import android.app.Activity;

import com.game.ad.chuanshanjia.RewardVideoActivity;

public class AdManger {
	private Activity mActivity;
	private BaseAd csjAd = null;

	public AdManger(Activity activity) {
		mActivity = activity;
		csjAd = new RewardVideoActivity(activity);
	}
	/**
	 * 开屏
	 */
	public void showSplash(){

	}
	/**
	 * 展示插屏
	 */
	public void showInterAd(){
		// The ad object is called on the UI thread, so this method can be called from any thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				csjAd.showInterAd();
			}
		});
	}
	/**
	 * 获得奖励
	 * @param listener
	 */
	public void getRewarByAd(final IAdListener listener){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				csjAd.getRewarByAd(listener);
			}
		});

	}
	public void onDestory(){

	}
}
