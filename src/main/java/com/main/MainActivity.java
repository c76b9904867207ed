/*
 * Hosts the Cocos2d-x game. At startup it registers itself with NativeCallJava, keeps the screen
 * on, starts a background check that may turn ads on, and builds the AdManger. Native pay requests
 * arrive at doPay. When ads are on, doPay shows a reward video and posts result 0 on success or 1
 * on error back to the GL thread; when ads are off it posts 1 at once. Constant.SHOW_AD becomes
 * true only when the version number fetched over HTTP is greater than the installed versionCode;
 * any failure to fetch or parse leaves it false.
 */
package com.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.game.ad.AdManger;
import com.game.ad.IAdListener;
import com.mj.jni.NativeCallJava;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Static reference to the running activity, set in onCreate and returned by getActivity.
     */
    public static MainActivity gCF;

    public static final int EVENT_TYPE_PLAY_VIDEO_1 =0;
    public static final int EVENT_TYPE_PLAY_VIDEO_2 =1;
    public static final int EVENT_TYPE_PLAY_VIDEO_3 =2;
    public static final int EVENT_TYPE_PLAY_VIDEO_4 =3;

    public static int sEventType = -1;

    private static final int EXECUTE_GETSDK_TIMEOUT = 4;

    private static Handler mHandler = new Handler(){
    };

    private static final int MESSAGE_DOPAY = 0;

    private static final int MESSAGE_SUCCESS = 1;

    private static final int MESSAGE_ERROR = 2;

    private static long delayMillis_ONE = 1000*6;
    private static long delayMillis_TWO = 1000*2;


    public static boolean IS_TIMEOUT = true;
    public static int GET_COUNT = 1;
    public static int pageId, orderId, payId;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The bridge gets this activity and a main-thread Handler before the Cocos2d-x setup in
        // super.onCreate runs.
        NativeCallJava.init(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        gCF = this;
        // Returns at once; SHOW_AD may only change later on the background thread, so ad calls
        // made before the fetch finishes see false.
        initSDKCtr();
        initGG();
    }
    /**
     * 初始化广告
     */
    public void initGG(){
        adManger = new AdManger(this);
    }
    public static AdManger adManger = null;
	private void initHMS() {
	}

	static {
        // Loads the native library "game" when the class is initialized, before any instance runs
        // onCreate.
        System.loadLibrary("game");
    }
    public static void toCancle(int payID){
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onCocosResume() {
    }

    public void onCocosPause() {
    }
    public static Context getActivity(){
        return gCF;
    }

    public void buDan() {

    }

    public void showAd() {
        // An interstitial is shown only when the manager exists and ads are turned on.
        if(adManger!=null&&Constant.SHOW_AD){
            adManger.showInterAd();
        }
    }

    public void agree() {

    }

    public static void doPay(final int pageId, final int orderId,
                             final int payIdInt, int yuan) {
        // Result codes for the native side: 0 is success and 1 is failure. With ads off, every pay
        // request fails at once.
        if(adManger!=null&& Constant.SHOW_AD){
            adManger.getRewarByAd(new IAdListener() {
                @Override
                public void sucess() {
                    NativeCallJava.postJavaResultOnGlThread(pageId,
                            orderId, payIdInt, 0);
                }
                @Override
                public void error() {
                    NativeCallJava.postJavaResultOnGlThread(pageId,
                            orderId, payIdInt, 1);
                }
            });
        }else{
            NativeCallJava.postJavaResultOnGlThread(pageId,
                    orderId, payIdInt, 1);
        }
    }


    public void initSDKCtr() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String str = getStr("http://config.example/ad_ctr/version.txt");
                    // A null body or non-numeric text makes Integer.valueOf throw; the catch
                    // swallows it and SHOW_AD stays false. Example: a fetched "12" with an
                    // installed versionCode of 10 sets SHOW_AD to true, while a versionCode of 12
                    // or higher leaves it false.
                    int max_version = Integer.valueOf(str);
                    int current_version = getVersionCode(MainActivity.this);
                    if(current_version<max_version){
                        Constant.SHOW_AD = true;
                    }
                }catch(final Exception ex){

                }
            }
        }).start();
    }

    /**
     * Returns 0 if the package manager cannot find this package.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
    //使用了okhttp
    private String getStr(String url) {
        // A blocking network call, so it must not run on the main thread; here it runs inside
        // initSDKCtr's thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            // The try-with-resources block closes the response after its body has been read as a
            // string.
            try (Response response = client.newCall(request).execute()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so the caller gets null on any network failure.
        return null;
    }
}
