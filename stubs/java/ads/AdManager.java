// Stand-in for the ad SDK manager (Kotlin-object style): units load on request; nothing is shown.
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final AdManager instance = INSTANCE;
    private static final Map<String, AdUnit> units = new HashMap<>();

    public static AdUnit getAd(String oid) {
        AdUnit unit = units.get(oid);
        if (unit == null) {
            unit = new AdUnit(oid);
            units.put(oid, unit);
        }
        return unit;
    }

    public static AdUnit getAdUnit(String oid) {
        return getAd(oid);
    }

    public static void load(Context context, String oid, Object extra) {
        getAd(oid).load();
    }

    public static void loadAd(Context context, String oid, Object extra) {
        getAd(oid).load();
    }

    public static void preload(Context context, String oid, Object extra) {
        getAd(oid).load();
    }

    public static void loadNativeAd(Context context, String oid, Object extra) {
        getAd(oid).load();
    }

    public static void loadBanner(ViewGroup container, String oid, Object extra, Activity activity) {
        getAd(oid).load();
    }

    public static void showAd(Activity activity, String oid, Object extra) {
    }

    public static void showAd(ViewGroup container, String oid, Object extra, Activity activity) {
    }

    public static void showIn(ViewGroup container, String oid, Object extra, Activity activity) {
    }

    public static void showNativeAd(ViewGroup container, String oid, Object extra, Activity activity) {
    }

    public static void showBanner(ViewGroup container, String oid, Object extra, Activity activity) {
    }
}
