/*
 * Routes previous, play/pause and next taps to MusicManager after checking that player control is
 * enabled; if it is not, it tells the UI through showNotificationListenerLiveData to ask for
 * notification-listener access. Before a command is forwarded, playerMusic may launch the chosen
 * player by broadcast instead, and when that succeeds the command is skipped. A MusicManager
 * instance owned by this ViewModel delivers media info once registerMediaListener is called. That
 * info is posted to showMediaInfoLiveData, and the instance is unregistered in onCleared.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvirix.common.base.BaseActivity
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.helper.DialogManagerHelper
import norlalio.newappy.media.bassbooster.plus.music.MediaInfo
import norlalio.newappy.media.bassbooster.plus.music.MusicManager
import norlalio.newappy.media.bassbooster.plus.music.MusicPlayerHelper
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

class MusicControlViewModel : ViewModel() {

    /**
     * The transport commands use MusicManager's type-level calls; this lazily built instance only
     * holds the media-info listener and its register/unregister lifecycle.
     */
    private val musicManager by lazy {
        MusicManager()
    }
    val showNotificationListenerLiveData = MutableLiveData<Boolean>()
    var showMediaInfoLiveData = MutableLiveData<Map<String, MediaInfo>>()

    fun previous(currentSelectPackage: String) {
        if (!checkMusicPlayerEnable()) {
            return
        }
        val playerMusic = playerMusic(currentSelectPackage)
        // playerMusic returns true only when it just launched a player by broadcast, so that first
        // tap does not also send previous.
        if (!playerMusic) {
            MusicManager.previous()
        }
    }

    /**
     * This is a one-way latch: it becomes true once music is seen playing or after the first
     * broadcast attempt, and nothing resets it, so a broadcast launch can happen at most once per
     * ViewModel.
     */
    private var isPlayerClickStar: Boolean = false
    fun pause(pause: Boolean = false, currentSelectPackage: String, activity: BaseActivity) {
        if (!checkMusicPlayerEnable()) {
            return
        }
        DialogManagerHelper.handlePlayingDialog(activity)
        // When pause is true the || short-circuits, so playerMusic is not called and the latch is
        // left unchanged.
        if (pause || !playerMusic(currentSelectPackage)) {
            MusicManager.pause()
        }
    }

    fun next(activity: BaseActivity, currentSelectPackage: String) {
        if (!checkMusicPlayerEnable()) {
            return
        }
        val playerMusic = playerMusic(currentSelectPackage)
        if (!playerMusic) {
            MusicManager.next()
        }
        // Unlike pause, the dialog is handled after the command is sent.
        DialogManagerHelper.handlePlayingDialog(activity)
    }

    /**
     * Trace: if music is active, the latch is set and false is returned. If nothing is playing,
     * the latch is clear and the package is "", the latch is set and the broadcast result is
     * returned. Any other case returns false. So a second tap while still silent returns false and
     * the command is forwarded.
     */
    private fun playerMusic(currentSelectPackage: String): Boolean {
        val choosePlayerPackage = MusicPlayerHelper.getChoosePlayerPackage()
        val choosePlayerBroadCastName = MusicPlayerHelper.getChoosePlayerBroadCastName()
        return if (SpeakerApp.getInstance().audioManager.isMusicActive) {
            isPlayerClickStar = true
            false
        } else if (!isPlayerClickStar && currentSelectPackage.isEmpty()) {
            isPlayerClickStar = true
            MusicManager.startByBroadcast(choosePlayerPackage, choosePlayerBroadCastName)
        } else {
            false
        }
    }

    /**
     * postValue is used so the listener can be called from any thread.
     */
    private val onMediaInfoChangeListener = { mediaInfoMap: Map<String, MediaInfo> ->
        showMediaInfoLiveData.postValue(mediaInfoMap)
    }

    fun startMusicPlayer(context: Context, currentSelectPackage: String) {
        if (!checkMusicPlayerEnable()) {
            return
        }
        MusicManager.startMusicPlayer(context, currentSelectPackage)
    }

    fun startSettings(context: Context) {
        NotificationListenerUtil.startSettings(context)
    }

    fun checkNotificationListener(): Boolean {
        return NotificationListenerUtil.isNotificationEnabled(SpeakerApp.getInstance())
    }

    private fun checkMusicPlayerEnable(showDialogTips: Boolean = true): Boolean {
        val musicPlayerEnable = MusicPlayerHelper.musicPlayerEnable()
        if (!musicPlayerEnable && showDialogTips) {
            // value is assigned directly, so callers must be on the main thread; every caller uses
            // the default showDialogTips, so each failed check fires the prompt.
            showNotificationListenerLiveData.value = true
        }
        return musicPlayerEnable
    }


    /**
     * The listener is assigned before register so it is in place when registration starts; it is
     * removed only in onCleared.
     */
    fun registerMediaListener(context: Context) {
        musicManager.onMediaInfoChangeListener = onMediaInfoChangeListener
        musicManager.register(context)
    }

    override fun onCleared() {
        super.onCleared()
        musicManager.unregister()
    }
}
