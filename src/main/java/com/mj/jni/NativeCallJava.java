/*
 * Static bridge between the native game code and Java. init stores the activity and a Handler, and
 * it must run first: toast and postJavaResultOnGlThread use the activity, while showPay and onExit
 * post to the handler. showPay passes a request to MainActivity.doPay, and the result comes back
 * through postJavaResultOnGlThread to NativeInterface.javaResult on the GL thread. The other entry
 * points only log or return fixed values.
 */
package com.mj.jni;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.main.MainActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCallJava
{
    private static final String TAG = "NativeCallJava";
    
    private static final boolean LOG_D = true;
    private static final boolean TEST_PAY = true;
    private static final boolean DO_LOG_TOAST = true;

    private static Cocos2dxActivity sActivity = null;
    private static Handler sHandler = null;
    
    public static void init( Cocos2dxActivity activity )
    {
        sActivity = activity;
        // A Handler made without a looper is bound to the calling thread; since init is called
        // from onCreate, that is the main thread.
        sHandler = new Handler();
    }
    
    public static void toast( final String msg, final boolean isLong )
    {
        sActivity.runOnUiThread( new Runnable() {
            
            @Override
            public void run() {
                Toast.makeText( sActivity.getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        } );
    }
    
    // 在GL线程回传支付结果，0成功，1失败。
    public static void postJavaResultOnGlThread(final int pageId,
            final int orderId, final int callId, final int result) {
        // Posts to the GL thread so the native result is delivered on the renderer's thread.
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                NativeInterface.javaResult(pageId, orderId,
                        callId, result);
            }
        });
    }
    
    public static void showPay(final int pageId, final int orderId, final int payIdInt, final int arg1, final int arg2 )
    {
        Log.d( TAG, "===== pageId: " + pageId + ", orderId: " + orderId + ", payIdInt: " + payIdInt + ", arg1: " + arg1 + ", arg2: " + arg2);
        // Runs doPay on the handler's thread and passes 0 as yuan; arg1 and arg2 are only logged.
        sHandler.post(new Runnable() {
            
            @Override
            public void run() {
                MainActivity.doPay( pageId, orderId, payIdInt, 0);
            }
        });
    }
    
    public static int closeGame() {
        
        Log.e("tun", " *** in closeGame *** ");
        
        // Only logs, then returns 0.
        return 0;
    }
    
    public static void doLog( final int pageId, final int orderId, final int logId, final int arg1, final int arg2 )
    {
        Log.e( TAG, "===== NativeCallJava.doLog logId " + logId );
    }
    
    public static int isKeng() {
        return 0;
    }

    public static int hashBaoyue() {
        return 0;
    }

    public static String getSdCardPath() {
        return "sd";
    }

    public static void onExit(final int pageId, final int orderId, final int id) {
        sHandler.post(new Runnable() {
            
            @Override
            public void run() {

                // LOG_D is the constant true, so this line always logs.
                if ( LOG_D )
                    Log.d( TAG, "===== NativeCallJava.onExit");
            }
        });
    }

    public static void readyBuDan() {
    }

    public static void callme() {
        Log.e( TAG, "===== NativeCallJava == callme ");
    }

    public static void exitCallApp() {
        Log.e( TAG, "===== NativeCallJava == callme ");
    }
}
