/*
 * Maps a 0–100 reverb slider onto PresetReverbManager presets, keeps the progress in SPUtil, and
 * publishes it through reverbProgressLivedata. currentProgress is the only shared state: getData
 * fills it, setPreset changes and applies it, and saveData writes it back.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvirix.common.utils.SPUtil
import norlalio.newappy.media.bassbooster.plus.manager.PresetReverbManager

class ReverbViewModel : ViewModel() {
    val reverbProgressLivedata = MutableLiveData<Int>()
    private var currentProgress = DEFAULT_PROGRESS

    /**
     * Order matters: set up the manager, load and apply the saved progress, then publish it to
     * observers.
     */
    fun initReverb() {
        PresetReverbManager.initPresetReverb()
        getData()
        setPreset(currentProgress)
        sendChangeProgress()
    }

    fun setEnable(enable: Boolean) {
        PresetReverbManager.setEnable(enable)
    }

    fun refresh() {
        PresetReverbManager.refresh()
    }

    private fun sendChangeProgress() {
        reverbProgressLivedata.value = currentProgress
    }

    /**
     * progress [0,100]
     */
    fun setPreset(progress: Int) {
        currentProgress = progress
        // Integer math gives presets 0 to 6: 50*6/100 = 3, 100 gives 6, 16 gives 96/100 = 0, and
        // 17 gives 102/100 = 1.
        val preset = currentProgress * 6 / 100
        PresetReverbManager.setPreset(preset.toShort())
    }

    /**
     * 下次打开APP时，加载之前保存的数据
     */
    private fun getData() {
        currentProgress = SPUtil.getInt(K_REVERB_DATA, DEFAULT_PROGRESS)
    }

    /**
     * 保存音效数据
     */
    fun saveData() {
        // setPreset does not persist anything; the value survives a restart only if saveData is
        // called.
        SPUtil.putInt(K_REVERB_DATA, currentProgress)
    }

    fun release() {
        PresetReverbManager.release()
    }

    companion object {
        /**
         * NotificationViewModel also reads this default when nothing has been saved.
         */
        const val DEFAULT_PROGRESS = 50
        const val K_REVERB_DATA = "k_reverb_data"
    }
}
