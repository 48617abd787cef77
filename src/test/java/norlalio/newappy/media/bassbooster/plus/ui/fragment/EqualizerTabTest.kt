/*
 * Drives the equalizer tab of the main activity under Robolectric. It checks that the switch, the
 * bands, the preset picker, the bass and reverb knobs and the speaker service notification all
 * reach the shared effect objects and the saved state. Each test starts from a fresh Equalizer
 * that setUp places in EqualizerManager and tearDown clears, so no test sees another's band
 * levels. Most steps act through touches or clicks, then run the main looper before asserting,
 * because the tab and the service post their updates there. Reading state back at a later start is
 * checked by pausing the activity and opening the tab again.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvirix.common.utils.SPUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.EqSelectAdapter
import norlalio.newappy.media.bassbooster.plus.manager.BassBoostManger
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger
import norlalio.newappy.media.bassbooster.plus.manager.EqualizerManager
import norlalio.newappy.media.bassbooster.plus.manager.PresetReverbManager
import norlalio.newappy.media.bassbooster.plus.receiver.LocalEqSelectReceiver
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService
import norlalio.newappy.media.bassbooster.plus.ui.activity.EqSelectActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.view.SeekBarView
import norlalio.newappy.media.bassbooster.plus.viewmodel.EqualizerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The fixed screen size and density keep the layout the same on each run, so touches placed from
 * view widths and heights land on the same knob positions and band ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EqualizerTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A device equalizer with the usual band range of -1500..1500 mB.
        EqualizerManager.equalizer = Equalizer(Int.MAX_VALUE, 0).apply {
            // Two shorts in native byte order, minimum first, fill the four bytes of the
            // level-range parameter. The millibel assertions below depend on this range, such as
            // 1500 for a touch at a band's top.
            setParameter(Equalizer.PARAM_LEVEL_RANGE, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(-1500).putShort(1500).array())
        }
    }

    @After
    fun tearDown() {
        // Clearing the shared equalizer keeps the next test from inheriting this one's levels or
        // enabled flag.
        EqualizerManager.equalizer = null
    }

    /**
     * Runs every task queued on the main looper up to now; broadcasts and posted view updates only
     * take effect after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens the tab at pager index 1 and yields the activity controller and the fragment, as the
     * destructuring in each test shows.
     */
    private fun openTab() = openTab<EqualizerFragment>(1)

    /**
     * Assumes the band container holds exactly five SeekBarView children in band order; a
     * different child type fails here with a cast error.
     */
    private fun bands(fragment: EqualizerFragment) =
        (0 until 5).map { fragment.binding.homeEqualizerView.getChildAt(it) as SeekBarView }

    /**
     * Pops every queued started service and returns the newest, so later calls see only starts
     * made after this one; last throws if the queue is empty.
     */
    private fun lastStartedService() = generateSequence { shadowOf(app).nextStartedService }.last()

    /**
     * Reads the five band levels in millibels from the equalizer itself, not from the views, so
     * the assertions check what was applied.
     */
    private fun levels() = (0 until 5).map { EqualizerManager.equalizer!!.getBandLevel(it.toShort()).toInt() }

    private fun label(tab: EqualizerFragment) = tab.binding.homeEqualizerType.text.toString()

    /**
     * The switch starts on. Turning it off both disables the equalizer and saves false, which a
     * read with default true tells apart from a missing key.
     */
    @Test
    fun switchAndBandChangeTheEqualizer() {
        val (_, tab) = openTab()
        val eq = EqualizerManager.equalizer!!
        assertTrue(tab.binding.homeEqualizerSwitch.isChecked)
        assertTrue(eq.enabled)

        tab.binding.homeEqualizerSwitch.performClick()
        assertFalse(eq.enabled)
        assertFalse(SPUtil.getBoolean(EqualizerViewModel.K_EQ_OPEN, true))
        // While off, a touch on a band goes no further than the page, which asks to switch on.
        val scroll = tab.binding.homeScrollView
        // The window locations of the band and the scroll view give the band's origin in scroll
        // view coordinates. The 10 and 5 offsets put the touch just inside the band's top left.
        val at = IntArray(2).also { bands(tab)[2].getLocationInWindow(it) }
        val from = IntArray(2).also { scroll.getLocationInWindow(it) }
        touch(scroll, at[0] - from[0] + 10f, at[1] - from[1] + 5f)
        // The level stays at its start value 0, so the touch never reached the band.
        assertEquals(0, eq.getBandLevel(2).toInt())
        assertEquals(app.getString(R.string.please_open_equalizer_switch), ShadowToast.getTextOfLatestToast())

        tab.binding.homeEqualizerSwitch.performClick()
        assertTrue(eq.enabled)
        val band = bands(tab)[2]
        // A touch at the top centre sets the band to the range maximum, 1500 mB.
        touch(band, band.width / 2f, 0f)
        assertEquals(1500, eq.getBandLevel(2).toInt())
    }

    /**
     * Clicking the preset label opens the picker, which is built from the very intent the main
     * activity started.
     */
    @Test
    fun pickInPresetPickerReachesTheTab() {
        val (main, tab) = openTab()
        tab.binding.homeEqualizerType.performClick()
        val picker = Robolectric.buildActivity(EqSelectActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val keys = EqDataManger.eqMap.keys.toList()
        // Before any pick, only the custom entry is marked selected.
        assertEquals(listOf(EqDataManger.DEFAULT_EQ_CUSTOM), (picker.binding.eqRv.adapter as EqSelectAdapter).data.filter { it.isSelect }.map { it.key })
        // The position comes from the key order of eqMap, so this assumes the adapter lists
        // presets in that order; !! fails if that row is not laid out.
        picker.binding.eqRv.findViewHolderForAdapterPosition(keys.indexOf("eq_rnb"))!!.itemView.performClick()
        // Runs the looper so the pick reaches the tab before its label and the levels are read.
        idle()
        assertEquals(app.getString(R.string.eq_rnb), label(tab))
        // R&B is 11, 1, -3, 4, 6 on the -15..15 scale.
        assertEquals(listOf(1100, 100, -300, 400, 600), levels())
        // Back finishes the picker once the pick has been delivered.
        picker.onBackPressed()
        assertTrue(picker.isFinishing)
    }

    /**
     * The service is built from the start intent the main activity sent, with start id 1. Its
     * notification content view is inflated so its buttons can be clicked like real views.
     */
    @Test
    fun serviceNotificationEqActionFlipsTheSwitch() {
        val (_, tab) = openTab()
        // Main hands the service the saved state from an IO coroutine.
        Thread.sleep(300)
        idle()
        val service = Robolectric.buildService(SpeakerService::class.java, lastStartedService()).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        val view = notification.contentView.apply(app, FrameLayout(app))
        // The EQ button shows the current preset name, custom here.
        assertEquals(app.getString(R.string.eq_custom), view.findViewById<TextView>(R.id.notify_bt).text.toString())
        // The click starts the service through the button's pending intent, which Robolectric only
        // records. The next line hands that intent to onStartCommand with a new start id.
        view.findViewById<View>(R.id.notify_bt).performClick()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        idle()
        assertFalse(tab.binding.homeEqualizerSwitch.isChecked)
        assertFalse(EqualizerManager.equalizer!!.enabled)
        // A sound button reaches the home tab's preset grid: mute sets the music volume to 0.
        val audio = app.getSystemService(AudioManager::class.java)
        // The volume is set to 5 first, so that mute shows as a change to 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        view.findViewById<View>(R.id.notify_sound_mute).performClick()
        // Start id 3 follows the two earlier starts.
        service.onStartCommand(lastStartedService(), 0, 3)
        idle()
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * Jazz is first applied by a local broadcast, as a pick in the picker would apply it.
     */
    @Test
    fun touchingAPresetTurnsItCustomAndTheStateIsReadBack() {
        val (main, tab) = openTab()
        LocalBroadcastManager.getInstance(app).sendBroadcast(LocalEqSelectReceiver.createIntent("eq_jazz"))
        idle()
        assertEquals(listOf(400, 200, -200, 200, 500), levels())
        val band = bands(tab)[0]
        // The first touch on a preset band only turns the preset into custom and keeps 400 mB. The
        // second touch at the top then moves the band to 1500.
        touch(band, band.width / 2f, 0f)
        assertEquals(app.getString(R.string.eq_custom), label(tab))
        assertEquals(400, levels()[0])
        touch(band, band.width / 2f, 0f)
        assertEquals(1500, levels()[0])
        // Switching off before the pause checks that the off state is saved too.
        tab.binding.homeEqualizerSwitch.performClick()
        main.pause()

        // A new Equalizer at level 0 replaces the old one, so every level read below comes from
        // the saved state.
        setUp() // as in a new process
        val (_, next) = openTab()
        assertEquals(app.getString(R.string.eq_custom), label(next))
        // The edited band keeps 1500, while the others keep the jazz values.
        assertEquals(listOf(1500, 200, -200, 200, 500), levels())
        assertFalse(next.binding.homeEqualizerSwitch.isChecked)
        assertFalse(EqualizerManager.equalizer!!.enabled)
    }

    /**
     * The right edge of the bass knob reads as 83 % and the left edge of the reverb knob as 17 %;
     * pausing saves both.
     */
    @Test
    fun savedBassAndReverbAreShownAndAppliedAtTheNextStart() {
        val (main, tab) = openTab()
        val bass = tab.binding.bassBoostView
        touch(bass, bass.width.toFloat(), bass.height / 2f)
        val reverb = tab.binding.reverbView
        touch(reverb, 0f, reverb.height / 2f)
        main.pause()

        // A new start makes new effects, as a new process would.
        val (_, next) = openTab()
        // Both titles and both effects are restored: 83 % becomes strength 830 on the 0..1000
        // BassBoost scale, and 17 % becomes reverb preset 1.
        assertEquals("83%", next.binding.bassBoostTitle.text.toString())
        assertEquals("17%", next.binding.reverbTitle.text.toString())
        assertEquals(830, BassBoostManger.getRoundedStrength()!!.toInt())
        assertEquals(1, PresetReverbManager.getPreset()!!.toInt())
    }

    @Test
    fun knobsSetBassStrengthAndReverbPreset() {
        val (main, tab) = openTab()
        val bass = tab.binding.bassBoostView
        // 83 % of the 0..1000 strength range is 830.
        touch(bass, bass.width.toFloat(), bass.height / 2f)
        assertEquals(830, BassBoostManger.getRoundedStrength()!!.toInt())
        assertEquals("83%", tab.binding.bassBoostTitle.text.toString())
        // The title shows while the knob moves and hides once 500 ms pass.
        assertEquals(View.VISIBLE, tab.binding.bassBoostTitleLayout.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.INVISIBLE, tab.binding.bassBoostTitleLayout.visibility)

        // 0..100 % spreads over the seven reverb presets: 83 % is preset 4, only 100 % reaches 6.
        val reverb = tab.binding.reverbView
        touch(reverb, reverb.width.toFloat(), reverb.height / 2f)
        assertEquals(4, PresetReverbManager.getPreset()!!.toInt())
        // This lower-right point reads as the full 100 %, past the 83 % of the right edge, and
        // only 100 % gives preset 6.
        touch(reverb, reverb.width * 0.8f, reverb.height * 0.8f)
        assertEquals("100%", tab.binding.reverbTitle.text.toString())
        assertEquals(6, PresetReverbManager.getPreset()!!.toInt())

        // Released effects are made anew when the page comes back and the knobs are used again.
        BassBoostManger.release()
        PresetReverbManager.release()
        ViewModelProvider(main.get())[EqualizerViewModel::class.java].release()
        main.pause().resume()
        // The left edge gives 17 %, so strength 170 on an effect that is created anew on first
        // use.
        touch(bass, 0f, bass.height / 2f)
        assertEquals(170, BassBoostManger.getRoundedStrength()!!.toInt())
        touch(reverb, 0f, reverb.height / 2f)
        assertEquals(1, PresetReverbManager.getPreset()!!.toInt())
        // Switching off and then on must still reach the equalizer after its view model was
        // released.
        repeat(2) { tab.binding.homeEqualizerSwitch.performClick() }
        assertTrue(EqualizerManager.equalizer!!.enabled)
    }

    /**
     * Starting with a sound-button action and the true flag must put the service in the foreground
     * within onStartCommand.
     */
    @Test
    fun soundButtonStartsTheServiceInTheForegroundAndStopIsAPlainStart() {
        // A sound button of the notification may start the service anew: it goes to the foreground at once.
        val service = Robolectric.buildService(SpeakerService::class.java,
            SpeakerService.crateIntent(app, SpeakerService.ACTION_SOUND_MAX, true)).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // A foreground start would oblige the service to call startForeground before it stops.
        val starts = mutableListOf<Pair<String, Intent>>()
        // The wrapper records which start method stop calls instead of starting anything; null
        // stands for the returned component name.
        val context = object : ContextWrapper(app) {
            override fun startService(intent: Intent) = null.also { starts += "plain" to intent }
            override fun startForegroundService(intent: Intent) = null.also { starts += "foreground" to intent }
        }
        SpeakerService.stop(context)
        // single fails unless stop made exactly one start.
        assertEquals("plain", starts.single().first)
        service.onStartCommand(starts.single().second, 0, 2)
        // Delivering that intent makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
