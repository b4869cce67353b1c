package com.rentera.frame.tool.shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user's JSON and the last recorded app version in SharedPreferences.
 */
public class SaveTool {
    private static final String NAME = "rentera_save";
    private static final String KEY_USER = "user";
    private static final String KEY_VERSION = "version";

    private final SharedPreferences sp;

    public SaveTool(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** null when no user was ever saved. */
    public String getUser() {
        return sp.getString(KEY_USER, null);
    }

    public void putUser(String user) {
        sp.edit().putString(KEY_USER, user).apply();
    }

    /** 0 when no version was saved yet. */
    public int getVersion() {
        return sp.getInt(KEY_VERSION, 0);
    }

    public void putVersion(int version) {
        sp.edit().putInt(KEY_VERSION, version).apply();
    }
}
