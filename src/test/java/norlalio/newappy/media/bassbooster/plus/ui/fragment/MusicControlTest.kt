/*
 * Robolectric tests of the music strip that MainActivity hosts at R.id.main_music_fragment. Each
 * test first sets up outside state: notification-listener access in the secure settings, a saved
 * player, media sessions on the shadow MediaSessionManager, or an installed player app. start()
 * then builds the activity and runs the main looper. The test acts on the strip's binding and
 * checks the shown text, the media keys logged on MusicManager's AudioManager, the dialogs found
 * by tag and the intents sent or started. The main, strip and dialog helpers read the lateinit
 * controller, so they fail until start() has run.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.music.MusicManager
import norlalio.newappy.media.bassbooster.plus.music.MusicPlayerHelper
import norlalio.newappy.media.bassbooster.plus.service.MusicNotificationService
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomListDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.viewmodel.MusicControlViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MusicControlTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * Looked up again on each access; once the fragment is gone the lookup gives null and the cast
     * throws.
     */
    private val strip get() = (main.supportFragmentManager.findFragmentById(R.id.main_music_fragment) as MusicControlFragment).binding

    /**
     * Runs only the tasks due now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        idle()
    }

    /**
     * Lists this app's listener service as enabled; the test that skips this gets the access
     * request instead.
     */
    private fun grantAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        ComponentName(app, MusicNotificationService::class.java).flattenToString())

    private fun dialog(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as BottomShowDialog

    // The audio manager MusicManager sends its keys to (kept from the first app that loaded it).
    private fun sentKeys(): List<KeyEvent> {
        val field = MusicManager::class.java.getDeclaredField("audioManager").apply { isAccessible = true }
        return shadowOf(field.get(null) as AudioManager).dispatchedMediaKeyEvents
    }

    /**
     * Registers the package and one resolver of INTENT_ACTION_MUSIC_PLAYER whose activity is
     * "$pkg.Main", so the chooser list gets one row, and that name is what later gets saved.
     */
    private fun installPlayer(pkg: String) {
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Player" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo } })
    }

    /**
     * Controllers added here are the sessions the strip is offered.
     */
    private val sessions get() = shadowOf(app.getSystemService(MediaSessionManager::class.java))

    /** A media session of [pkg] that plays "Song Band". */
    private fun playingSession(pkg: String) = MediaController(app, MediaSession(app, pkg).sessionToken).also {
        shadowOf(it).setPackageName(pkg)
        // Title "Song" and artist "Band" are what the strip shows joined as "Song Band".
        shadowOf(it).setMetadata(MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build())
        shadowOf(it).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
    }

    @Test
    fun playingSessionShownAndNextSendsKey() {
        grantAccess()
        MusicPlayerHelper.setChoosePlayer("com.player", "com.player.Receiver")
        sessions.addController(playingSession("com.player"))
        start()
        assertEquals("Song Band", strip.mainMusicTitle.text.toString())
        // The static audio manager keeps keys from earlier tests in the JVM, so only the keys
        // after this count are compared.
        val before = sentKeys().size
        strip.mainMusicNext.performClick()
        assertEquals(listOf(KeyEvent.ACTION_DOWN to KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_UP to KeyEvent.KEYCODE_MEDIA_NEXT),
            sentKeys().drop(before).map { it.action to it.keyCode })
    }

    @Test
    fun endedSessionsLeaveTheStripAndEachSessionKeepsOneCallback() {
        grantAccess()
        val player = playingSession("com.player")
        sessions.addController(player)
        start()
        sessions.addController(playingSession("com.other"))
        idle()
        // Exactly one callback on the first controller means the arrival of a second session did
        // not register it again.
        assertEquals(1, shadowOf(player).callbacks.size)
        sessions.clearControllers()
        idle()
        assertEquals(app.getString(R.string.click_open_music_player), strip.mainMusicTitle.text.toString())
    }

    @Test
    fun removedStripLetsGoOfTheSessionsAndItsObservers() {
        grantAccess()
        val player = playingSession("com.player")
        sessions.addController(player)
        start()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_music_fragment)!!
        val model = ViewModelProvider(fragment)[MusicControlViewModel::class.java]
        // commitNow runs the removal at once, so the checks below see the fragment already torn
        // down.
        main.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertFalse(model.showMediaInfoLiveData.hasObservers())
        assertEquals(0, shadowOf(player).callbacks.size)
        // A later session reaches nothing of the removed strip.
        sessions.addController(playingSession("com.other"))
        // No assertion follows; the test fails only if delivering this session change throws.
        idle()
    }

    @Test
    fun withoutAccessConsentChooserPickSavedAndAccessAsked() {
        installPlayer("com.player")
        start()
        strip.mainMusicNext.performClick()
        idle()
        assertEquals(app.getString(R.string.read_app_list), dialog("conflict_dialog").binding.dialogContent.text.toString())
        dialog("conflict_dialog").binding.dialogFirstBt.performClick()
        idle()
        val list = (main.supportFragmentManager.findFragmentByTag("choose_tag") as BottomListDialog).binding.recyclerView
        // RecyclerView has no view holders until laid out; measure(0, 0) measures unbounded before
        // a 1000 px layout.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("com.player", MusicPlayerHelper.getChoosePlayerPackage())
        assertEquals("com.player.Main", MusicPlayerHelper.getChoosePlayerBroadCastName())
        // Choosing the player also sends a media-button broadcast to the chosen component; the
        // last one is taken because others may precede it.
        val play = shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_BUTTON }
        assertEquals(ComponentName("com.player", "com.player.Main"), play.component)
        dialog("bottom_dialog_tag").binding.dialogFirstBt.performClick()
        idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // Coming back from the settings screen without access granted brings the failure dialog.
        controller.pause().resume()
        idle()
        assertEquals(app.getString(R.string.access_fail_title), dialog("bottom_dialog_tag").binding.dialogTitle.text.toString())
    }

    @Test
    fun noPlayerAppStartsDefaultPlayer() {
        start()
        strip.mainMusicPrevious.performClick()
        idle()
        dialog("conflict_dialog").binding.dialogFirstBt.performClick()
        idle()
        // With no player installed, the dialog's first button starts the generic music-player
        // intent and saves ERROR_SELECT_PLAYER as the package.
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(main).nextStartedActivity.action)
        assertEquals(MusicPlayerHelper.ERROR_SELECT_PLAYER, MusicPlayerHelper.getChoosePlayerPackage())
    }
}
