// Stand-in for the analytics SDK's configuration: a per-install id and fixed channel and key.
package config;

import android.content.SharedPreferences;

import java.util.UUID;

import common.PrefHelper;

public class AppConfig {
    public static String channel = "local", appKey = "local";

    public static String getDeviceUid() {
        SharedPreferences p = PrefHelper.prefs();
        String id = p.getString("device_uid", null);
        if (id == null) p.edit().putString("device_uid", id = UUID.randomUUID().toString()).apply();
        return id;
    }
}
