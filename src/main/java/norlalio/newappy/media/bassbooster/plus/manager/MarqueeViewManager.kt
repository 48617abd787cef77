/*
 * Stores the marquee view's settings in shared preferences: whether it is shown, whether the
 * setting screen was opened before, and its LedViewConfigData as JSON. The config is loaded once
 * into memory and edited there; callers replace it with setCurrentConfigData and write it back
 * with saveConfigData, so unsaved changes are lost on restart.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.util.Log

import com.google.gson.Gson
import com.dorvirix.common.utils.SPUtil

import norlalio.newappy.media.bassbooster.plus.view.LedViewConfigData

object MarqueeViewManager {
    private val TAG = "MarqueeViewManager"
    private val SHOW_MARQUEE_VIEW = "show_marquee_view"
    private val KEY_IS_FIRST_SETTING_MARQUEE = "key_is_first_setting_marquee"
    private val CONFIG_DATA = "config_data"

    private var show: Boolean = false

    private var currentLedViewConfigData: LedViewConfigData? = null

    fun refreshData() {
        show = SPUtil.getBoolean(SHOW_MARQUEE_VIEW, false)
    }

    /**
     * The getter reads preferences each time rather than the in-memory flag.
     */
    var isMarqueeViewShow: Boolean
        get() = SPUtil.getBoolean(SHOW_MARQUEE_VIEW, false)
        set(isShow) {
            show = isShow
            SPUtil.putBoolean(SHOW_MARQUEE_VIEW, isShow)
        }

    /**
     * Stays true until setFirstEnterMarqueeSetting stores false.
     */
    val isFirstEnterMarqueeSetting: Boolean
        get() = SPUtil.getBoolean(KEY_IS_FIRST_SETTING_MARQUEE, true)

    fun setFirstEnterMarqueeSetting() {
        SPUtil.putBoolean(KEY_IS_FIRST_SETTING_MARQUEE, false)
    }

    /**
     * Synchronized so that concurrent first calls load and cache one object; later calls return
     * the cached instance.
     */
    @Synchronized
    fun getConfigData(): LedViewConfigData {
        if (currentLedViewConfigData == null) {
            currentLedViewConfigData = getLocalConfigData()
        }
        return currentLedViewConfigData!!
    }

    fun setCurrentConfigData(configData: LedViewConfigData) {
        MarqueeViewManager.currentLedViewConfigData = configData
    }

    /** Property forms of getConfigData() and setCurrentConfigData(), which callers also use. */
    val configData: LedViewConfigData
        @JvmName("configData") get() = getConfigData()

    var currentConfigData: LedViewConfigData
        @JvmName("currentConfigData") get() = getConfigData()
        @JvmName("currentConfigData") set(value) = setCurrentConfigData(value)

    /**
     * An empty stored string or JSON that Gson cannot parse both yield a default
     * LedViewConfigData.
     */
    private fun getLocalConfigData(): LedViewConfigData {
        val string = SPUtil.getString(CONFIG_DATA, "")
        if (string.isNotEmpty()) {
            try {
                return Gson().fromJson(string, LedViewConfigData::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return LedViewConfigData()
    }

    /**
     * Serialization or storage errors are ignored, leaving the previously saved JSON in place.
     */
    fun saveConfigData() {
        try {
            val json = Gson().toJson(currentLedViewConfigData)
            Log.d(TAG, "json: $json")
            SPUtil.putString(CONFIG_DATA, json)
        } catch (e: Throwable) {
        }
    }
}
