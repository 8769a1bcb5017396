// Stand-in, test classpath only: Robolectric's WallpaperManager shadow names this class, which
// the android-all jar of SDK 35 lacks; nothing here uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
