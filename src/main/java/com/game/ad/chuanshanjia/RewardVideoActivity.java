/*
 * Loads one interstitial express ad and one reward video ad when constructed, keeps them in
 * fields, and shows them on request. A reward request clears the reward flag and stores the
 * caller's listener. If no video is held, the request starts a new load and reports an error at
 * once. Playback callbacks report success when the video completes, and an error on a playback
 * failure or on a close before completion. After a close or a playback error, the held video is
 * dropped and a new one is loaded, so each loaded video is shown once. The interstitial is shown
 * by rendering it, and the render-success callback puts it on screen.
 */
package com.game.ad.chuanshanjia;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.ad.BaseAd;
import com.game.ad.IAdListener;
import com.game.ad.chuanshanjia.config.TTAdManagerHolder;

import java.util.List;

public class RewardVideoActivity extends BaseAd{
	private static final String TAG = RewardVideoActivity.class.getSimpleName();
	/**
	 * Code IDs for the ad slots: REWARD_ID goes to loadReward and INTER_ID goes to initInterAd.
	 */
	private static final String REWARD_ID =  "YOUR_REWARD_CODE_ID";
	private static final String INTER_ID =  "YOUR_INTER_CODE_ID";
	private TTAdNative mTTAdNative;
	private TTRewardVideoAd mttRewardVideoAd;
	/**
	 * Set to false at each reward request and to true when the video completes; onAdClose reads it
	 * to decide whether the request failed.
	 */
	private boolean isReward = false;
	/**
	 * The listener of the latest reward request; each call to getRewarByAd replaces it, and
	 * nothing clears it after a result.
	 */
	private IAdListener mListener = null;
	/**
	 * Stays null until the interstitial load succeeds; until then showInterAd does nothing.
	 */
	private TTNativeExpressAd mTTAd;
	public RewardVideoActivity(Activity activity) {
		super(activity);
		TTAdManager ttAdManager = TTAdManagerHolder.get();
		// Both loads below use this object, so it must be created before them.
		mTTAdNative = ttAdManager.createAdNative(activity);
		initRewarByAd();
		initInterAd();
	}

	@Override
	public void initSplash() {

	}

	@Override
	public void initInterAd() {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(INTER_ID)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(500,500)
				.build();
		// Loading is asynchronous. On success only the first ad is kept, which matches the ad
		// count of 1. On error only a log line is written and mTTAd keeps its old value.
		this.mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e(TAG,"插屏请求失败错误码："+code+"msg:"+message);
			}
			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				mTTAd = ads.get(0);
				bindAdListener(mTTAd);
			}
		});
	}
	/**
	 * Of all these callbacks, only onRenderSuccess acts: it displays the ad that render()
	 * prepared.
	 */
	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			@Override
			public void onAdDismiss() {

			}
			@Override
			public void onAdClicked(View view, int type) {

			}

			@Override
			public void onAdShow(View view, int type) {

			}

			@Override
			public void onRenderFail(View view, String message, int code) {

			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Uses the mTTAd field rather than the parameter; the two are the same object when
				// the listener is bound from the load callback.
				mTTAd.showInteractionExpressAd(mActivity);
			}

		});
	}
	@Override
	public void initRewarByAd() {
		// Only the reward video is reloaded this way. In this code initInterAd runs only from the
		// constructor.
		loadReward();
	}

	/**
	 * Called from the constructor, after a close, after a playback error, and when a reward is
	 * requested while no video is held.
	 */
	private void loadReward(){
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(REWARD_ID)
				.setSupportDeepLink(true)
				.setAdCount(2)
				.setExpressViewAcceptedSize(500,500)
				.setImageAcceptedSize(1080,1920)
				.setRewardName("道具")
				.setRewardAmount(1)
				.setUserID("")
				.setOrientation(1)
				.setMediaExtra("media_extra")
				.build();
		this.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e(TAG,"激励请求失败错误码："+code+"msg:"+message);
			}
			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
				//保存激励视频广告并设置交互监听
				mttRewardVideoAd = ttRewardVideoAd;
				mttRewardVideoAd
						.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
							@Override
							public void onAdShow() {
							}
							@Override
							public void onAdVideoBarClick() {

							}
							//与广告页面交互关闭回调，通常是广告被关闭引起页面关闭
							@Override
							public void onAdClose() {
								// A video closed before its end, as when skipped, fails the request.
								if (!isReward && mListener != null)
									mListener.error();
								// Clears the played video so that getRewarByAd cannot show it
								// again; the load below fills the field.
								mttRewardVideoAd = null;
								loadReward();
							}

							@Override
							public void onVideoComplete() {
								//播放完成回调视频播放状态
								isReward = true;
								Log.e(TAG,"激励播放完成");
								if (isReward){
									mListener.sucess();
								}else{
									mListener.error();
								}
							}
							//视频播放异常回调（播放异常）
							@Override
							public void onVideoError() {
								// A playback failure reports an error whether or not the video had
								// completed.
								if (mListener!=null)
									mListener.error();
								mttRewardVideoAd = null;
								loadReward();
							}

							@Override
							public void onRewardVerify(boolean verify, int amount, String name) {

							}

							@Override
							public void onSkippedVideo() {
							}
						});
			}

			@Override
			public void onRewardVideoCached() {

			}

		});
	}

	@Override
	public void showInterAd() {
		// Rendering shows the ad, through onRenderSuccess.
		if (mTTAd != null){
			mTTAd.render();
		}
	}

	@Override
	public void onDestory() {

	}
	/**
	 * 激励
	 * @param listener
	 */
	@Override
	public void getRewarByAd(IAdListener listener) {
		// Reset before showing, so that a close without completion reports an error for this
		// request.
		isReward = false;
		mListener = listener;
		if (mttRewardVideoAd != null){
			mttRewardVideoAd.showRewardVideoAd(mActivity );
		}else{
			// This request fails at once, and the load prepares a video for the next request.
			loadReward();
			if (mListener!=null)
				mListener.error();
		}
	}
}
