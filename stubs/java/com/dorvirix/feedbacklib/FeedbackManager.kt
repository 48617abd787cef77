// Stand-in for the maker's feedback library (com.dorvirix.feedbacklib): the feedback page is an e-mail draft in the user's mail app; nothing is posted to the feedback server.
package com.dorvirix.feedbacklib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.Locale

class FeedbackManager private constructor() {
    private var appName = ""
    private var deviceId = ""
    private var locale: Locale? = null
    private var versionCode = 0
    private var versionName = ""

    fun setup(
        context: Context, serverUrl: String, appName: String, deviceId: String, locale: Locale?,
        userId: String?, versionCode: Int, versionName: String
    ) {
        this.appName = appName
        this.deviceId = deviceId
        this.locale = locale
        this.versionCode = versionCode
        this.versionName = versionName
    }

    /** Opens a mail draft with the app and device details under the user's text. */
    fun openFeedbackPage(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: $appName $versionName")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "\n\n---\n$appName $versionName ($versionCode)\n" +
                "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
                "Locale: $locale\nDevice: $deviceId"
        )
        activity.startActivity(Intent.createChooser(intent, "Feedback"))
    }

    companion object {
        private val instance = FeedbackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
