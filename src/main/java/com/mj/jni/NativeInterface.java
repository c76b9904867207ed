package com.mj.jni;

public class NativeInterface
{
    // Implemented by the game's native library.
    public static native void javaResult(int pageId, int orderId, int callId, int result);
}
