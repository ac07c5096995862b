/*
 * Wraps one private SharedPreferences file chosen by name. put writes with apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.unity3d.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The shared preferences of the given name. */
public class SPUtils {
    private final SharedPreferences mPreferences;

    public SPUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
