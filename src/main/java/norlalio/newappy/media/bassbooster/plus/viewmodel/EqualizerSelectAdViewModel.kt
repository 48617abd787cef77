/*
 * Decides whether the equalizer screen may show its ad, using a per-day counter kept in shared
 * preferences. requestAdConfig evaluates the rule on the IO dispatcher and posts the answer to
 * showAdLivedata on the main thread. The counter changes only through setTodayShowHistory, so
 * callers must report each display for the daily limit to work.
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

private const val TAG = "EqualizerSelectAdViewModel"

class EqualizerSelectAdViewModel : ViewModel() {
    val showAdLivedata = MutableLiveData<Boolean>()

    fun requestAdConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val show = allowShowAd()
            withContext(Dispatchers.Main) {
                showAdLivedata.value = show
            }
        }
    }

    // 是否需要显示广告
    private fun allowShowAd(): Boolean {
        try {
            if (AdManager.isVip()) return false
            val allowNumber = RemoteConfigHelper.getLong("eq_back_ad_allow_today_number")
            val todayShowedNumber = getAdTodayShowNumber()
            Log.e(
                TAG,
                "eq back allowNumber: $allowNumber  todayShowedNumber: $todayShowedNumber "
            )
            // With no show yet today, one show is always allowed, even when the remote limit is 0.
            // Otherwise, with a limit of 3, two shows allow another and three do not.
            return if (todayShowedNumber == 0) {
                true
            } else if (allowNumber == 0L) {
                false
            } else todayShowedNumber < allowNumber
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached only when a lookup throws, so any failure hides the ad.
        return false
    }

    // 展示次数自增
    fun setTodayShowHistory() {
        val todayFirstTime = DateUtil.getDayFirstTime()
        // If the last show came after the start of the day given by DateUtil, the stored count
        // belongs to today and is incremented. Otherwise the count restarts at 1.
        if (getLastShowAdTime() - todayFirstTime > 0L) {
            val oldNumber = SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0)
            SPUtil.putInt(K_TODAY_SHOW_NUMBER, oldNumber + 1)
        } else {
            SPUtil.putInt(K_TODAY_SHOW_NUMBER, 1)
        }

        setShowAdTime()
    }

    // 今日已显示次数
    private fun getAdTodayShowNumber(): Int {
        val todayFirstTime = DateUtil.getDayFirstTime()
        // A count saved on an earlier day is treated as 0, so it never needs clearing when the day
        // changes.
        return if (getLastShowAdTime() > todayFirstTime) {
            SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0)
        } else {
            0
        }
    }

    // 设置最后一次展示时间
    private fun setShowAdTime() {
        SPUtil.putLong(K_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun getLastShowAdTime(): Long {
        return SPUtil.getLong(K_LAST_SHOW_TIME, 0)
    }

    companion object {
        private const val K_TODAY_SHOW_NUMBER = "k_equalizer_today_show_number"
        private const val K_LAST_SHOW_TIME = "k_equalizer_last_show_time"
    }
}
