/*
 * Offers a LiveData flag for the screen and a check, against the application instance, of whether
 * notification listener access is granted.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

class MainViewModel : ViewModel() {

    var removeRedViewLiveData = MutableLiveData<Boolean>()

    fun checkNotificationListener(): Boolean {
        return NotificationListenerUtil.isNotificationEnabled(SpeakerApp.instance)
    }

}
