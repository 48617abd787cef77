/*
 * Decides whether an ad may show on the theme screen, with a cap on how many show each day. The
 * daily count and the time of the last show are stored through SPUtil under two keys.
 * setTodayShowHistory must be called after each ad that shows so the count rises. requestAdConfig
 * reads the stored values back through allowShowAd and publishes the decision on the main thread.
 * The count is tied to the day by comparing the last show time with the start of today, so a new
 * day reads as zero.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvirix.common.utils.DateUtil
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.mediation.RemoteConfigHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import norlalio.newappy.media.bassbooster.plus.manager.AdManager

private const val TAG = "ThemeManagerViewModel"

class ThemeManagerViewModel : ViewModel() {

    val showAdLivedata = MutableLiveData<Boolean>()

    companion object {
        private const val K_TODAY_SHOW_NUMBER = "k_theme_today_show_number"
        private const val K_LAST_SHOW_TIME = "k_theme_last_show_time"
    }

    fun requestAdConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val canShow = allowShowAd()
            withContext(Dispatchers.Main) {
                showAdLivedata.value = canShow
            }
        }

    }

    private fun allowShowAd(): Boolean {
        try {
            if (AdManager.isVip()) return false

            val allowNumber =
                RemoteConfigHelper.getLong("theme_back_ad_allow_today_number")
            val todayShowedNumber = getAdTodayShowNumber()
            Log.e(
                TAG,
                "eq allowNumber: $allowNumber  todayShowedNumber: $todayShowedNumber "
            )
            // Example with allowNumber 3: counts 0, 1 and 2 allow an ad and 3 blocks it. A count
            // of zero always allows, even when the remote limit is 0. With a limit of 0, any
            // nonzero count blocks.
            if (todayShowedNumber == 0 || allowNumber != 0L && todayShowedNumber < allowNumber) {
                return true
            }
            return false

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Any failure while reading the config or stored values counts as not allowed.
        return false
    }

    fun setTodayShowHistory() {
        val todayFirstTime = DateUtil.getDayFirstTime()
        val lastTime = getLastShowAdTime()
        val diff = lastTime - todayFirstTime

        // A positive diff means the last show fell after today's start. A stored 0, meaning no
        // show yet, gives a negative diff, so counting starts at 1.
        if (diff > 0) {
            //同一天内播放
            SPUtil.putInt(K_TODAY_SHOW_NUMBER, SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0) + 1)
        } else {
            //不同一天的播放
            SPUtil.putInt(K_TODAY_SHOW_NUMBER, 1)
        }
        // The timestamp is written after the count, so the next read treats the count as today's.
        setShowAdTime()
    }

    private fun getAdTodayShowNumber(): Int {
        val todayFirstTime = DateUtil.getDayFirstTime()
        val lastTime = getLastShowAdTime()
        // The comparison is strict, so a last show exactly at the day's start counts as an earlier
        // day.
        if (lastTime > todayFirstTime) {
            //同一天内播放
            return SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0)
        } else {
            return 0
        }
    }

    private fun setShowAdTime() {
        SPUtil.putLong(K_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun getLastShowAdTime(): Long {
        return SPUtil.getLong(K_LAST_SHOW_TIME, 0)
    }
}
