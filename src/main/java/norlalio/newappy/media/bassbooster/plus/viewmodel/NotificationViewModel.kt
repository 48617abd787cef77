/*
 * Builds the refresh payload for SpeakerService from persisted settings and relays volume-action
 * strings to observers. generateData reads the EQ switch and preset key, loudness, bass boost and
 * reverb on the IO dispatcher, turns the preset key into its display string, then starts the
 * service on Main with ACTION_REFRESH. The defaults and keys come from other view models'
 * constants, so changing them there also changes what is sent here.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorvirix.common.utils.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norlalio.newappy.media.bassbooster.plus.data.EqualizerSettingData
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService
import norlalio.newappy.media.bassbooster.plus.ui.fragment.HomeFragment

class NotificationViewModel : ViewModel() {
    val onVolumeClickLiveData = MutableLiveData<String>()
    fun setOnVolumeClickLiveData(action: String) {
        // value is set directly, so this must be called on the main thread.
        onVolumeClickLiveData.value = action
    }


    fun generateData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val eqSettingPair = parseEqualizerSettingData()
            val eqOpen = eqSettingPair.first
            // The string resource is resolved on the IO thread, using whatever key
            // parseEqualizerSettingData fell back to.
            val eqMode = context.resources.getString(EqDataManger.getKeyMapId(eqSettingPair.second))
            // Loudness defaults to 0, while bass boost and reverb use their own view models'
            // defaults.
            val loudness = SPUtil.getInt(HomeFragment.K_LOUDNESS_PROGRESS, 0)
            val bassBoost = SPUtil.getInt(BassBoostViewModel.K_BASS_BOOST_DATA, BassBoostViewModel.DEFAULT_PROGRESS)
            val reverb = SPUtil.getInt(ReverbViewModel.K_REVERB_DATA, ReverbViewModel.DEFAULT_PROGRESS)
            withContext(Dispatchers.Main) {
                SpeakerService.start(context, SpeakerService.ACTION_REFRESH, eqOpen, eqMode, loudness, bassBoost, reverb)
            }
        }
    }

    /**
     * If nothing is stored, the JSON is bad, or the parsed object or its key is null, the key
     * stays DEFAULT_EQ_CUSTOM; eqOpen defaults to true when never saved. Example: stored "" gives
     * (stored-or-true, DEFAULT_EQ_CUSTOM).
     */
    private fun parseEqualizerSettingData(): Pair<Boolean, String> {
        val eqJsonString = SPUtil.getString(EqualizerViewModel.K_EQ_DATA, "")
        val eqOpen = SPUtil.getBoolean(EqualizerViewModel.K_EQ_OPEN, true)
        var key = EqDataManger.DEFAULT_EQ_CUSTOM
        if (eqJsonString.isNotEmpty()) {
            kotlin.runCatching {
                val equalizerSettingData = Gson().fromJson(
                    eqJsonString,
                    EqualizerSettingData::class.java
                )
                key = equalizerSettingData?.key ?: key
            }.onFailure {
                it.printStackTrace()
            }
        }
        return Pair(eqOpen, key)
    }
}
