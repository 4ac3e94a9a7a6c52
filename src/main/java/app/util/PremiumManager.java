package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calvera.data.LevelProgress;

/**
 * Static helpers for the main menu: the version string shown on screen and whether level 1 has
 * earned enough stars.
 */
public final class PremiumManager {

    /** Get version name for display. */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Kept when the package lookup throws; a null versionName is returned as null.
        String version = "1.0";
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            // ignore
        }
        return version;
    }

    /** Check if level 1 has at least 3 stars. */
    public static boolean hasEnoughStars(Context context) {
        // getSolvedCount caps at 40, so this holds for 3 to 40 stars; a level never written reads as 0.
        return new LevelProgress(context).getSolvedCount(1) >= 3;
    }

    /** Whether the 150-gold unlock of a level is offered: a premium feature, by the same rule. */
    public static boolean isUnlockEnabled(Context context) {
        return hasEnoughStars(context);
    }
}
