// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): no server; values are the defaults read from the app's XML.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.dorvirix.common.base.BaseApp
import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Task(null)

    /**
     * Reads a `<defaultsMap><entry><key/><value/></entry>...</defaultsMap>` XML resource.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = BaseApp.getInstance().resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType == XmlResourceParser.START_TAG) {
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> value = parser.nextText()
                }
            } else if (parser.eventType == XmlResourceParser.END_TAG && parser.name == "entry") {
                if (key != null && value != null) defaults[key] = value
                key = null
                value = null
            }
        }
        parser.close()
        return Task(null)
    }

    /**
     * Completes at once: there is no server, so nothing new is activated (result false).
     */
    fun fetchAndActivate(): Task<Boolean> = Task(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = defaults[key]?.lowercase()?.let { it in TRUE_VALUES } ?: false

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val INSTANCE = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
