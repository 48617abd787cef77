/*
 * Decides when to show a bottom dialog that opens the notification settings. On the first cold
 * launch, showFirstLauncherDialog consumes isFirstCold and shows the dialog only when
 * notifications are blocked. After that, showHomeDialog shows it while the stored count is below a
 * remotely configured total. It also requires that more than a remotely configured number of days
 * has passed since the last show. Every show increments the count and stamps the time, so showings
 * from both paths use up the same limit.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import androidx.fragment.app.FragmentActivity

import com.dorvirix.common.utils.SPUtil
import com.dorvirix.common.utils.SystemSettingUtil
import com.dorvirix.mediation.RemoteConfigHelper

import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.notification.NotificationHelper
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig

/**
 * 通知栏 检测帮助类
 */
class NotificationCheckHelper {

    companion object {
        private const val K_NOTIFICATION_CHECK_ALREADY_TOTAL = "k_notification_check_already_total"
        private const val K_LAST_SHOW_TIME = "k_notification_check_last_show_time"
        private const val DAY = 24 * 3600 * 1000L

        /**
         * Set by DialogManagerHelper on the first launch only; while it is set, showHomeDialog
         * returns false until showFirstLauncherDialog clears the flag.
         */
        var isFirstCold: Boolean = false
    }

    fun showFirstLauncherDialog(activity: FragmentActivity) {
        if (isFirstCold) {
            // The flag is cleared before the permission check, so this path runs at most once per
            // process even when notifications are already allowed.
            isFirstCold = false

            if (!NotificationHelper.canNotify(activity)) {
                showDialog(activity)
                saveLocalData()
            }
        }
    }

    /**
     * Returns whether the dialog was shown, which DialogManagerHelper uses to decide whether to
     * try the rating prompt instead.
     */
    fun showHomeDialog(activity: FragmentActivity): Boolean {
        if (isFirstCold) return false
        val alreadyShowTime = getAlreadyShowTime()
        val allowNotificationTotal = getAllowNotificationTotal()

        // For example, with a total of 3, a count of 1 and an interval of 2, the dialog appears
        // once more than 2 days (172,800,000 ms) have passed since the last show. A remote total
        // of 0 disables the dialog entirely.
        val showNotification = if (alreadyShowTime >= allowNotificationTotal) {
            false
        } else {
            val lastShowTime = getLastShowTime()
            val interval = getNotificationInterval()
            // A never-shown dialog has a last show time of 0, so this passes at once for any small
            // interval.
            System.currentTimeMillis() - lastShowTime > interval.times(DAY)
        }

        if (showNotification) {
            showDialog(activity)
            saveLocalData()
        }

        return showNotification
    }


    private fun getLastShowTime(): Long {
        return SPUtil.getLong(K_LAST_SHOW_TIME, 0L)
    }

    private fun getAlreadyShowTime(): Int {
        //已经显示过的次数
        return SPUtil.getInt(K_NOTIFICATION_CHECK_ALREADY_TOTAL, 0)
    }

    private fun saveLocalData() {
        val alreadyShowTime = getAlreadyShowTime()
        SPUtil.putInt(K_NOTIFICATION_CHECK_ALREADY_TOTAL, alreadyShowTime + 1)
        SPUtil.putLong(K_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun showDialog(activity: FragmentActivity) {

        val title = activity.getString(R.string.notification_check_title)
        val content = activity.getString(R.string.notification_check_content)
        val btTitle = activity.getString(R.string.allow)

        val config = DialogConfig(content = content, title = title, firstBtContent = btTitle)

        val dialog = BottomShowDialog.newInstance(config)
        dialog.setOnFirstBtClickListener {
            SystemSettingUtil.openSettingIntent(activity)
        }

        // showNow commits the dialog transaction immediately instead of scheduling it.
        dialog.showNow(activity.supportFragmentManager, "notify_tag")
    }


    /**
     * The remote values are read as Long and truncated to Int.
     */
    private fun getAllowNotificationTotal(): Int =
        RemoteConfigHelper.getLong("home_show_notification_check_total").toInt()

    private fun getNotificationInterval(): Int =
        RemoteConfigHelper.getLong("home_show_notification_check_interval").toInt()
}
