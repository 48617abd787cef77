/*
 * Robolectric tests of ad placements and start-up work. When an ad fails, each back ad placement
 * and the exit ad placement must still let the user go on. The splash ad and the back ads must
 * follow paid status, today's show counts and the remote daily limits. Start-up must subscribe the
 * expected push topics and provide remote config defaults. backAds maps each screen to its
 * placement id. tearDown releases those placements and the exit placement in MediationAds, clears
 * the marquee manager's cached config and sets the user back to unpaid, because all of this state
 * lives outside any one activity.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorvirix.android.donate.TestBilling
import com.dorvirix.common.utils.DateUtil
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.mediation.RemoteConfigHelper
import com.dorvirix.mediation.sdk.distribution.MediationAds
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.helper.PushHelper
import norlalio.newappy.media.bassbooster.plus.ui.activity.AdEmptyActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.EqSelectActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MarqueeSettingActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.ThemeManagerActivity
import norlalio.newappy.media.bassbooster.plus.ui.dialog.ExitDialog
import norlalio.newappy.media.bassbooster.plus.viewmodel.AdLoadViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.EqualizerSelectAdViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.MarqueeSettingViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.ThemeManagerViewModel
import norlalio.newappy.media.bassbooster.plus.ui.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AdsAndStartUpTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backAds = mapOf(
        EqSelectActivity::class.java to "speaker_equalizer_select_back",
        MarqueeSettingActivity::class.java to "speaker_marquee_back",
        ThemeManagerActivity::class.java to "speaker_theme_save"
    )

    @After
    fun tearDown() {
        TestBilling.setPaid(false)
        (backAds.values + "speaker_exit").forEach { MediationAds.release(it) }
        MarqueeViewManager::class.java.getDeclaredField("currentLedViewConfigData")
            .apply { isAccessible = true }.set(MarqueeViewManager, null)
    }

    @Test
    fun everyAdPlacementGoesOnWhenNoAdComes() {
        // For each screen, the test waits until its back ad has failed, and back must still finish
        // the activity.
        for ((screen, pid) in backAds) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(screen as Class<Activity>, Intent(app, screen)).setup().get()
            waitUntil { MediationAds.isFailed(pid) } // the back ad was asked for and none came
            activity.onBackPressed()
            // Lets the posted finish run before isFinishing is checked.
            idleFor(10)
            assertTrue(screen.name, activity.isFinishing)
        }

        // AdEmptyActivity is started for the exit placement, and the exit ad is preloaded through
        // it.
        val empty = Robolectric.buildActivity(AdEmptyActivity::class.java, AdEmptyActivity.createIntent(app, "speaker_exit")).setup().get()
        AdLoadViewModel().preLoadExitAd(empty)
        waitUntil { MediationAds.isFailed("speaker_exit") }
        var closed = 0
        // The exit dialog is shown twice: the left button only closes it, while the right button
        // also calls onRightBtCloseListener, so closed goes from 0 to 1.
        for (left in listOf(true, false)) {
            val exit = ExitDialog.newInstance().apply { onRightBtCloseListener = { closed++ } }
            exit.showNow(empty.supportFragmentManager, "exit")
            (if (left) exit.binding.clickLeft else exit.binding.clickRight).performClick()
            idleFor(10)
            assertFalse(exit.isAdded)
            assertEquals(if (left) 0 else 1, closed)
        }
        // After 1.5 s the empty ad screen moves on to MainActivity and finishes.
        idleFor(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(empty).nextStartedActivity.component!!.className)
        assertTrue(empty.isFinishing)
    }

    @Test
    fun splashAndBackAdsFollowDailyCountsAndRemoteLimits() {
        // Each pair holds a check that asks a fresh view model whether the back ad may show,
        // waiting for its LiveData, and an action that records one show today.
        val backAdRules = listOf(
            { EqualizerSelectAdViewModel().run { requestAdConfig(); await(showAdLivedata) } } to
                { EqualizerSelectAdViewModel().setTodayShowHistory() },
            { MarqueeSettingViewModel().run { requestAdConfig(); await(showAdLivedata) } } to
                { MarqueeSettingViewModel().setTodayShowHistory() },
            { ThemeManagerViewModel().run { requestAdConfig(); await(showAdLivedata) } } to
                { ThemeManagerViewModel().setTodayShowHistory() }
        )
        // A paid user gets no splash ad, no always-on exit ad and no back ad.
        TestBilling.setPaid(true)
        assertFalse(AdManager.showSplashAd() || AdManager.isAdAlways("speaker_exit"))
        backAdRules.forEach { (allowed, _) -> assertFalse(allowed()) }
        TestBilling.setPaid(false)

        // Remote limits are 3 a day for each.
        repeat(2) { AdManager.setSplashTodayShowHistory() }
        assertTrue(AdManager.showSplashAd())
        AdManager.setSplashTodayShowHistory()
        assertFalse(AdManager.showSplashAd())
        // Dating the last show before the start of today makes the stored count belong to another
        // day, so the splash ad is allowed again.
        SPUtil.putLong("k_last_show_splash_time", DateUtil.getDayFirstTime() - 1) // those were yesterday's
        assertTrue(AdManager.showSplashAd())
        // The same rule, allowed after 2 shows and blocked after 3, holds for each of the three
        // back ads.
        for ((allowed, shown) in backAdRules) {
            repeat(2) { shown() }
            assertTrue(allowed())
            shown()
            assertFalse(allowed())
        }
    }

    @Test
    fun startSubscribesTopicsOfThisVersionAndLanguageAndReadsRemoteDefaults() {
        // A short idle lets start-up's subscriptions run; the expected topics are the gp channel,
        // this version code and English.
        idleFor(10)
        val topics = setOf("channel_gp", "version_${SpeakerApp.getInstance().versionCode}", "language_en")
        assertEquals(topics, PushHelper.getSubscribes()!!.map { it.getSubscribe() }.toSet())
        // A topic for another language is added; after initThird runs again, exactly the three
        // topics must remain, so the extra topic is gone.
        PushHelper.subscribeToTopic("language_fr", null, null) // left from a start in another language
        InitManager.initThird(app)
        idleFor(10)
        assertEquals(topics, PushHelper.getSubscribes()!!.map { it.getSubscribe() }.toSet())

        // Each remote key must already have a non-empty value without any fetch, so defaults cover
        // all of them.
        listOf(
            "splash_show_ad", "splash_ad_allow_today_number", "default_theme", "home_show_notification_check_total",
            "home_show_notification_check_interval", "home_page_show_pro_total_time", "home_page_show_pro_interval",
            "eq_back_ad_allow_today_number", "marquee_back_ad_allow_today_number", "theme_back_ad_allow_today_number"
        ).forEach { assertTrue(it, RemoteConfigHelper.getString(it).isNotEmpty()) }
    }

    /**
     * Waits until the LiveData holds a value and returns it; reading value needs no observer.
     */
    private fun await(data: LiveData<Boolean>): Boolean {
        waitUntil { data.value != null }
        return data.value!!
    }

    /**
     * Advances the paused main looper by ms and runs the tasks that came due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
