/*
 * Wraps the shared Firebase Remote Config instance in a singleton. initConfig sets a one-hour
 * minimum fetch interval and loads defaults from an XML resource. fetchAndActivate pulls remote
 * values and then runs the caller's callback. The typed getters read whatever values are active.
 * Call initConfig before the getters so that unset keys return the XML defaults rather than the
 * library's own fallbacks.
 */
package com.dorvirix.mediation

import android.app.Activity
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import radio.fm.live.online.podcasts.player.free.R

object RemoteConfigHelper {

    private const val TAG = "RemoteConfigHelper"


    /**
     * Created on first use, so the Firebase instance is not requested until one of these methods
     * runs.
     */
    private val firebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }


    fun initConfig() {
        try {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        } catch (t:Throwable){
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun fetchAndActivate(activity: Activity, action:()->Unit) {
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                // The catch runs the action only when it did not run yet, so it runs once.
                var invoked = false
                try {
                    if (task.isSuccessful) {
                        val updated = task.result
                        invoked = true
                        action.invoke()
                        Log.d(TAG, "Config params updated: $updated")
                    } else {
                        invoked = true
                        action.invoke()
                    }
                }catch (t:Throwable){
                    if (!invoked) action.invoke()
                    t.printStackTrace()
                    Log.d(TAG, "Config error:$t")
                }
            }
    }

    fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    fun getLong(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    fun getInt(key: String): Int {
        // Narrowing keeps only the low 32 bits, so a remote value above Int.MAX_VALUE wraps
        // around.
        return getLong(key).toInt()
    }

}
