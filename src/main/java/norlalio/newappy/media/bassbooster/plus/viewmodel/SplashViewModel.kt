/*
 * Runs splash-time checks on the IO dispatcher and hands the results to the UI on the main thread.
 * requestNext asks whether a splash ad should show, whether the guide-pro screen is enabled and
 * whether the user is a subscriber, then publishes all three together. requestThemeRemoteConfig
 * fetches a remote theme and applies it. The two calls are independent of each other, and both
 * stop when the ViewModel's scope is cleared.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import norlalio.newappy.media.bassbooster.plus.helper.GuideProShowHelper
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.AdManager

private const val TAG = "SplashViewModel"

class SplashViewModel : ViewModel() {

    /**
     * Observers read the Triple by position: first is showAd, second is showGuidePro and third is
     * isSubs.
     */
    val nextLiveData = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    private val guideProShowHelper by lazy {
        GuideProShowHelper()
    }

    fun requestNext() {
        viewModelScope.launch(Dispatchers.IO) {
            val showAd = AdManager.showSplashAd()
            val showGuidePro = guideProShowHelper.isShowEnable()
            val isSubs = AdManager.isVip()
            Log.e(TAG, "showAd: $showAd showGuidePro: $showGuidePro isSubs: $isSubs")
            withContext(Dispatchers.Main) {
                // Setting value must happen on the main thread, which is why the code switches
                // away from IO here.
                nextLiveData.value = Triple(showAd, showGuidePro, isSubs)
            }
        }
    }

    fun requestThemeRemoteConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val theme = ThemeHelper.getRemoteTheme()
            Log.e("主题", "theme: $theme")
            // An empty result means no remote theme, so the current theme is left as it is.
            if (theme.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    ThemeHelper.setCurrentTheme(theme)
                }
            }
        }
    }
}
