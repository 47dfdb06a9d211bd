/*
 * A thin wrapper over one private SharedPreferences file, gpslocation_pref, with typed getters and
 * setters and a table of key names used elsewhere. getInstance builds a new wrapper on every call.
 * An instance holds nothing but the preferences handle, so a value written through one instance
 * can be read through any other. Writes use apply, which updates the in-memory values at once and
 * persists them to disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsManager {
    /**
     * Holds the same text as PREF_KEY_FOURCE_CALL_API, so this constant, that one and
     * PREF_LOAD_LANGAUAGE all address a single stored value.
     */
    public static final String PREF_LOAD_LANGAUAGEID="pref_key_fource_call_api";
    public static final String PREF_KEY_FOURCE_CALL_API="pref_key_fource_call_api";
    public static final String PREF_KEY_LATEST_VERSION="pref_key_latest_version";
    public static final String PREF_KEY_NATIVE_AD_PLACE="pref_key_native_ad_place";
    public static final String PREF_KEY_SELECTED_LANGUGAE="pref_key_selected_langugae";
    public static final String PREF_KEY_FIRST_LOAD="pref_key_first_load";
    public static final String PREF_KEY_FIRST_TIME_LANGUGAE_SELECTED="pref_key_first_time_langugae_selected";
    public static final String PREF_KEY_LATEST_APP_VERSION = "pref_key_latest_app_version";
    public static final String PREF_KEY_LANGUGAGE_CODE = "pref_key_langugage_code";
    public static final String PREF_KEY_DEFAULT_COUNTRY = "pref_key_default_country";
    public static final String PREF_KEY_LATEST_APP_FEATURE = "pref_key_latest_app_feature";
    public static final String PREF_KEY_DESCRIPTION = "pref_key_description";
    public static final String PREF_KEY_TIMESTAMP = "pref_key_timestamp";
    public static final String PREF_KEY_API_CALL_TIME  = "pref_key_api_call_time";
    public static final String PREF_KEY_SHOW_AD="pref_key_show_ad";
    public static final String TAB_POSITION="tab_position";
    /**
     * The stored key name is the literal "true".
     */
    public static final String IS_LOCATION_CHECKED="true";
    public static final String IS_USER_INFO_DIALOG_OPEN="is_user_info_dialog_open";
    public static final String IS_FIRST_TIME="is_first_time";
    public static final String IS_SECOND_TIME="is_second_time";
    public static final String FIRST_TIME_USER_ENTER="first_time_user_enter";
    public static final String PREF_NAME = "gpslocation_pref";
    public static final String PREF_LOAD_LANGAUAGE= PREF_KEY_FOURCE_CALL_API;
    public static final String PREF_LAST_LOAD_TIME = "pref_last_load_time";
    public static final String SELECT_LANGUAGE = "select_language";
    public static final String SHOW_ADMIN_PERMISSION_DIALOG_COUNT = "show_admin_permission_dialog_count";
    public static final String IS_SHOW_ADMIN_PERMISSION_DIALOG = "is_show_admin_permission_dialog";
    /**
     * Assigned only by getInstance; an instance built with the default constructor has it null.
     */
    public SharedPreferences prefs;

    /**
     * Nothing is cached here; Android returns the same SharedPreferences object for the same file
     * name within a process.
     */
    public static PrefsManager getInstance(Context context) {
        PrefsManager instance = new PrefsManager();
        instance.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public void clearKey(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Any exception, such as the key holding a non-boolean value, returns false rather than
     * defValue.
     */
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    public int getInt(String key, int defValue) {
        // Unlike getBoolean, a type mismatch here propagates as a ClassCastException.
        return prefs.getInt(key, defValue);
    }

    /**
     * defValue is unboxed, so a null default throws a NullPointerException.
     */
    public Long getLong(String key, Long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Always returns 0; apply gives no success signal to pass back.
     */
    public int putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return 0;
    }

    public int putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
        return 0;
    }

    /**
     * A null value throws a NullPointerException when it is unboxed.
     */
    public int putLong(String key, Long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
        return 0;
    }

    public int putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
        return 0;
    }

    /**
     * Same effect as putString, without the return value.
     */
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
