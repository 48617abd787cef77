/*
 * Robolectric tests of the way into the app and of the main screen. The launcher intent reaches
 * the splash, whose progress bar fills before it starts MainActivity after its delay. Main's three
 * tabs each show their page, its theme, edge-light and pro buttons each open their screen, and two
 * back presses leave the app. Time moves through idleFor on the paused main looper, apart from the
 * waitUntil checks and one real sleep.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorvirix.billing.ProfessionalDorviRixActivity
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.ui.fragment.EqualizerFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.HomeFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.SettingFragment
import norlalio.newappy.media.bassbooster.plus.viewmodel.SplashViewModel
import norlalio.newappy.media.bassbooster.plus.ui.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartAndMainTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The edge-light screen opened below caches its config in the manager.
        MarqueeViewManager::class.java.getDeclaredField("currentLedViewConfigData")
            .apply { isAccessible = true }.set(MarqueeViewManager, null)
    }

    @Test
    fun launcherOpensSplashWhoseBarFillsThenMainAfterTheDelay() {
        repeat(3) { AdManager.setSplashTodayShowHistory() } // today's splash ads used up: no ad due
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher activity is the splash.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val splash = controller.get()
        val next = ViewModelProvider(splash)[SplashViewModel::class.java].nextLiveData
        waitUntil { next.value != null }
        // With no splash ad due, the view model publishes (false, false, false).
        assertEquals(Triple(false, false, false), next.value)
        val bar = splash.binding.splashProgressBar
        val start = bar.progress
        // The bar must gain more than 3, showing that it keeps filling over time rather than
        // taking one step.
        waitUntil { bar.progress > start + 3 }

        // Main is not started at 1.5 s but is by 2.1 s, so the splash delay lies between the two.
        idleFor(1500)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleFor(600)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(splash.isFinishing)
        // Once the splash is gone, its progress timer stops.
        controller.destroy()
        // Progress is reset and the test sleeps 300 ms of real time; a timer still running would
        // raise it again in that time.
        bar.progress = 0
        Thread.sleep(300)
        assertEquals(0, bar.progress)
    }

    @Test
    fun mainTabsShowTheirPagesButtonsOpenScreensBackTwiceLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        idleFor(100)
        val labels = listOf(R.string.notify_volumeEnhance, R.string.equalizer, R.string.setting)
        val pages = listOf(HomeFragment::class.java, EqualizerFragment::class.java, SettingFragment::class.java)
        // Tabs are visited in the order 1, 2, 0, so every click moves the pager away from the page
        // it is on, starting from page 0.
        for (i in listOf(1, 2, 0)) {
            val tab = main.binding.mainTabLayout.getTabAt(i)!!
            assertTrue(texts(tab.customView!!).contains(main.getString(labels[i])))
            tab.view.performClick()
            idleFor(1000)
            assertEquals(i, main.binding.mainViewPager.currentItem)
            // ViewPager2 tags each page fragment with f plus its position.
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!
            // The page must be of the expected class, resumed, and shown on screen.
            assertTrue(pages[i].isInstance(page) && page.isResumed && page.requireView().isShown)
        }

        val buttons = mapOf(
            main.binding.mainSkin to ThemeManagerActivity::class.java,
            main.binding.mainMarquee to MarqueeSettingActivity::class.java,
            main.binding.mainPro to ProfessionalDorviRixActivity::class.java
        )
        // Each of the three buttons starts its screen, which is then built and must still be open
        // 100 ms later.
        for ((button, screen) in buttons) {
            button.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val opened = Robolectric.buildActivity(screen as Class<Activity>, intent).setup().get()
            idleFor(100)
            assertFalse(opened.isFinishing)
        }

        // The first back only shows the try-again toast; a second back finishes main.
        main.onBackPressed()
        assertEquals(main.getString(R.string.try_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Collects the text of every TextView under view, hidden or not, so tab labels can be matched.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
