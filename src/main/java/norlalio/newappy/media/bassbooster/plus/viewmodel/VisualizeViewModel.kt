/*
 * Relays visualizer arrays to observers. postValue allows callers on any thread, but rapid posts
 * may deliver only the latest array.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisualizeViewModel : ViewModel() {

    val visualizeChangeLiveData = MutableLiveData<FloatArray>()

    fun sendVisualizeChangeLiveData(floatArray: FloatArray) {
        visualizeChangeLiveData.postValue(floatArray)
    }
}
