/*
 * Emits three one-shot UI signals (permission request, load visualizer, close visualizer), each by
 * setting its LiveData to true on the main thread; nothing here sets them back to false.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecordAudioViewModel : ViewModel() {

    val requestPermissionLiveData = MutableLiveData<Boolean>()
    val loadVisualizeLiveData = MutableLiveData<Boolean>()
    val closeVisualizeViewLiveData = MutableLiveData<Boolean>()

    fun requestPermission() {
        requestPermissionLiveData.value = true
    }

    fun setVisualizeLiveData() {
        loadVisualizeLiveData.value = true
    }

    fun sendCloseVisualizeViewLiveData() {
        closeVisualizeViewLiveData.value = true
    }
}
