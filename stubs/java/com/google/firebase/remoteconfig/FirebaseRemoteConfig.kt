// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): no server; values are the defaults read from the app's XML.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.dorvirix.common.base.BaseApp
import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /**
     * Reads a `<defaultsMap><entry><key/><value/></entry>...</defaultsMap>` XML resource.
     */
    fun setDefaultsAsync(resourceId: Int) {
        val parser = BaseApp.getInstance().resources.getXml(resourceId)
        var key = ""
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType == XmlResourceParser.START_TAG) {
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> defaults[key] = parser.nextText()
                }
            }
        }
        parser.close()
    }

    /**
     * Completes at once: there is no server, so nothing new is activated (result false).
     */
    fun fetchAndActivate(): Task<Boolean> = Task(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.toLong() ?: 0L

    fun getBoolean(key: String): Boolean = defaults[key] == "true"

    companion object {
        private val INSTANCE = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
