/*
 * Shows a rating dialog from a rating library at most once per process. It only does so while the
 * user has not opened the feedback page and the library reports no earlier rate guide. The show
 * flag is computed once in init and is cleared by the first successful showRate call.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.app.Activity
import com.dorvirix.common.base.BaseActivity
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.feedbacklib.FeedbackManager
import norlalio.newappy.media.bassbooster.plus.SpeakerApp

object RateHelper {



    private var showRateDialog = false
    private var show: Boolean

    init {
        val guideRateHappened = com.dotacamp.ratelib.RateHelper.getInstance().isGuideRateHappened(SpeakerApp.getInstance())
        show = !isEnterFeedbackPage() && !guideRateHappened
    }

    private const val SP_ENTER_FEED_BACK = "enter_feed_back"

    fun showHomeDialog(activity: BaseActivity) {
        showRate(activity)
    }

    /**
     * Acts only after a caller has set isFirstLauncher to true, and only while AudioManager
     * reports music as active.
     */
    fun showPlayingDialog(activity: BaseActivity) {
        if (!isFirstLauncher) {
            return
        }
        if (SpeakerApp.getInstance().audioManager.isMusicActive) {
            showRate(activity)
        }
    }

    private fun showRate(activity: BaseActivity) {
        if (!show) {
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // Cleared before the dialog is posted, so any later call in this process returns early
        // even if the dialog never appears.
        show = false
        showRateDialog = true
        activity.runOnUiThread {
            // The feedback callback opens the feedback page and stores a flag in SPUtil, which
            // keeps init from arming the dialog on later launches.
            com.dotacamp.ratelib.RateHelper.getInstance().showRateDialogNow(activity, true, { feedback(activity) }, SpeakerApp.getInstance().versionCode)
        }
    }

    private fun feedback(activity: Activity) {
        FeedbackManager.getInstance().openFeedbackPage(activity)
        setEnterFeedbackPage()
    }

    fun onActivityResume(activity: Activity) {
        com.dotacamp.ratelib.RateHelper.getInstance().onRateBack(activity)
    }

    private fun setEnterFeedbackPage() {
        SPUtil.putBoolean(SP_ENTER_FEED_BACK, true)
    }

    private fun isEnterFeedbackPage(): Boolean {
        return SPUtil.getBoolean(SP_ENTER_FEED_BACK, false)
    }

    var isFirstLauncher = false
}
