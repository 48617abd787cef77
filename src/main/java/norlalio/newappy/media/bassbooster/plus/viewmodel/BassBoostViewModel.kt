/*
 * Holds the bass boost level as a progress value, applies it to BassBoostManger and publishes it
 * through LiveData. The level is read from shared preferences on init. Changes made through
 * setStrength stay in memory only until saveData writes them back.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvirix.common.utils.SPUtil

import norlalio.newappy.media.bassbooster.plus.manager.BassBoostManger

class BassBoostViewModel : ViewModel() {
    val progressLiveData = MutableLiveData<Int>()

    private var currentProgress = DEFAULT_PROGRESS
    /**
     * Order matters: set up the manager, read and apply the saved progress, then publish it.
     */
    fun initBassBoost() {
        BassBoostManger.initBassBoost()
        getData()
        setStrength(currentProgress)
        sendProgressChange()
    }

    fun setEnable(enable: Boolean) {
        BassBoostManger.setEnable(enable)
    }

    fun refresh() {
        BassBoostManger.refresh()
    }

    private fun sendProgressChange() {
        // LiveData.value must be set on the main thread, so initBassBoost has to be called from
        // it.
        progressLiveData.value = currentProgress
    }

    /**
     * 更换增益值
     */

    fun setStrength(progress: Int) {
        currentProgress = progress
        // The manager receives ten times the progress; for example, 50 becomes 500.
        BassBoostManger.setStrength((progress * 10).toShort())
    }

    private fun getData() {
        currentProgress = SPUtil.getInt(K_BASS_BOOST_DATA, DEFAULT_PROGRESS)
    }

    fun saveData() {
        SPUtil.putInt(K_BASS_BOOST_DATA, currentProgress)
    }

    fun release() {
        BassBoostManger.release()
    }

    companion object {
        const val DEFAULT_PROGRESS = 50

        const val K_BASS_BOOST_DATA = "k_bass_boost_data"
    }

}
