/*
 * Sends named analytics events through AnalyticsManager, and each method maps its arguments to
 * event parameters. Most calls just log and return. launcherEvent and clickNotifyTypePushMsg also
 * share a stored timestamp that serves as a once-per-day marker. Whichever of the two runs first
 * on a given day reports the first-cold-launch flag and claims it. The splash ad events convert
 * millisecond durations into second strings and attach the network type or connectivity
 * statistics.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import com.dorvirix.analytics.AnalyticsManager
import com.dorvirix.common.utils.DateUtil
import com.dorvirix.common.utils.SPUtil

import java.util.Locale

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.utils.GoogleServices
import norlalio.newappy.media.bassbooster.plus.utils.NetUtil

object EventStatisticHelper {

    /**
     * Stores the time of the last first-cold-launch report, and both launcherEvent and
     * clickNotifyTypePushMsg read and write it.
     */
    private const val K_LAST_COLD_LAUNCHER_UPLOAD = "k_last_cold_launcher_upload"
    fun homeCurrentThemeEvent(theme: String, isRestart: Boolean) {
        AnalyticsManager.logEvent(
            "current_theme_event",
            "current_theme" to theme,
            "isRestart" to isRestart
        )
    }

    fun clickThemeSwitchBtEvent() {
        AnalyticsManager.logEvent("click_theme_switch_bt", "click_theme_bt" to 1)
    }

    fun clickVolumeEvent(progress: Int, from: String) {
        AnalyticsManager.logEvent("click_volume", "volume_progress" to progress, "from" to from)
    }

    fun onStartingAdvertising(
        initializeTime: Long, loadingTime: Long, timeout: Long
    ) {

        // Each duration becomes seconds with one decimal, and Locale.US keeps the dot separator:
        // for example, 1234 ms becomes "1.2". Any negative input is sent as "-1".
        val map = mutableMapOf<String, String>()
        map["initialize_elapsed_time"] =
            if (initializeTime >= 0) String.format(Locale.US, "%.1f", initializeTime / 1000f)
            else "-1"
        map["loading_elapsed_time"] =
            if (loadingTime >= 0) String.format(Locale.US, "%.1f", loadingTime / 1000f) else "-1"
        map["loading_timeout"] = if (timeout >= 0) String.format(Locale.US, "%.1f", timeout / 1000f) else "-1"
        map["network"] = NetUtil.getNetTypeName(SpeakerApp.instance)
        map["from"] = "桌面"

        AnalyticsManager.logEvent("splash_ad", map)
    }

    /**
     * The elapsed time is sent as whole seconds truncated by integer division with a "#" prefix,
     * so 2999 ms becomes "#2".
     */
    @JvmOverloads
    fun onSplashAdvertisingLoadSuccess(loadingTime: Long, floor: Boolean = false) {
        AnalyticsManager.logEvent(
            "splash_ad_load_success",
            "elapsed_time" to "#" + loadingTime / 1000,
            "floor" to floor
        )
    }

    /**
     * Adds Play Store presence and the Google server reachability statistics to help explain why a
     * splash ad failed to load.
     */
    fun onSplashAdvertisingLoadFailure(elapsedTime: Long, errorCode: Int) {
        AnalyticsManager.logEvent(
            "splash_ad_load_failure",
            "elapsed_time" to "#" + elapsedTime / 1000,
            "cause" to errorCode.toString(),
            "googleplay_installed" to SpeakerApp.instance.installed("com.android.vending"),
            "ping_googleads" to GoogleServices.googleAdvertisingServerStatistics,
            "ping_google" to GoogleServices.googleServerStatistics,
            "ping_admob" to GoogleServices.admobServerStatistics
        )
    }

    @JvmStatic
    fun switchBottomPageEvent(index: Int) {
        AnalyticsManager.logEvent("switch_bottom_page", "pageIndex" to index.toString())
    }

    fun switchEqButton(open: Boolean) {
        AnalyticsManager.logEvent("switch_eq_button", "switch" to open)
    }

    fun clickSelectEqType() {
        AnalyticsManager.logEvent("click_select_eq_type")
    }

    fun selectEqType(type: String) {
        AnalyticsManager.logEvent("select_eq_type", "type" to type)
    }

    fun clickHomeProButton() {
        AnalyticsManager.logEvent("clickHomeProButton")
    }

    fun operateLoudnessView() {
        AnalyticsManager.logEvent("operateLoudnessView")
    }

    fun clickMusicPlayer(operate: String) {
        AnalyticsManager.logEvent("click_music_player", "operate" to operate)
    }

    fun clickSettingEvent(event: String) {
        AnalyticsManager.logEvent("clickSetting", "event" to event)
    }

    /**
     * JvmOverloads gives Java callers a no-argument overload in which isNewLauncher is false.
     */
    @JvmStatic
    @JvmOverloads
    fun clickNotifyTypePushMsg(
        isNewLauncher: Boolean = false
    ) {
        val list = mutableListOf<Pair<String, Any>>(
            "is_newLauncher" to isNewLauncher.toString()
        )
        // The marker is set only when this call claims it, so a second call on the same day omits
        // first_push_cold_launcher.
        if (isFirstColdLauncher()) {
            list.add("first_push_cold_launcher" to "1")
            setFirstColdLauncherTime()
        }
        AnalyticsManager.logEvent("click_notify_type_push", *list.toTypedArray())
    }

    @JvmStatic
    fun launcherEvent() {
        // Sends "1" for the first report of the day and stamps the marker; every later call that
        // day sends "0".
        val firstLauncher = if (isFirstColdLauncher()) {
            setFirstColdLauncherTime()
            "1"
        } else "0"
        AnalyticsManager.logEvent("launcher_app", "first_cold_launcher" to firstLauncher)
    }

    /**
     * True when nothing has been stored yet (the default is 0) or when the stored time is at or
     * before today's start; a stamp taken any time today makes this false.
     */
    private fun isFirstColdLauncher(): Boolean =
        SPUtil.getLong(K_LAST_COLD_LAUNCHER_UPLOAD, 0) <= DateUtil.getDayFirstTime()

    private fun setFirstColdLauncherTime() {
        SPUtil.putLong(K_LAST_COLD_LAUNCHER_UPLOAD, System.currentTimeMillis())
    }
}
