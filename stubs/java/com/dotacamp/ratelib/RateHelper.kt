// Stand-in for the rate-dialog library (com.dotacamp.ratelib): a plain dialog that sends the user to the store page or to feedback.
package com.dotacamp.ratelib

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class RateHelper private constructor() {

    /** True once the user was sent to the store page to rate. */
    fun isGuideRateHappened(context: Context): Boolean =
        prefs(context).getBoolean(K_GUIDE_RATE_HAPPENED, false)

    /**
     * Asks for a rating now. "Rate" opens the store page of the app, "Feedback" calls [onFeedback].
     */
    fun showRateDialogNow(activity: Activity, cancelable: Boolean, onFeedback: () -> Unit, versionCode: Int) {
        AlertDialog.Builder(activity)
            .setTitle("Enjoying the app?")
            .setMessage("Please rate it on Google Play. Not happy? Tell us why.")
            .setCancelable(cancelable)
            .setPositiveButton("Rate") { _, _ ->
                prefs(activity).edit().putBoolean(K_GUIDE_RATE_HAPPENED, true).apply()
                returningFromStore = true
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                )
            }
            .setNegativeButton("Feedback") { _, _ -> onFeedback() }
            .setNeutralButton("Later", null)
            .show()
    }

    /** Called when a screen resumes: thanks the user who comes back from the store page. */
    fun onRateBack(activity: Activity) {
        if (returningFromStore) {
            returningFromStore = false
            Toast.makeText(activity, "Thanks for rating!", Toast.LENGTH_SHORT).show()
        }
    }

    private var returningFromStore = false

    private fun prefs(context: Context) = context.getSharedPreferences("rate_lib", Context.MODE_PRIVATE)

    companion object {
        private const val K_GUIDE_RATE_HAPPENED = "guide_rate_happened"
        private val instance = RateHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
