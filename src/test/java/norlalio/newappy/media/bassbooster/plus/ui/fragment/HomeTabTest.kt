/*
 * Drives the home tab of the main activity under Robolectric. It covers the volume presets, the
 * boost knob, the dialogs for mute, maximum boost and a failing effect, and the spectrum bars fed
 * from the visualizer. The loudness enhancer, the visualizer helper and the theme outlive one
 * activity, so tearDown resets their error code, gain, callback and style. start grants the record
 * permission, launches the activity and runs the looper, and the getters read the current activity
 * on each access, so they follow a second start. The volume assertions take the music stream
 * maximum as 15.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.adapter.LoudnessAdapter
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.LoudnessEnhancerManger
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.SplashActivity
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowVisualizer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(AudioManager::class.java)
    private val music get() = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * Evaluated on each access, so after a second start this refers to the new activity's home
     * fragment.
     */
    private val home get() = (main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment).binding
    private val enhancer get() = LoudnessEnhancerManger.loudnessEnhancer!!
    /**
     * Progress values of the presets marked selected; empty when the volume matches none.
     */
    private val selected get() = (home.homeRecyclerview.adapter as LoudnessAdapter).currentList.filter { it.isSelect }.map { it.progress }

    @After
    fun tearDown() {
        // The enhancer is shared across tests, so its error code and gain are reset here rather
        // than left to the next test.
        Shadow.extract<ShadowAudioEffect>(enhancer).setErrorCode(0)
        enhancer.setTargetGain(0)
        VisualizerHelper.removeVisualizeCallback()
        VisualizerHelper.release()
        // The theme is global state too, and the test that changes it relies on this reset.
        ThemeHelper.setCurrentTheme(ThemeHelper.THEME_STYLE_ONE)
    }

    /**
     * With the default 0 it runs only tasks due now; a larger value also advances the clock, which
     * lets delayed hides happen.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(recordAudio: Boolean = true) {
        // Granting before launch skips the permission request path, which is tested separately by
        // passing false.
        if (recordAudio) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        idle()
    }

    private fun dialog(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as BottomShowDialog?

    private fun clickPreset(percent: Int) {
        // Preset percents in adapter order. An unknown value gives index -1 and a null holder, so
        // !! fails.
        val index = listOf(0, 30, 60, 100, 125, 150, 175, 200).indexOf(percent)
        home.homeRecyclerview.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    // A quarter turn clockwise: +90 of the knob's 270 degrees.
    private fun turnKnob() {
        val knob = home.homeAnalogView
        val (x, y) = knob.width / 2f to knob.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down right of the centre, then a move below it: with y pointing down, this is 90 degrees
        // clockwise about the centre.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 100, y, 0))
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + 100, 0))
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + 100, 0))
        idle()
    }

    private fun capture(fft: ByteArray) {
        // The visualizer is read from the helper's private field by reflection so that its shadow
        // can be fed data.
        val field = VisualizerHelper::class.java.getDeclaredField("visualizer").apply { isAccessible = true }
        val shadow = Shadow.extract<ShadowVisualizer>(field.get(VisualizerHelper) as Visualizer)
        shadow.setSource(object : ShadowVisualizer.VisualizerSource {
            // Returning 0 reports success; copyInto needs the capture buffer to be at least as
            // long as fft.
            override fun getFft(bytes: ByteArray): Int = 0.also { fft.copyInto(bytes) }
        })
        // Delivers the capture to the listener, and idle then lets the bar views update.
        shadow.triggerDataCapture()
        idle()
    }

    @Test
    fun presetAndKnobChangeVolumeAndGain() {
        start()
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The first turn starts from the lowest volume, so the mute notice dialog opens.
        turnKnob()
        assertTrue("mute notice at minimum volume", dialog("mute_dialog") != null)
        clickPreset(60)
        // 60 % of a maximum of 15 is 9 by integer division.
        assertEquals(60 * max / 100, music)
        assertEquals(0f, enhancer.targetGain)
        clickPreset(150)
        assertEquals(max, music)
        assertEquals("+50%", home.homeIncrease.text.toString())
        // The gain is 500 times a 0..270 value: +50 % gives 135 × 500 = 67500.
        assertEquals(135 * 500f, enhancer.targetGain)
        turnKnob()
        // The quarter turn adds 90 of 270 degrees, about 33 %, so +50 % becomes +83 %. 83 % of 270
        // is 224.1, and the gain uses 224.
        assertEquals("+83%", home.homeIncrease.text.toString())
        assertEquals(224 * 500f, enhancer.targetGain)
        idle(500)
        // After 500 ms the increase label hides again.
        assertEquals(View.INVISIBLE, home.homeIncrease.visibility)
        // The service refresh carries the boost percent as an int extra; -1 would mean the key is
        // absent.
        val refresh = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(83, refresh.getIntExtra("key_voice_enhance", -1))
    }

    @Test
    fun recordAudioGrantedDrawsBars() {
        start(recordAudio = false)
        // Without the permission the conflict dialog opens, and its first button asks for record
        // audio.
        dialog("conflict_dialog")!!.binding.dialogFirstBt.performClick()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The shadow does not answer the request, so the result is delivered by hand after
        // granting.
        main.onRequestPermissionsResult(0, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.GONE, home.simpleVisualizeLeft.visibility)
        // Bytes cycling 1..40 give a varied spectrum that shows both bars, and 30 raw bytes reach
        // the left view.
        capture(ByteArray(128) { (it % 40 + 1).toByte() })
        assertEquals(View.VISIBLE, home.simpleVisualizeLeft.visibility)
        assertEquals(View.VISIBLE, home.simpleVisualizeRight.visibility)
        assertEquals(30, home.simpleVisualizeLeft.mRawAudioBytes.size)
        // A flat capture of 3s hides the bars again.
        capture(ByteArray(128) { 3 })
        assertEquals(View.GONE, home.simpleVisualizeLeft.visibility)
    }

    @Test
    fun themeTwoDrawsLedBars() {
        // Set before start so that the home tab is created with theme two.
        ThemeHelper.setCurrentTheme(ThemeHelper.THEME_STYLE_TWO)
        start()
        capture(ByteArray(128) { (it % 40 + 1).toByte() })
        assertEquals(View.VISIBLE, home.ledViewLeft.visibility)
        assertEquals(View.VISIBLE, home.ledViewRight.visibility)
        assertEquals(View.GONE, home.simpleVisualizeLeft.visibility)
    }

    @Test
    fun volumeMapsToBarAndPreset() {
        start()
        // Sets the stream volume and sends the system's volume-changed broadcast, as a hardware
        // key would.
        fun systemVolume(index: Int) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
            app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC))
            idle()
        }
        systemVolume(4)
        // Index 4 of 15 shows 30 and selects the 30 % preset.
        assertEquals(30, home.homeSeekBar.progress)
        assertEquals(listOf(30), selected)
        systemVolume(7)
        // 7 of 15 gives 46, which matches no preset, so none is selected.
        assertEquals(46, home.homeSeekBar.progress)
        assertEquals(emptyList<Int>(), selected)
        systemVolume(15)
        assertEquals(100, home.homeSeekBar.progress)
        assertEquals(listOf(100), selected)
        // Moving the bar to 60 sets the volume to 60 % of 15, which is 9.
        home.homeSeekBar.progress = 60
        assertEquals(9, music)
    }

    @Test
    fun maxBoostAsksFirstAndCancelRestores() {
        start()
        clickPreset(60)
        // Picking 200 % first asks in the max dialog, so nothing is selected yet.
        clickPreset(200)
        assertEquals(emptyList<Int>(), selected)
        // The second button cancels and restores the 60 % preset and its volume.
        dialog("max_dialog")!!.binding.dialogSecondBt.performClick()
        idle()
        assertEquals(listOf(60), selected)
        assertEquals(9, music)
        clickPreset(200)
        // The first button confirms: full volume, +100 % and a gain of 270 × 500.
        dialog("max_dialog")!!.binding.dialogFirstBt.performClick()
        idle()
        assertEquals(listOf(200), selected)
        assertEquals(15, music)
        assertEquals("+100%", home.homeIncrease.text.toString())
        assertEquals(270 * 500f, enhancer.targetGain)
    }

    @Test
    fun boostSavedOnPauseAndRestoredOnNextStart() {
        start()
        clickPreset(150)
        // The pause saves the boost. Zeroing the shared gain makes the next start prove that it
        // applies the saved gain again.
        controller.pause()
        enhancer.setTargetGain(0)
        start()
        assertEquals("+50%", home.homeIncrease.text.toString())
        assertEquals(135 * 500f, enhancer.targetGain)
        assertEquals(listOf(150), selected)
    }

    @Test
    fun failingEnhancerShowsConflictAndRestarts() {
        // Error code -1 makes the shadowed enhancer fail, so the first start shows the conflict
        // dialog.
        Shadow.extract<ShadowAudioEffect>(enhancer).setErrorCode(-1)
        start()
        val conflict = dialog("conflict_dialog")!!
        conflict.binding.dialogFirstBt.performClick()
        // Its first button restarts through the splash activity with the restart flag and kills
        // the process, which the shadow records.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra(SplashActivity.K_RESTART_KEY, false))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
