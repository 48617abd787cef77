/*
 * Converts between a 0–100 progress value and the music stream's volume index, using the
 * AudioManager held by SpeakerApp. It also relays volume-change events from a receiver as
 * LiveData. When an AudioManager call throws, the getters fall back to fixed values: min 0, max 15
 * and current 0. Below Android P the minimum is always 0.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.media.AudioManager
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.receiver.VolumeBroadcastReceiver

class VolumeViewModel : ViewModel() {

    /**
     * Only true is ever posted. It signals that a change happened and carries no volume.
     */
    val volumeChangeLiveData = MutableLiveData<Any>()

    private val audioManager: AudioManager
        get() {
            return SpeakerApp.instance.audioManager
        }

    fun getMinVolume(): Int {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0
    }

    fun getMaxVolume(): Int {
        try {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 15
    }

    fun getCurrentVolume(): Int {
        try {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0
    }

    fun isMaxVolume(): Boolean {
        return getCurrentVolume() == getMaxVolume()
    }

    fun setStreamVolumeProgress(progress: Int) {
        val max = getMaxVolume()
        val min = getMinVolume()
        // Example with max 15 and min 0: a progress of 50 gives 50*15/100 = 7 under integer
        // division. min is not added back to the result.
        val volume = progress * (max - min) / 100
        setStreamVolume(volume)
    }

    private fun setStreamVolume(volume: Int) {
        var finalVolume = volume
        // A computed 0 skips clamping and is applied as it is, even when min is higher.
        if (volume != 0) {
            if (volume > getMaxVolume()) {
                finalVolume = getMaxVolume()
            } else if (volume < getMinVolume()) {
                finalVolume = getMinVolume()
            }
        }


        kotlin.runCatching {
            // Flags are 0, so no system volume UI is requested. A failure is only printed.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, finalVolume, 0)
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun getVolumeIndexProgress(volumeIndex: Int): Int {
        val max = getMaxVolume()
        val min = getMinVolume()
        val p = max - min

        // When the range is 0, the code falls back to 15 steps.
        if (p == 0) return volumeIndex * 100 / 15

        // With a range of 15, ratio is 4, so index 4 reports 30 instead of 4*100/15 = 26.
        val ratio = (p * 0.3).toInt()
        if (ratio != 0 && ratio == volumeIndex) {
            return 30
        }

        return volumeIndex * 100 / p
    }

    fun requestVolumeChangeLiveData(volumeBroadcastReceiver: VolumeBroadcastReceiver?) {
        // A null receiver registers nothing. postValue lets the callback fire from any thread.
        volumeBroadcastReceiver?.setOnVolumeChange {
            volumeChangeLiveData.postValue(true)
        }
    }
}
