/*
 * Decides whether an ad may be shown, from a daily count kept in SPUtil and a limit read from
 * remote config, and records each showing. requestAdConfig works this out on the IO dispatcher and
 * posts the answer on the main thread. setTodayShowHistory must be called after each showing so
 * that the count and the last-shown time stay current; a count left over from an earlier day is
 * read as zero.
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

private const val TAG = "MarqueeSettingViewModel"

class MarqueeSettingViewModel : ViewModel() {

    val showAdLivedata = MutableLiveData<Boolean>()

    companion object {
        private const val K_TODAY_SHOW_NUMBER = "k_marquee_setting_today_show_number"
        private const val K_LAST_SHOW_TIME = "k_marquee_setting_last_show_time"
    }


    fun requestAdConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val showAd = allowShowAd()
            withContext(Dispatchers.Main) {
                showAdLivedata.value = showAd
            }
        }
    }

    private fun allowShowAd(): Boolean {
        try {
            // Paying users never get the ad.
            if (AdManager.isVip()) return false

            val allowNumber = RemoteConfigHelper.getLong("marquee_back_ad_allow_today_number")
            val todayShowedNumber = getAdTodayShowNumber()

            Log.e(
                TAG, "marquee allowNumber: $allowNumber " +
                        " todayShowedNumber: $todayShowedNumber "
            )

            // The first showing of a day is always allowed; after that the count must stay below a
            // nonzero limit. Example: limit 3 allows counts 0, 1 and 2; limit 0 allows only the
            // first.
            if (todayShowedNumber == 0 || (allowNumber != 0L && todayShowedNumber < allowNumber)) {
                return true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Any error while checking also ends here and denies the ad.
        return false
    }

    fun setTodayShowHistory() {
        val dayFirstTime = DateUtil.getDayFirstTime()

        // A last showing after midnight means same day, so the count goes up; otherwise it
        // restarts at 1.
        if (getLastShowAdTime() - dayFirstTime > 0) {
            SPUtil.putInt(
                K_TODAY_SHOW_NUMBER, SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0) + 1
            )

        } else {
            SPUtil.putInt(K_TODAY_SHOW_NUMBER, 1)
        }

        setShowAdTime()
    }

    private fun getAdTodayShowNumber(): Int {
        val dayFirstTime = DateUtil.getDayFirstTime()

        // An old count is read as 0 without being rewritten in storage.
        return if (getLastShowAdTime() > dayFirstTime) {
            SPUtil.getInt(K_TODAY_SHOW_NUMBER, 0)
        } else {
            0
        }
    }


    private fun setShowAdTime() {
        SPUtil.putLong(K_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun getLastShowAdTime(): Long {
        // A default of 0 makes "never shown" count as before today.
        return SPUtil.getLong(K_LAST_SHOW_TIME, 0)
    }

}
