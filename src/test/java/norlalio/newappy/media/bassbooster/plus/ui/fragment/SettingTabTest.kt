/*
 * Robolectric tests of the settings tab: openTab(2) opens MainActivity on that tab and returns
 * SettingFragment. Each test clicks or touches a row of its binding. It then checks the started
 * activity, the dialog that opens, the media keys that MusicManager's AudioManager records, the
 * sensor listeners, or the permission carousel. The paid flag, the sleep timer, the shake listener
 * and VisualizerHelper.enable outlive a test in this JVM. tearDown puts them back and setUp clears
 * the recorded keys, so no test sees another's state.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewOverlay
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvirix.android.donate.TestBilling
import com.dorvirix.billing.ProfessionalDorviRixActivity
import com.dorvirix.common.utils.SPUtil
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.ConfigConstant
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.PermissionAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.PermissionBean
import norlalio.newappy.media.bassbooster.plus.manager.LocalSensorManager
import norlalio.newappy.media.bassbooster.plus.manager.TimedOffManager
import norlalio.newappy.media.bassbooster.plus.music.MusicManager
import norlalio.newappy.media.bassbooster.plus.service.MusicNotificationService
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MarqueeSettingActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.ThemeManagerActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.WebActivity
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingTabTest {
    private val app = RuntimeEnvironment.getApplication()

    // MusicManager sends its media keys through the AudioManager it took when first used (in this JVM).
    private val keyAudio get() =
        MusicManager::class.java.getDeclaredField("audioManager").apply { isAccessible = true }.get(null) as AudioManager

    /**
     * Clears key events left by earlier tests, because that audio manager is shared for the whole
     * JVM.
     */
    @Before
    fun setUp() = shadowOf(keyAudio).clearDispatchedMediaKeyEvents()

    /**
     * Undoes the paid flag, timer delay, sensor listener and visualizer flag that tests change.
     */
    @After
    fun tearDown() {
        TestBilling.setPaid(false)
        TimedOffManager.getInstance().setOffDelayed(0)
        LocalSensorManager.getInstance().unregisterListener()
        VisualizerHelper.enable = true
    }

    /**
     * Moves the clock 100 ms, so short delayed tasks such as dialog shows run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Only ACTION_DOWN is kept, so each press counts once rather than twice with its ACTION_UP.
     */
    private fun mediaKeys() =
        shadowOf(keyAudio).dispatchedMediaKeyEvents.filter { it.action == KeyEvent.ACTION_DOWN }.map { it.keyCode }

    private fun openTab() = openTab<SettingFragment>(2)

    /**
     * Calls the hidden ViewOverlay.isEmpty by reflection; anything in the tab view's overlay
     * counts as the dot.
     */
    private fun hasRedDot(view: View) =
        !(ViewOverlay::class.java.getDeclaredMethod("isEmpty").apply { isAccessible = true }.invoke(view.overlay) as Boolean)

    @Test
    fun rowsOpenTheirScreens() {
        val (main, tab) = openTab()
        val b = tab.binding
        // Reading nextStartedActivity also removes it, so each open() sees only its own row's
        // intent.
        fun open(row: View): Intent {
            row.performClick()
            return shadowOf(main.get()).nextStartedActivity
        }
        // Share and feedback start a chooser; the intent they wrap is read from EXTRA_INTENT.
        fun chosen(row: View) = open(row).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(ProfessionalDorviRixActivity::class.java.name, open(b.settingTopPro).component!!.className)
        assertEquals(ProfessionalDorviRixActivity::class.java.name, open(b.settingNoAd).component!!.className)
        assertEquals(app.getString(R.string.share_app_content) + ConfigConstant.GP_URL, chosen(b.settingShareApp).getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Intent.ACTION_SENDTO, chosen(b.settingFeedback).action)
        assertEquals("play.google.com", open(b.settingMoreApp).data!!.host)
        assertEquals(MarqueeSettingActivity::class.java.name, open(b.settingMarquee).component!!.className)
        assertEquals(ThemeManagerActivity::class.java.name, open(b.settingTheme).component!!.className)

        // Builds WebActivity from the very intent the privacy row started, to check the title and
        // URL it loads.
        val web = Robolectric.buildActivity(WebActivity::class.java, open(b.settingPrivacy)).setup().get()
        assertEquals(app.getString(R.string.privacy_policy), web.binding.titleLayout.centerTitle.text.toString())
        assertEquals("https://app.example/privacy-policy-app/", shadowOf(web.binding.wbv).lastLoadedUrl)
    }

    @Test
    fun sleepTimerOfAPaidUserPausesTheMusic() {
        TestBilling.setPaid(true)
        val (_, tab) = openTab()
        tab.binding.settingTimedOff.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<SeekBar>(R.id.seekbar)
        // A touch at 10 % of the width, mid-height, sets a small nonzero progress, which the test
        // reads as seconds.
        touch(bar, bar.width * 0.1f, bar.height / 2f)
        val seconds = bar.progress.toLong()
        assertTrue(seconds > 0)
        // Music must be active for the timer to send its pause key.
        shadowOf(app.getSystemService(AudioManager::class.java)).setIsMusicActive(true)

        // For example, with progress 30 nothing is sent by 29 s, and one PLAY_PAUSE is sent by 31
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1))
        assertEquals(emptyList<Int>(), mediaKeys())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), mediaKeys())
        assertEquals("OFF", dialog.findViewById<TextView>(R.id.tv_duration).text.toString())
    }

    @Test
    fun shakeOverTheThresholdWithTheSwitchOnSkipsToNext() {
        TestBilling.setPaid(true)
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val (_, tab) = openTab()
        tab.binding.settingShake.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Turns the shake switch on, then closes the dialog before any event is sent.
        dialog.findViewById<Switch>(R.id.sc).performClick()
        dialog.findViewById<View>(R.id.tv_close).performClick()
        idle()

        // The acceleration is put only on the y axis, so g alone decides whether the threshold is
        // passed.
        fun shake(g: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, g, 0f)).build()
        )
        // The default sensitivity of 30 % sets the threshold at 55 m/s².
        shake(50f)
        assertEquals(emptyList<Int>(), mediaKeys())
        shake(60f)
        assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_NEXT), mediaKeys())
    }

    @Test
    fun shakeSavedOnStartsWithTheAppOnlyForAPaidUser() {
        // The switch as the dialog saved it for a user who had paid.
        SPUtil.putBoolean("shake_sensor_on_off", true)
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // Calling onCreate again reruns the app's start-up, which registers the shake listener
        // only once the user has paid.
        app.onCreate()
        assertEquals(0, shadowOf(sensors).listeners.size)
        TestBilling.setPaid(true)
        app.onCreate()
        assertEquals(1, shadowOf(sensors).listeners.size)
    }

    @Test
    fun unpaidUsersGoToTheProPage() {
        val (main, tab) = openTab()
        tab.binding.settingTimedOff.performClick()
        // The pro page learns from the "from" extra which feature led there.
        assertEquals("timedOff", shadowOf(main.get()).nextStartedActivity.getStringExtra("from"))

        tab.binding.settingShake.performClick()
        idle()
        val switch = ShadowDialog.getLatestDialog().findViewById<Switch>(R.id.sc)
        touch(switch, 5f, 5f)
        idle()
        assertEquals("shakeCut", shadowOf(main.get()).nextStartedActivity.getStringExtra("from"))
        assertFalse(switch.isChecked)
        // The default true means the false read here was written when the switch was refused.
        assertFalse(SPUtil.getBoolean("shake_sensor_on_off", true))
    }

    @Test
    fun carouselListsOnlyWhatIsMissing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With audio and battery granted and notifications off, only the two notification entries
        // remain.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val (main, tab) = openTab()
        val pager = tab.binding.settingPermissionVp
        assertEquals(
            listOf(PermissionBean.PERMISSION_NOTIFICATION_SETTING, PermissionBean.PERMISSION_NOTIFICATION_CHECK),
            (pager.adapter as PermissionAdapter).data.map { it.permission }
        )
        assertEquals(2, tab.binding.containerIndicator.childCount)
        // After 2.5 s the carousel has moved on its own from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(1, pager.currentItem)

        val listener = ComponentName(app, MusicNotificationService::class.java).flattenToString()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
        notifications.setNotificationsEnabled(true)
        // Granting listener access and notifications and then resuming hides the carousel and
        // removes its dots.
        main.pause().resume()
        assertEquals(View.GONE, pager.visibility)
        assertEquals(0, tab.binding.containerIndicator.childCount)
    }

    @Test
    fun redDotGoesWhenEveryEntryWasTapped() {
        val (main, tab) = openTab()
        val dotView = main.get().findViewById<View>(R.id.tab_iv)
        val pager = tab.binding.settingPermissionVp
        val count = pager.adapter!!.itemCount
        // With nothing granted, three entries show.
        assertEquals(3, count)
        for (i in 0 until count) {
            assertTrue(hasRedDot(dotView))
            // Without animation, so the page is bound before the idle.
            pager.setCurrentItem(i, false)
            idle()
            // ViewPager2 holds its pages in a RecyclerView that is its first child.
            val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            item.performClick()
            idle()
            assertEquals(View.GONE, item.findViewById<View>(R.id.item_permission_red).visibility)
        }
        // The dot stays while any entry is untapped and goes only after the last one.
        assertFalse(hasRedDot(dotView))
    }

    @Test
    fun visualizerSwitchTurnsOnOnlyWithRecordAudio() {
        VisualizerHelper.enable = false
        val (main, tab) = openTab()
        val switch = tab.binding.settingVisualize.switch
        // The switch is marked pressed, as when a finger is on it, before the click.
        switch.isPressed = true
        switch.performClick()
        idle()
        assertFalse(switch.isChecked)
        assertFalse(VisualizerHelper.enable)

        val ask = main.get().supportFragmentManager.findFragmentByTag("conflict_dialog")!!
        ask.requireView().findViewById<View>(R.id.dialog_first_bt).performClick()
        val request = shadowOf(main.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric only records the request, so the granted result is handed to the activity
        // directly.
        main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(VisualizerHelper.enable)
    }
}
