/*
 * Robolectric tests of the dialogs MainActivity shows on a cold start: the notification check
 * sheet and the rate dialog. The helper objects keep first-launch flags in fields that a real
 * process sets once. newProcess copies SpeakerApp's firstLauncher into those fields before each
 * MainActivity is built, and tearDown puts every flag back to a later-launch state so no test sees
 * another's flags. Timing comes from idleFor on the paused main looper, which lets a test show
 * that the sheet is absent at 2.5 seconds and present by 3.1.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.dorvirix.common.utils.SPUtil
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.SplashActivity
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.viewmodel.SplashViewModel
import norlalio.newappy.media.bassbooster.plus.ui.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchDialogsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Back to the flags of a process that is not a first launch.
        setStatic(DialogManagerHelper::class.java, "firstLauncher", false)
        // Fields with a public setter are reset directly; the others go through setStatic.
        NotificationCheckHelper.isFirstCold = false
        RateHelper.isFirstLauncher = false
        BatteryOptimizationsHelper.isFirstLauncher = false
        ShowProPageHelper.setFirstLauncher(false)
        setStatic(RateHelper::class.java, "show", true)
    }

    @Test
    fun firstLaunchWithSplashAdAllowedReachesMainWhichAsksForNotificationsAfterThreeSeconds() {
        // With notifications off, the check sheet becomes due.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // On this first launch with the splash ad allowed, the view model publishes (true, false,
        // false), against (false, false, false) in StartAndMainTest when today's splash ads are
        // used up.
        assertEquals(Triple(true, false, false), ViewModelProvider(splash)[SplashViewModel::class.java].nextLiveData.value)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("setUserId: ") })

        // Sets the helper flags as a new process would before main is built, so main sees the
        // first launch.
        newProcess()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(ShadowLog.getLogsForTag("AnalyticsManager").any { it.msg.startsWith("launcher_app") })
        // The sheet is absent at 2.5 s and present at 3.1 s, so its delay lies between the two.
        idleFor(2500)
        assertNull(main.supportFragmentManager.findFragmentByTag("notify_tag"))
        idleFor(600)
        val check = main.supportFragmentManager.findFragmentByTag("notify_tag") as BottomShowDialog
        assertEquals(main.getString(R.string.notification_check_title), check.binding.dialogTitle.text.toString())
        // The sheet's first button opens the app's notification settings, and no rate alert dialog
        // appears alongside it.
        check.binding.dialogFirstBt.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun laterLaunchesAskWhileRemoteTotalAndIntervalAllowElseRate() {
        newProcess()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        // On a later launch the cold dialog is still the check sheet, shown once.
        idleFor(3100)
        assertEquals(1, checks(main))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Within the two-day interval: the rate dialog instead, but not after a splash ad.
        DialogManagerHelper.showHomeColdDialog(main, showAd = true)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        DialogManagerHelper.showHomeColdDialog(main)
        assertEquals(1, checks(main))
        val rate = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(rate.isShowing)
        // The rate dialog's negative button leads to a chooser intent after a short idle.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(10)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)

        // Each pass moves the last check two days and a minute back, past the interval; the count
        // ends at 3 rather than 4, so the remote total blocks the third of these calls.
        repeat(3) {
            SPUtil.putLong("k_notification_check_last_show_time", System.currentTimeMillis() - 2 * DAY - 60_000)
            DialogManagerHelper.showHomeColdDialog(main)
        }
        assertEquals(3, checks(main))
    }

    /**
     * Counts the check sheets still added to main's fragment manager, found by their tag.
     */
    private fun checks(main: MainActivity) = main.supportFragmentManager.fragments.count { it.tag == "notify_tag" }

    // The dialog helpers are objects: set them as a new process would read them.
    private fun newProcess() {
        // SpeakerApp decides whether this is a first launch; isFirstCold is raised only then, and
        // the rate helper is allowed to show again in every case.
        val first = SpeakerApp.instance.firstLauncher
        setStatic(DialogManagerHelper::class.java, "firstLauncher", first)
        if (first) NotificationCheckHelper.isFirstCold = true
        setStatic(RateHelper::class.java, "show", true)
    }

    /**
     * Writes a static field by reflection for flags with no public setter; the null target works
     * only for static fields.
     */
    private fun setStatic(type: Class<*>, name: String, value: Any) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private companion object {
        // One day in milliseconds, 86,400,000, typed Long so it can be subtracted from
        // currentTimeMillis.
        const val DAY = 24 * 3600 * 1000L
    }
}
