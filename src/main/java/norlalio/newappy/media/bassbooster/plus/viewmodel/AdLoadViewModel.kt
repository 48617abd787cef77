/*
 * Preloads the exit ad only when the ad manager allows that placement and no ad is loaded for it
 * yet. Both checks run on the IO dispatcher, and the result comes back to the view model scope.
 * There a logging callback is registered and the load is started with the given activity. The
 * coroutine is cancelled when the view model is cleared.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.app.Activity
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

private const val TAG = "AdLoadViewModel"

class AdLoadViewModel: ViewModel() {

   fun preLoadExitAd(activity: Activity) {
      viewModelScope.launch {
         val show = withContext(Dispatchers.IO) {
            val allow = AdManager.isAdAlways(ConfigConstant.PID_EXIT)
            val unLoad = !MediationAds.isLoaded(ConfigConstant.PID_EXIT)
            Log.d(TAG, "allow: $allow, unLoad: $unLoad")
            allow && unLoad
         }

         if (show) {
            // The callback is registered before load is called so that the load's outcome reaches
            // it.
            MediationAds.setCallback(ConfigConstant.PID_EXIT, object: SimpleCallback() {
               override fun onLoadSuccess() {
                  super.onLoadSuccess()
                  Log.d(TAG, "onLoadSuccess")
               }

               override fun onLoadFailure(errorCode: Int, errorMsg: String?) {
                  super.onLoadFailure(errorCode, errorMsg)
                  Log.d(TAG, "onLoadFailure $errorMsg  errorCode： $errorCode")
               }


            })
            MediationAds.load(ConfigConstant.PID_EXIT, activity)
         }

      }
   }
}
