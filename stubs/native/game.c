/* Stand-in for the native cocos2d-x game (libgame): javaResult logs the four numbers it receives
 * through android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_mj_jni_NativeInterface_javaResult(JNIEnv *env, jclass cls,
        jint pageId, jint orderId, jint callId, jint result)
{
    char msg[64];
    snprintf(msg, sizeof msg, "javaResult %d %d %d %d", pageId, orderId, callId, result);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}
