/*
 * Decides whether the pro page may be shown: never on the very first launch, and otherwise at most
 * once per calendar day. isShowEnable also records the first-launch state on SpeakerApp.
 * setCurrentShowTime stamps the time of a show, so isShowEnable returns false until the next day
 * begins.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.util.Log

import com.dorvirix.common.utils.DateUtil
import com.dorvirix.common.utils.SPUtil

import norlalio.newappy.media.bassbooster.plus.SpeakerApp

class GuideProShowHelper {

    companion object {
        private const val K_FIRST_LAUNCHER = "first_launcher"
        private const val K_PRO_LAST_SHOW_TIME = "k_pro_last_show_time"
        private const val DAY = 24 * 3600 * 1000L
    }

    fun isShowEnable(): Boolean {
        // The value is read and then cleared, so only the first call ever sees true. Any later
        // call, even in the same process, sets SpeakerApp.instance.firstLauncher back to false.
        val firstLaunch = SPUtil.getBoolean(K_FIRST_LAUNCHER, true)
        SpeakerApp.instance.firstLauncher = firstLaunch
        if (firstLaunch) {
            SPUtil.putBoolean(K_FIRST_LAUNCHER, false)
        }
        if (SpeakerApp.instance.firstLauncher) return false
        val lastShowTime = SPUtil.getLong(K_PRO_LAST_SHOW_TIME, -1)
        Log.e("信息", "lastShowTime: $lastShowTime   ${DateUtil.getDayFirstTime()}")

        return if (lastShowTime == -1L) true
        else DateUtil.getDayFirstTime() > lastShowTime
    }

    fun setCurrentShowTime() {
        SPUtil.putLong(K_PRO_LAST_SHOW_TIME, System.currentTimeMillis())
    }
}
