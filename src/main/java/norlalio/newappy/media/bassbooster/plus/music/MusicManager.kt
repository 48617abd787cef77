/*
 * Tracks the media sessions visible to the notification listener component and keeps a map from
 * package name to MediaInfo. The whole map goes to onMediaInfoChangeListener after each change.
 * register reads the current sessions, attaches a MediaController.Callback to each and subscribes
 * to session-list changes. Each list change clears the map and rebuilds it along with fresh
 * callbacks, and unregister detaches everything, so the two calls bracket use. The companion sends
 * media key presses through the AudioManager for transport control. It also launches a player app,
 * trying the given package, then the saved choice, then the system music player.
 */
package norlalio.newappy.media.bassbooster.plus.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent

import com.dorvirix.common.utils.SystemSettingUtil

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.service.MusicNotificationService

class MusicManager {

    private val mediaSessionManager =
        SpeakerApp.instance.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager

    /**
     * Last session list from the system, written only while holding the class lock.
     */
    private var mActiveSessions: List<MediaController>? = null
    /**
     * One entry per package name, so two sessions from the same package share an entry and the
     * later one in the list overwrites the earlier.
     */
    private val mediaInfoMap = mutableMapOf<String, MediaInfo>()
    /**
     * Receives the live mutable map itself, so a holder of the reference sees later changes too.
     */
    var onMediaInfoChangeListener: ((Map<String, MediaInfo>) -> Unit)? = null

    /**
     * The callbacks registered on the current controllers, removed before the next registration.
     */
    private val sessionCallbacks = mutableListOf<Pair<MediaController, MediaController.Callback>>()

    /**
     * Rebuilds the map from the new session list, so sessions that ended drop out of it.
     */
    private val onActiveSessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener {
        // The lock is the class object, shared by every MusicManager instance, so swapping the
        // list, clearing and re-registering run as one step against register and unregister.
        synchronized(MusicManager::class.java) {
            mActiveSessions = it
            mediaInfoMap.clear()
            registerSessionCallbacks()
        }
    }

    /**
     * getActiveSessions throws a SecurityException when the given component has no notification
     * access, so that access has to be granted before this is called.
     */
    fun register(context: Context) {
        mediaInfoMap.clear()
        val component = ComponentName(context, MusicNotificationService::class.java)
        synchronized(MusicManager::class.java) {
            mActiveSessions = mediaSessionManager.getActiveSessions(component)
            registerSessionCallbacks()
        }
        // The listener is added after the first build, so the first report comes from the initial
        // list and later lists replace it.
        mediaSessionManager.addOnActiveSessionsChangedListener(onActiveSessionsChangedListener, component)
    }

    /**
     * Stops following the sessions and reporting to the listener.
     */
    fun unregister() {
        // Clearing the listener first means any callback still firing before removal sends no
        // report.
        onMediaInfoChangeListener = null
        mediaSessionManager.removeOnActiveSessionsChangedListener(onActiveSessionsChangedListener)
        synchronized(MusicManager::class.java) {
            unregisterSessionCallbacks()
        }
    }

    private fun unregisterSessionCallbacks() {
        // Each controller is detached from exactly the callback object that was registered on it.
        sessionCallbacks.forEach { (controller, callback) -> controller.unregisterCallback(callback) }
        sessionCallbacks.clear()
    }


    /**
     * Refreshes every controller's entry and attaches callbacks in place of the earlier ones, then
     * notifies once. Title text is "title artist", e.g. "Song Band", or a single space when both
     * are missing.
     */
    private fun registerSessionCallbacks() {
        // Dropping the earlier callbacks first keeps a controller that appears again in the new
        // list from reporting twice per change.
        unregisterSessionCallbacks()
        mActiveSessions?.forEach { controller ->
            val title = controller.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) ?: ""
            val artist = controller.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
            // Only STATE_PLAYING counts, so paused, buffering or missing state all give false.
            val isPlaying = controller.playbackState?.state == PlaybackState.STATE_PLAYING
            val bitmap = getBitmap(controller.metadata)
            // The entry is replaced outright here, which discards any state a callback wrote
            // earlier.
            mediaInfoMap[controller.packageName] =
                MediaInfo(controller.packageName, "$title $artist", isPlaying, bitmap)
            val callback = object : MediaController.Callback() {
                // Title and artist are read back from controller.metadata, while the art comes
                // from the metadata argument; a null argument changes nothing and sends no report.
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    super.onMetadataChanged(metadata)
                    metadata?.let {
                        val title =
                            controller.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) ?: ""
                        val artist =
                            controller.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
                        val isPlaying = controller.playbackState?.state == PlaybackState.STATE_PLAYING
                        val mediaInfo = mediaInfoMap[controller.packageName]
                        val bitmap = getBitmap(metadata)
                        // An existing entry keeps its earlier isPlaying and gets "title artist"
                        // text; with no entry, the new one gets the bare title and the
                        // controller's current playing state.
                        if (mediaInfo != null) {
                            mediaInfoMap[controller.packageName] =
                                MediaInfo(
                                    controller.packageName,
                                    "$title $artist",
                                    mediaInfo.isPlaying,
                                    bitmap
                                )
                        } else {
                            mediaInfoMap[controller.packageName] =
                                MediaInfo(controller.packageName, title, isPlaying, bitmap)
                        }
                        onMediaInfoChangeListener?.invoke(mediaInfoMap)
                    }
                }

                // Flips isPlaying in place on the existing entry; if there is no entry nothing
                // changes, yet the listener is still notified for any non-null state.
                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    super.onPlaybackStateChanged(state)
                    state?.let {
                        val isPlaying = it.state == PlaybackState.STATE_PLAYING
                        mediaInfoMap[controller.packageName]?.apply {
                            this.isPlaying = isPlaying
                        }
                        onMediaInfoChangeListener?.invoke(mediaInfoMap)
                    }
                }
            }
            controller.registerCallback(callback)
            // The pair is kept so unregisterSessionCallbacks can detach this exact callback later.
            sessionCallbacks.add(controller to callback)
        }
        // One report after the loop; with a null or empty session list the listener gets an empty
        // map.
        onMediaInfoChangeListener?.invoke(mediaInfoMap)
    }

    /**
     * Prefers METADATA_KEY_ART over METADATA_KEY_ALBUM_ART, and returns null when metadata is null
     * or both are missing.
     */
    private fun getBitmap(metadata: MediaMetadata?): Bitmap? {
        metadata?.let {
            val bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART)
            val albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            return bitmap ?: albumArt
        }
        return null
    }

    companion object {

        /**
         * Taken from the app instance when the companion is first initialized.
         */
        private val audioManager = SpeakerApp.instance.audioManager

        /**
         * Sends a down then an up event so the receiving player sees a full key press; any
         * exception is printed and swallowed, so callers get no failure signal.
         */
        @JvmStatic
        fun next() {
            try {
                val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
                val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)
                audioManager.dispatchMediaKeyEvent(downEvent)
                audioManager.dispatchMediaKeyEvent(upEvent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun previous() {
            try {
                val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                audioManager.dispatchMediaKeyEvent(downEvent)
                audioManager.dispatchMediaKeyEvent(upEvent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * PLAY_PAUSE toggles, so when nothing is playing this press can start playback instead of
         * pausing.
         */
        @JvmStatic
        fun pause() {
            try {
                val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                audioManager.dispatchMediaKeyEvent(downEvent)
                audioManager.dispatchMediaKeyEvent(upEvent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Sends PLAY only when the AudioManager reports no music active, so it does nothing while
         * something is already playing.
         */
        fun start() {
            try {
                if (!audioManager.isMusicActive) {
                    val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)
                    val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY)
                    audioManager.dispatchMediaKeyEvent(downEvent)
                    audioManager.dispatchMediaKeyEvent(upEvent)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Targets the named component with an ordered ACTION_MEDIA_BUTTON broadcast carrying a
         * single PLAY down event. Returns true whenever both names are non-empty, even if sending
         * threw. For example, ("pkg", null) or ("", "Receiver") returns false without sending.
         */
        fun startByBroadcast(packageName: String, broadcastName: String?): Boolean {
            if (packageName.isNotEmpty() && !broadcastName.isNullOrEmpty()) {
                try {
                    // The same uptime value serves as both down time and event time for the single
                    // press.
                    val eventTime = SystemClock.uptimeMillis()
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON, null)
                    intent.component = ComponentName(packageName, broadcastName)
                    intent.putExtra(
                        Intent.EXTRA_KEY_EVENT,
                        KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0)
                    )
                    SpeakerApp.instance.sendOrderedBroadcast(intent, null)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return true
            }
            return false
        }

        /**
         * Tries the given package first, then the saved choice, and only then the system default,
         * returning at the first launch that succeeds.
         */
        fun startMusicPlayer(context: Context, currentSelectPackage: String = "") {
            if (currentSelectPackage.isNotEmpty()) {
                val startIntentSuccess = SystemSettingUtil.startPackageIntent(context, currentSelectPackage)
                if (startIntentSuccess) return
            }
            val selectPlayerPackage = MusicPlayerHelper.getChoosePlayerPackage()
            // The error marker is skipped here, so after one failed fallback later calls go
            // straight to the default player.
            if (selectPlayerPackage.isNotEmpty() && selectPlayerPackage != MusicPlayerHelper.ERROR_SELECT_PLAYER) {
                val startIntentSuccess = SystemSettingUtil.startPackageIntent(context, selectPlayerPackage)
                if (startIntentSuccess) return
            }
            // Reached when neither package launched; the saved package is overwritten with the
            // error marker before the default is tried.
            MusicPlayerHelper.setErrorChoosePlayer()
            startDefaultMusicPlayer(context)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; if no app handles
         * the music-player action, it falls back to startErrorMusicPlayer.
         */
        private fun startDefaultMusicPlayer(context: Context) {
            try {
                val intent = Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                startErrorMusicPlayer(context)
            }
        }

        /**
         * Asks any app that views audio/mp3 data to open it, using a file URI for the root path; a
         * failure here is only printed, ending the fallback chain.
         */
        private fun startErrorMusicPlayer(context: Context) {
            try {
                val intent = Intent()
                val uri = Uri.parse("file:///")
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, "audio/mp3")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

}
