// Stand-in for the maker's support library (com.core.support.baselib): its preferences helper,
// kept in one SharedPreferences file.
package com.core.support.baselib;

import android.content.Context;
import android.content.SharedPreferences;

public final class sh {
    private final SharedPreferences preferences;

    private sh(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("core_support_baselib", Context.MODE_PRIVATE);
    }

    public static sh getInstance(Context context) {
        return new sh(context);
    }

    public int getIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLongData(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getStringData(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void storeInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public um getUapps() {
        return new um(getIntData("ismyads", 0));
    }
}
