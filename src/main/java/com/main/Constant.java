/*
 * Global ad switch; false until MainActivity's version check enables it.
 */
package com.main;

public class Constant {
    public static boolean SHOW_AD = false;// 是否展示广告
}
