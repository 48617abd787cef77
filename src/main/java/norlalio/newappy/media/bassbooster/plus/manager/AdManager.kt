/*
 * Gates and drives mediation ads keyed by a pid string, with the show and preload checks first
 * consulting Donate.donated(). The splash quota is kept in preferences as a count plus the time of
 * the last show. showSplashAd only reads it, so setSplashTodayShowHistory must be called after
 * each splash shown or the count never grows. loadAd starts SDK initialization itself when the SDK
 * is not yet initialized.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup

import com.dorvirix.android.donate.Donate
import com.dorvirix.common.utils.DateUtil
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.mediation.RemoteConfigHelper
import com.dorvirix.mediation.sdk.distribution.Callback
import com.dorvirix.mediation.sdk.distribution.InitializationCallback
import com.dorvirix.mediation.sdk.distribution.MediationAds

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

object AdManager {
    private const val K_LASH_SHOW_SPLASH_TIME = "k_last_show_splash_time"
    private const val K_SPLASH_TODAY_SHOW_NUMBER = "k_splash_today_show_number"
    private const val TAG = "AdManager"

    fun isAdAlways(pid: String): Boolean {
        return !isVip()
    }

    fun isLoaded(pid: String) = MediationAds.isLoaded(pid)
    fun isFailed(pid: String) = MediationAds.isFailed(pid)
    fun isVip() = Donate.donated()

    /**
     * Any exception while reading remote config or preferences yields false.
     */
    fun showSplashAd(): Boolean {
        try {
            if (isVip()) return false
            if (RemoteConfigHelper.getBoolean("splash_show_ad")) {
                val allowNumber =
                    RemoteConfigHelper.getLong("splash_ad_allow_today_number")
                val todayShowedNumber = getSplashTodayShowNumber()
                Log.e(
                    TAG,
                    "splash allowNumber: $allowNumber  todayShowedNumber: $todayShowedNumber "
                )
                // The first splash is always allowed, and after it an allowance of 0 blocks more.
                // With allowNumber 3, counts 0, 1 and 2 pass and 3 fails; with allowNumber 0,
                // count 0 passes and 1 fails.
                return todayShowedNumber == 0 || allowNumber != 0L && todayShowedNumber < allowNumber
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    fun showExitAd(): Boolean {
        return !isVip()
    }


    private fun setShowSplashAdTime() {
        SPUtil.putLong(K_LASH_SHOW_SPLASH_TIME, System.currentTimeMillis())
    }

    private fun getLastShowSplashAdTime(): Long {
        return SPUtil.getLong(K_LASH_SHOW_SPLASH_TIME, 0)
    }

    /**
     * The stored count applies only if the last show is later than DateUtil.getDayFirstTime();
     * otherwise 0 is returned, and the old value stays until the next record overwrites it with 1.
     */
    private fun getSplashTodayShowNumber(): Int {
        val day = DateUtil.getDayFirstTime()
        return if (getLastShowSplashAdTime() > day) SPUtil.getInt(
            K_SPLASH_TODAY_SHOW_NUMBER,
            0
        ) else 0
    }

    fun setSplashTodayShowHistory() {
        val day = DateUtil.getDayFirstTime()
        if (getLastShowSplashAdTime() - day > 0) {
            SPUtil.putInt(K_SPLASH_TODAY_SHOW_NUMBER, SPUtil.getInt(K_SPLASH_TODAY_SHOW_NUMBER, 0) + 1)
        } else {
            SPUtil.putInt(K_SPLASH_TODAY_SHOW_NUMBER, 1)
        }
        // The time is written after the count because writing it first would make the test above
        // always pass, so the count would never reset to 1.
        setShowSplashAdTime()
    }


    fun preloadAd(pid: String, context: Context, callback: Callback? = null) {
        Log.d(TAG, "preloadAd")
        if (isAdAlways(pid) && !isLoaded(pid)) {
            Log.d(TAG, "加载了： ${MediationAds.isShown(pid)}")
            loadAd(context, pid, callback)
        }
    }

    fun isInitialized() = MediationAds.isInitialized()

    /**
     * A null callback leaves any callback already set for this pid in place.
     */
    fun loadAd(context: Context, pid: String, callback: Callback? = null) {
        callback?.let { MediationAds.setCallback(pid, it) }
        MediationAds.load(pid, context)
        if (!isInitialized()) {
            initAd(
                SpeakerApp.getInstance(),
                object : InitializationCallback {
                    override fun onSuccess() {
                        Log.d(TAG, "Initialization onSuccess")
                    }

                    override fun onFailure(msg: String?) {
                        Log.d(TAG, "Initialization onFailure $msg")
                    }
                })
        }
    }

    fun initAd(application: Application, callback: InitializationCallback) {
        MediationAds.initialize(
            application,
            ConfigConstant.APP_CODE,
            null,
            false,
            false,
            callback
        )
    }

    /**
     * Any other case, a donor included, calls loadAd with no callback instead of showing.
     */
    fun showAd(pid: String, activity: Activity, viewGroupContainer: ViewGroup? = null) {
        if (isAdAlways(pid) && isLoaded(pid) && !MediationAds.isShown(pid)) {
            MediationAds.show(pid, activity, viewGroupContainer)
        } else {
            loadAd(activity, pid)
        }
    }

}
