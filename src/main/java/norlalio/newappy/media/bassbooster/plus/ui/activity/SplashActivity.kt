/*
 * Shows a splash screen with a timer-driven progress bar, asks SplashViewModel which route to
 * take, and then opens MainActivity or GuideProActivity. Every route posts a delayed navigation on
 * one main-thread handler. When an ad is wanted, the mediation SDK is initialized and the splash
 * ad is loaded, and its callbacks clear that handler and navigate themselves. nextEvent sets
 * isStartNext before any navigation, so whichever path reaches start2Home or start2Next first wins
 * and later calls return. handlerClose releases the ad placement and hands off to start2Next.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.dorvirix.mediation.sdk.distribution.InitializationCallback
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import java.util.Timer
import java.util.TimerTask
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.databinding.ActivitySplashBinding
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.helper.UserIdHelper
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.viewmodel.SplashViewModel
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

class SplashActivity : BaseViewBindActivity<ActivitySplashBinding>() {

    companion object {
        private const val TAG = "SplashActivity"
        private const val DELAY_TIME = 2000L
        /**
         * Fallback deadline while an ad loads: if no ad callback clears the handler within 10 s,
         * start2Next(true) runs anyway.
         */
        private const val LOAD_AD_WAIT = 10000L
        const val K_RESTART_KEY = "k_restart_key"
    }

    private var allowShowAd: Boolean = false
    private var isShowGuidePro: Boolean = false
    /**
     * Set by nextEvent, so a late timer or ad callback cannot start a second navigation.
     */
    private var isStartNext = false

    /**
     * Both stay -1 until the matching SDK step succeeds, and they are passed as they are to the
     * start event report.
     */
    private var initializeAdvertiseElapsedTime: Long = -1L
    private var loadingAdvertiseElapsedTime: Long = -1L

    private var startTime = -1L

    private val handler = Handler(Looper.getMainLooper())
    private val splashViewModel: SplashViewModel by viewModels()
    private val userIdHelper: UserIdHelper by lazy {
        UserIdHelper()
    }

    private val timer: Timer by lazy { Timer() }
    /**
     * Milliseconds per 1% step: 100 steps × 48 ms takes about 4.8 s to fill the bar.
     */
    private var progressPeriod = 48L

    private val isRestart: Boolean
        get() = intent?.getBooleanExtra(K_RESTART_KEY, false) ?: false

    override fun initBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        // On restart the route query is skipped, and only the 2 s jump to the home screen is
        // queued.
        if (isRestart) {
            // 跳转到首页
            handler.postDelayed({ start2Home() }, DELAY_TIME)
        } else {
            splashViewModel.requestNext()
        }
        requestRemote()
        // The triple reads as (load ad, show guide, go home), and the cases are tested in order,
        // so third beats first and first beats second. Example: (true, true, false) waits up to 10
        // s for an ad and then opens the guide, because isShowGuidePro is true.
        splashViewModel.nextLiveData.observe(this) {
            isShowGuidePro = it.second
            when {
                it.third -> {
                    handler.postDelayed({ start2Home() }, DELAY_TIME)
                    handleAd(false)
                }
                it.first -> {
                    handler.postDelayed({ start2Next(true) }, LOAD_AD_WAIT)
                    handleAd(true)
                }
                it.second -> {
                    handler.postDelayed({ start2Next(false) }, DELAY_TIME)
                    handleAd(false)
                }
                else -> {
                    handler.postDelayed({ start2Home() }, DELAY_TIME)
                    handleAd(false)
                }
            }
        }
        userIdHelper.requestUserSetId(SpeakerApp.getInstance())
        initProgress()
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        // 禁用返回按钮
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress timer has a thread of its own; it ends with the screen.
        timer.cancel()
    }

    /**
     * Runs on the Timer's own thread every progressPeriod ms. The check holds the bar at 100,
     * while the task keeps firing until onDestroy.
     */
    private fun initProgress() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (binding.splashProgressBar.progress < 100) {
                    binding.splashProgressBar.progress += 1
                }
            }
        }, 0, progressPeriod)
    }

    private fun requestRemote() {
        // 请求theme配置文件
        splashViewModel.requestThemeRemoteConfig()
    }

    /**
     * 跳转到首页
     */
    private fun start2Home(showedAd: Boolean = false) {
        // Only the first navigation counts, since timers and ad callbacks can all arrive here.
        if (isStartNext) return
        nextEvent()
        val mainIntent = MainActivity.createIntent(this, showedAd)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
        finish()
    }

    /**
     * 跳转到下一步
     */
    private fun start2Next(showAd: Boolean = false) {
        if (isStartNext) {
            return
        }
        nextEvent()
        // Posted so that navigation runs on the main thread even when it is reached from an SDK
        // callback.
        handler.post {
            val nextIntent = if (isShowGuidePro) GuideProActivity.createIntent(this, showAd) else MainActivity.createIntent(this, false)
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(nextIntent)
            finish()
        }
    }


    /**
     * 是否允许显示广告
     */
    private fun handleAd(loadAd: Boolean) {
        // startTime marks when init begins, and it is reset on init success so the later load time
        // counts from there.
        startTime = SystemClock.uptimeMillis()
        allowShowAd = loadAd
        MediationAds.initialize(application, ConfigConstant.APP_CODE, null, false, false, object : InitializationCallback {
            override fun onSuccess() {
                Log.d(TAG, "SPLASH onSuccess init loadAd: $loadAd  isStartNext: ${isStartNext}")
                runOnUiThread {
                    val currentTime = SystemClock.uptimeMillis()
                    // Example: init starts at uptime 1000 and succeeds at 1300, giving 300 here; a
                    // load success at 2100 then records 800.
                    initializeAdvertiseElapsedTime = currentTime - startTime
                    startTime = currentTime
                    if (loadAd) {
                        loadSplashAd()
                    }
                }

            }

            override fun onFailure(msg: String?) {
                Log.d(TAG, "SPLASH ERROR init audio: $msg")
                // Keep the pending navigation when no ad is being waited for
                if (loadAd) {
                    // Drops the 10 s fallback and moves on at once, since no ad will come.
                    handler.removeCallbacksAndMessages(null)
                    start2Next(true)
                }
            }
        })
    }

    private fun loadSplashAd() {
        MediationAds.setCallback(
            ConfigConstant.PID_SPLASH, object : SimpleCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    Log.d(
                        TAG,
                        "SPLASH loadSplashAd  loadSuccess isResume${isResume}  isStartNext: ${!isStartNext} $isDestroyed  $isFinishing"
                    )
                    loadingAdvertiseElapsedTime = SystemClock.uptimeMillis() - startTime
                    EventStatisticHelper.onSplashAdvertisingLoadSuccess(
                        loadingAdvertiseElapsedTime
                    )
                    // Cancels the fallback before deciding. If the screen is no longer in front or
                    // navigation has begun, the ad is skipped and handlerClose moves on.
                    handler.removeCallbacksAndMessages(null)
                    if (!isStartNext && isResume && !isDestroyed && !isFinishing) {
                        MediationAds.show(ConfigConstant.PID_SPLASH, this@SplashActivity, null)
                    } else {
                        handlerClose(false)
                    }
                }

                override fun onLoadFailure(errorCode: Int, errorMsg: String?) {
                    super.onLoadFailure(errorCode, errorMsg)
                    Log.d(TAG, "SPLASH loadSplashAd errorMsg: $errorMsg  errorCode: $errorCode")
                    val elapsedTime = SystemClock.uptimeMillis() - startTime
                    EventStatisticHelper.onSplashAdvertisingLoadFailure(elapsedTime, errorCode)
                    handlerClose(false)
                }

                override fun onClosed(exit: Boolean) {
                    super.onClosed(exit)
                    Log.d(TAG, "onClosed")
                    handlerClose(true)
                }

                override fun onShowFailure(errorMsg: String?) {
                    super.onShowFailure(errorMsg)
                    Log.d(TAG, "onShowFailure")
                    handlerClose(false)
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    Log.d(TAG, "onShowSuccess")
                    // Nothing navigates while the ad is on screen; onClosed or onShowFailure take
                    // over from here.
                    handler.removeCallbacksAndMessages(null)
                }
            })
        MediationAds.load(ConfigConstant.PID_SPLASH, this@SplashActivity)
    }

    /**
     * success is true only after the ad has closed, which hides the splash views and records
     * today's show. start2Next receives !success, so it gets true on every path except a closed
     * ad.
     */
    private fun handlerClose(success: Boolean) {
        handler.removeCallbacksAndMessages(null)
        MediationAds.release(ConfigConstant.PID_SPLASH)
        if (success) {
            runOnUiThread {
                hideContentView()
            }
            AdManager.setSplashTodayShowHistory()
        }
        handler.post {
            start2Next(!success)
        }
    }

    private fun nextEvent() {
        isStartNext = true
        // Reports ad timing only when handleAd ran with loading allowed, so a route that skipped
        // the ad sends nothing.
        if (startTime != -1L && allowShowAd) {
            EventStatisticHelper.onStartingAdvertising(
                initializeAdvertiseElapsedTime,
                loadingAdvertiseElapsedTime,
                LOAD_AD_WAIT
            )
        }
    }

    private fun hideContentView() {
        binding.splashProgressBar.visibility = View.INVISIBLE
        binding.splashLogo.visibility = View.INVISIBLE
    }
}
