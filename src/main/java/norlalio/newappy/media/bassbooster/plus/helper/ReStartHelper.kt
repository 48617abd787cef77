/*
 * Relaunches the app. It takes the package's launch intent, sets CLEAR_TASK and NEW_TASK, marks it
 * with SplashActivity.K_RESTART_KEY, starts it, then kills the current process.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.content.Intent
import android.os.Process
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.ui.activity.SplashActivity

class ReStartHelper {
    fun reStart() {
        val intent = SpeakerApp.getInstance().packageManager.getLaunchIntentForPackage(SpeakerApp.getInstance().packageName)
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent?.putExtra(SplashActivity.K_RESTART_KEY, true)
        // If the package has no launch intent, nothing is started and the process keeps running.
        if (intent != null) {
            SpeakerApp.getInstance().startActivity(intent)
            Process.killProcess(Process.myPid())
        }
    }
}
