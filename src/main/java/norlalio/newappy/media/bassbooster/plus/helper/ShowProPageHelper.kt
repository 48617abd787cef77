/*
 * Decides whether the home screen opens the pro page, and records each opening in SPUtil. Donors
 * never see it. Otherwise enableShowHome checks, in order: the first-launch block, a remote cap on
 * total shows, a first-ever show, and a remote interval in days since the last show.
 * showHomeDialog returns true only when it opened the page.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import androidx.fragment.app.FragmentActivity
import com.dorvirix.android.donate.Donate
import com.dorvirix.billing.ProfessionalDorviRixActivity
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.mediation.RemoteConfigHelper

object ShowProPageHelper {

    private const val K_PRO_TOTALS_SHOW = "k_pro_totals_show"
    private const val K_PRO_LAST_SHOW_TIME = "k_pro_last_show_time"

    fun showHomeDialog(activity: FragmentActivity): Boolean {
        if (Donate.donated()) {
            return false
        }
        val enableShow = enableShowHome()
        if (enableShow) {
            ProfessionalDorviRixActivity.go(activity, "popDialog")
            // The counter and timestamp are written after the page is launched. They feed the cap
            // and interval checks on the next call.
            val time = getTotalAlreadyShowTime() + 1
            SPUtil.putInt(K_PRO_TOTALS_SHOW, time)
            SPUtil.putLong(K_PRO_LAST_SHOW_TIME, System.currentTimeMillis())
            return true
        }
        return false
    }

    private fun enableShowHome(): Boolean {
        if (isFirstLauncher) {
            return false
        }
        val homePageShowProTotalTime = getHomePageShowProTotalTime()
        val totalAlreadyShowTime = getTotalAlreadyShowTime()
        // A remote cap of 0 means no cap. For example, with a cap of 3 and 3 shows recorded, this
        // returns false.
        if (homePageShowProTotalTime != 0 && totalAlreadyShowTime >= homePageShowProTotalTime) {
            return false
        }

        val lastShowTime = SPUtil.getLong(K_PRO_LAST_SHOW_TIME, 0)
        // With no show recorded yet, the first eligible call shows the page whatever the interval
        // is.
        if (lastShowTime == 0L) {
            return true
        }

        val homePageShowProInterval = getHomePageShowProInterval()
        // An interval of 0 days stops any repeat after the first show.
        if (homePageShowProInterval == 0L) {
            return false
        }

        // For example, an interval of 2 gives 172,800,000 ms, and the page shows again only once
        // strictly more than that has passed.
        if (System.currentTimeMillis() - lastShowTime > homePageShowProInterval) {
            return true
        }
        return false
    }

    private fun getTotalAlreadyShowTime(): Int {
        return SPUtil.getInt(K_PRO_TOTALS_SHOW, 0)
    }

    private fun getHomePageShowProTotalTime(): Int {
        return RemoteConfigHelper.getLong("home_page_show_pro_total_time").toInt()
    }


    private fun getHomePageShowProInterval(): Long {
        return RemoteConfigHelper.getLong("home_page_show_pro_interval") * DAY
    }

    private const val DAY = 1000L * 60L * 60L * 24L

    private var isFirstLauncher = false

    fun setFirstLauncher(firstLauncher: Boolean) {
        isFirstLauncher = firstLauncher
    }
}
