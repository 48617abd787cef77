/*
 * Holds the equalizer state (on/off flag, selected preset key and five custom band values) and
 * applies it to the shared Equalizer that EqualizerManager holds. initEqualizer first reads the
 * stored JSON and flag, then pushes the flag, then writes every band from either the custom array
 * or the chosen preset, so the parse step must come first. Band values are kept in -15..15, turned
 * into a 0..1 progress, then scaled into the equalizer's own level range. saveData stores the key
 * and custom array as JSON, while the flag is stored each time it is set.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.content.Context
import android.media.audiofx.Equalizer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.dorvirix.common.utils.SPUtil
import norlalio.newappy.media.bassbooster.plus.data.EqualizerSettingData
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger
import norlalio.newappy.media.bassbooster.plus.manager.EqualizerManager
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService

class EqualizerViewModel : ViewModel() {

    val refreshEqEnableLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the selected key, the current custom bands and the bands read at startup.
     */
    val currentEqualizerDataLiveData = MutableLiveData<Triple<String, IntArray, IntArray>>()

    var currentEqualizerEnable = false
    private var currentEqualizerType = ""
    var currentSelectKey: String = EqDataManger.DEFAULT_EQ_CUSTOM
    var currentCustomEqArray = IntArray(5)

    /**
     * After loading, this and currentCustomEqArray point to the same array, so in-place edits show
     * in both until one is reassigned.
     */
    private var lastCustomEqData = IntArray(5)

    companion object {
        const val K_EQ_OPEN = "k_eq_open"
        const val K_EQ_DATA = "k_eq_data_new"
    }

    fun getEqualizer(): Equalizer? = EqualizerManager.equalizer

    private val lowerEqualizerBandLevel get() = EqualizerManager.lowerEqualizerBandLevel()

    private val heightEqualizerBandLevel get() = EqualizerManager.heightEqualizerBandLevel()

    fun initEqualizer() {
        EqualizerManager.initEq()

        parseEqualizerSettingData()
        setEqualizerEnable(currentEqualizerEnable)
        setDefaultEqualizerProcess()
    }

    fun sendChangeLiveData() {
        currentEqualizerDataLiveData.value = Triple(
            currentSelectKey, currentCustomEqArray, lastCustomEqData
        )
    }

    private fun setDefaultEqualizerProcess() {
        val array = if (currentSelectKey == EqDataManger.DEFAULT_EQ_CUSTOM) {
            currentCustomEqArray
        } else {
            // An unknown preset key returns here without touching any band.
            EqDataManger.eqMap[currentSelectKey] ?: return
        }

        // Stored values range from -15 to 15 and are mapped to a 0..1 progress
        for (i in 0 until 5) {
            // Example: -15 gives 0, 0 gives 0.5 and 15 gives 1; the array needs at least five
            // entries.
            setBandLevel(i.toShort(), (array[i] + 15) / 30.toFloat())
        }
    }

    fun setEqualizerEnable(enable: Boolean) {
        try {
            // If this throws, neither the field nor the stored flag changes; with no equalizer the
            // flag is still saved.
            getEqualizer()?.enabled = enable
            currentEqualizerEnable = enable
            saveEqOpen(enable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setBandLevel(equalizerBandIndex: Short, progress: Float) {
        try {
            // Scale the 0..1 progress into the equalizer's band level range
            getEqualizer()?.setBandLevel(
                equalizerBandIndex,
                ((progress * (heightEqualizerBandLevel - lowerEqualizerBandLevel)) + lowerEqualizerBandLevel).toInt()
                    .toShort()
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun refresh() {
        EqualizerManager.refreshEq()
    }

    private fun saveEqOpen(enable: Boolean) {
        SPUtil.putBoolean(K_EQ_OPEN, enable)
        currentEqualizerEnable = enable
    }

    fun saveData() {
        try {
            SPUtil.putString(
                K_EQ_DATA,
                Gson().toJson(EqualizerSettingData(currentSelectKey, currentCustomEqArray))
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun parseEqualizerSettingData() {
        val eqData = SPUtil.getString(K_EQ_DATA, "")
        // With nothing stored the equalizer defaults to on.
        currentEqualizerEnable = SPUtil.getBoolean(K_EQ_OPEN, true)
        // With no stored data the fields keep their defaults: the custom key and all-zero bands.
        if (eqData.isNotEmpty()) {
            try {
                val settingData = Gson().fromJson(eqData, EqualizerSettingData::class.java)
                settingData?.let {
                    currentSelectKey = it.key
                    currentCustomEqArray = it.eqArray
                    lastCustomEqData = it.eqArray
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun sendEqualizerChange(context: Context, equalizerType: String) {
        this.currentEqualizerType = equalizerType

        // Passes the current on/off flag along with the type in the refresh request.
        SpeakerService.start(
            context,
            SpeakerService.ACTION_REFRESH, currentEqualizerEnable, equalizerType
        )
    }

    fun notificationEqSwitch(enable: Boolean) {
        // Only stores the flag and notifies observers; the Equalizer itself is not switched here.
        saveEqOpen(enable)
        refreshEqEnableLiveData.value = enable
    }

    /**
     * Clears the shared equalizer, so that refresh creates it anew when it is used again.
     */
    fun release() {
        try {
            getEqualizer()?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Cleared even when release throws.
        EqualizerManager.equalizer = null
    }

    fun getSeekbarLabel(i: Int) = EqualizerManager.getSeekbarLabel(i)

}
