/*
 * Drives the LoudnessEnhancer held by LoudnessEnhancerManger from a progress value and reports to
 * the screen through two LiveData fields. setTargetGain remembers the progress and applies it, and
 * checkLoudnessEnable later reapplies that remembered value. When no enhancer exists or applying
 * it throws, a conflict dialog is requested, unless setAllowConflictDialogShow(false) has turned
 * that off.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.media.audiofx.LoudnessEnhancer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import norlalio.newappy.media.bassbooster.plus.adapter.LoudnessData
import norlalio.newappy.media.bassbooster.plus.manager.LoudnessEnhancerManger

class HomeViewModel : ViewModel() {

    val currentLoudnessProgressLivedata = MutableLiveData<String>()
    val showLoudnessConflictLivedata = MutableLiveData<Boolean>()

    private var currentLoudnessProgress = 0
    private var isAllowShowConflictDialog = true
    var isAllowShowSystemMuteDialog = true

    companion object {
        private const val K_SHOW_CONFLICT_DIALOG = "k_show_conflict_dialog"
        private const val K_SHOW_SYSTEM_MUTE_DIALOG = "k_show_system_mute_dialog"
    }

    private val loudnessEnhancer: LoudnessEnhancer? get() = LoudnessEnhancerManger.loudnessEnhancer

    fun setTargetGain(progress: Int) {
        try {
            // Stored before applying, so a failed attempt can be retried by checkLoudnessEnable.
            currentLoudnessProgress = progress
            setInnerTargetGain(progress)
        } catch (e: Throwable) {
            e.printStackTrace()
            sendShowLoudnessConflictLiveData()
        }
    }

    private fun setInnerTargetGain(progress: Int) {
        // The gain is in millibels, so each progress step adds 5 dB; progress 3 gives 1500 mB.
        loudnessEnhancer?.setTargetGain(progress * 5 * 100)
    }

    fun refresh() {
        LoudnessEnhancerManger.refreshStatus()
    }

    fun sendLoudnessProgressChange(currentLoudnessProgress: String) {
        currentLoudnessProgressLivedata.value = currentLoudnessProgress
    }

    /**
     * The manager keeps its reference to the released instance.
     */
    fun release() {
        try {
            loudnessEnhancer?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun checkLoudnessEnable() {
        try {
            if (loudnessEnhancer == null) {
                sendShowLoudnessConflictLiveData()
            } else {
                setInnerTargetGain(currentLoudnessProgress)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            sendShowLoudnessConflictLiveData()
        }
    }

    private fun sendShowLoudnessConflictLiveData() {
        if (isAllowShowConflictDialog) {
            showLoudnessConflictLivedata.value = true
        }
    }

    fun setAllowConflictDialogShow(enable: Boolean) {
        isAllowShowConflictDialog = enable
    }

    fun setAllowSystemMuteDialogShow(enable: Boolean) {
        isAllowShowSystemMuteDialog = enable
    }

    /**
     * Returns a fresh list of eight entries on each call, so callers may change it.
     */
    fun generateLoudnessList(): MutableList<LoudnessData> {
        val list = mutableListOf<LoudnessData>()

        list.add(LoudnessData(0))
        list.add(LoudnessData(30))
        list.add(LoudnessData(60))
        list.add(LoudnessData(100))
        list.add(LoudnessData(125))
        list.add(LoudnessData(150))
        list.add(LoudnessData(175))
        list.add(LoudnessData(200))

        return list
    }

}
