/*
 * Declares the C2D_MESSAGE permission name as a nested static string constant.
 */
package com.VALDARIO.LWPHelper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brandonapps.pokelive.permission.C2D_MESSAGE";
    }
}
