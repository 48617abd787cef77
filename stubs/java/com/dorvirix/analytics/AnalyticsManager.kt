// Stand-in for the maker's analytics library (com.dorvirix.analytics): events go to the log only; nothing leaves the device.
package com.dorvirix.analytics

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsManager {
    private const val TAG = "AnalyticsManager"

    private lateinit var context: Context

    fun initAnalytics(context: Context) {
        this.context = context.applicationContext
    }

    /** The maker's own statistics server ([url]) is never contacted; the app's details are only logged. */
    fun initSuperLabAnalytics(
        context: Context, url: String, appName: String, channel: String, versionCode: Int,
        versionName: String, language: String, deviceId: String
    ) {
        Log.d(TAG, "statistics for $appName $versionName ($versionCode) channel '$channel' $language stay on the device")
    }

    fun logEvent(event: String, vararg params: Pair<String, Any>) {
        logEvent(event, mapOf(*params))
    }

    fun logEvent(event: String, params: Map<String, Any>) {
        Log.d(TAG, "$event $params")
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
