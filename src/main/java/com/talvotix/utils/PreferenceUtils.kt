/*
 * Wraps SharedPreferences for simple string and boolean storage, with one editor created per
 * instance and reused for every write. The companion hands out two singletons, one for each
 * preferences file. Each singleton is created on its first request with the context given then and
 * reused afterwards, so contexts passed later are ignored. Every put and clear is applied
 * immediately and written asynchronously.
 */
package com.talvotix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class PreferenceUtils {

    private var mSettings: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    constructor()

    /**
     * There are two lazily created singletons, each backed by its own private file:
     * "TALVOTIX_GROUP" and "FCM_TALVOTIX_GROUP".
     */
    companion object Factory {

        @SuppressLint("StaticFieldLeak")
        private var instance: PreferenceUtils? = null

        @SuppressLint("StaticFieldLeak")
        private var fcmInstance: PreferenceUtils? = null

        fun getInstance(context: Context): PreferenceUtils {
            if (instance == null) {
                instance = PreferenceUtils(context)
            }
            return instance as PreferenceUtils
        }

        // The fcm string only selects the second constructor; its value plays no part in which
        // file is opened.
        fun getFcmInstance(context: Context, fcm: String): PreferenceUtils {
            if (fcmInstance == null) {
                fcmInstance = PreferenceUtils(context, fcm)
            }
            return fcmInstance as PreferenceUtils
        }
    }

    @SuppressLint("CommitPrefEdits")
    constructor(context: Context?) {
        // With a null context both fields stay null, and every later get, put or clear throws on
        // the non-null assertions.
        mSettings = context?.getSharedPreferences("TALVOTIX_GROUP", Context.MODE_PRIVATE)
        editor = mSettings?.edit()
    }

    @SuppressLint("CommitPrefEdits")
    constructor(context: Context?, fcm: String) {
        mSettings = context?.getSharedPreferences("FCM_TALVOTIX_GROUP", Context.MODE_PRIVATE)
        editor = mSettings?.edit()
    }

    fun getString(key: String): String {
        // A missing key yields an empty string rather than null.
        return mSettings!!.getString(key, "")!!
    }

    fun clear() {
        // Clears only this instance's file; the other singleton's file is untouched.
        editor!!.clear().apply()
    }


    fun putString(key: String, value: String?) {
        editor!!.putString(key, value)
        editor!!.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mSettings!!.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor!!.putBoolean(key, value)
        editor!!.apply()
    }
}
