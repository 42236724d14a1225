/*
 * Declares one public static string constant, APP_CHANEL, for shared use.
 */
package com.VALDARIO.LWPHelper;

public class AppConstants {

public static final String APP_CHANEL="";
}
