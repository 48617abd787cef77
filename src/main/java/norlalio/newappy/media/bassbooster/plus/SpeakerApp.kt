/*
 * Application subclass that, only in the UI process, takes the audio service and runs third-party
 * setup before in-app setup. Through ContextProvider it also hands out the current activity to
 * callers.
 */
package norlalio.newappy.media.bassbooster.plus

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import com.dorvirix.common.base.BaseApp
import com.dorvirix.mediation.sdk.distribution.ContextProvider
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.InitManager
import norlalio.newappy.media.bassbooster.plus.manager.LocalSensorManager

//Application

class SpeakerApp : BaseApp(), ContextProvider {

    /**
     * Assigned only in the UI process; reading it in any other process throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager
    var firstLauncher = false

    override fun onCreate() {
        super.onCreate()
        if (isUIProcess()) {
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            initThird()
            initInner()
        }
    }

    private fun initThird() {
        InitManager.initThird(this)
    }

    private fun initInner() {
        ThemeHelper.initData()
        LocalSensorManager.getInstance().initSensorManager()
    }

    fun installed(pkgName:String): Boolean {
        return kotlin.runCatching {
            // getPackageInfo throws when the package is absent, and runCatching turns that into
            // false.
            this.packageManager.getPackageInfo(pkgName, 0) != null
        }.getOrElse { false }
    }

    companion object {
        @JvmStatic
        fun getInstance() =  BaseApp.getInstance() as SpeakerApp

        val instance: SpeakerApp
            @JvmName("instance") get() = getInstance()
    }

    override fun getCurrentContext(): Context? {
        return this.getCurrentActivity()
    }

    override fun getForegroundActivity(): Activity? {
        // Unlike getCurrentContext, this returns null when the activity counter is zero or below.
        return if (getActivityCounter() > 0) getCurrentActivity() else null
    }
}
