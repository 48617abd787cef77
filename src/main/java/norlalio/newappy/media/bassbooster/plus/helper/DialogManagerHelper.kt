/*
 * Picks which startup or playback dialog to show, using a first-launch flag read once from
 * SpeakerApp. On a first launch only showFirstColdDialog acts, and it shows the notification
 * prompt. On later launches showHomeColdDialog tries the notification prompt first. It falls back
 * to the rating prompt only when no notification dialog was shown and no ad is showing.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import com.dorvirix.common.base.BaseActivity

import norlalio.newappy.media.bassbooster.plus.SpeakerApp

object DialogManagerHelper {
    private val notificationCheckHelper by lazy { NotificationCheckHelper() }

    fun showFirstColdDialog(activity: BaseActivity) {
        if (firstLauncher) notificationCheckHelper.showFirstLauncherDialog(activity)
    }

    fun showHomeColdDialog(activity: BaseActivity, showAd: Boolean = false) {
        if (firstLauncher) return

        val notificationDialogShown = notificationCheckHelper.showHomeDialog(activity)
        if (!notificationDialogShown && !showAd) {
            RateHelper.showHomeDialog(activity)
        }
    }

    fun handlePlayingDialog(activity: BaseActivity) {
        RateHelper.showPlayingDialog(activity)
    }

    fun handleOperateLoudnessDialog(showTimes: Int, activity: BaseActivity) {
        // For example, showTimes 1 shows the battery prompt, 2 shows nothing, and 3 or more show
        // the playing rating prompt.
        if (showTimes == 1) BatteryOptimizationsHelper.showHomeOperateLoudnessDialog(activity) else if (showTimes >= 3) {
            RateHelper.showPlayingDialog(activity)
        }
    }

    /**
     * This is read when the object is first accessed, so SpeakerApp.instance.firstLauncher must
     * already be set by then, for example by GuideProShowHelper.isShowEnable.
     */
    private var firstLauncher = SpeakerApp.instance.firstLauncher

    /**
     * Passes the first-launch state on to the other helpers so that their own gates agree with
     * this one.
     */
    init {
        if (firstLauncher) {
            RateHelper.isFirstLauncher = true
            BatteryOptimizationsHelper.isFirstLauncher = true
            ShowProPageHelper.setFirstLauncher(true)
            NotificationCheckHelper.isFirstCold = true
            SpeakerApp.instance.firstLauncher = true
        }
    }
}
