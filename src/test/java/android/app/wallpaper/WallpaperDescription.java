/*
 * Mends the test host, not the app: Robolectric 4.18.1's WallpaperManager shadow names this class,
 * which SDK 35 lacks, so without it any use of WallpaperManager ends in NoClassDefFoundError.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
