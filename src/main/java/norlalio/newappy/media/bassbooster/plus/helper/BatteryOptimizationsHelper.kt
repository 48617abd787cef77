/*
 * Asks the user, through a bottom dialog, to exempt the app from battery optimization.
 * showHomeOperateLoudnessDialog shows the dialog only after isFirstLauncher has been set and only
 * while the app is not yet exempt. The dialog's button calls startBatteryOptimizations, which
 * opens the system setting.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.dorvirix.common.utils.SystemSettingUtil

import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig

object BatteryOptimizationsHelper {
    /**
     * Stays false until another helper sets it, and until then showHomeOperateLoudnessDialog does
     * nothing.
     */
    var isFirstLauncher = false

    fun startBatteryOptimizations(activity: Activity) {
        if (!SystemSettingUtil.isIgnoringBatteryOptimizations(activity)) {
            SystemSettingUtil.startSettingBatteryOptimizations(activity)
        }
    }

    fun showHomeOperateLoudnessDialog(activity: FragmentActivity) {
        if (!isFirstLauncher) {
            return
        }
        if (SystemSettingUtil.isIgnoringBatteryOptimizations(activity)) return
        showDialog(activity)
    }

    fun showDialog(activity: FragmentActivity) {

        val title = activity.getString(R.string.battery_optimization)
        val content = activity.getString(R.string.dialog_avoid_battery_optimization_discribe)
        val btTitle = activity.getString(R.string.allow)

        val config = DialogConfig(content = content, title = title, firstBtContent = btTitle)
        val dialog = BottomShowDialog.newInstance(config)
        // The exemption is checked again on click, so the settings screen is skipped if the app
        // became exempt while the dialog was open.
        dialog.setOnFirstBtClickListener {
            startBatteryOptimizations(activity)
        }
        dialog.show(activity.supportFragmentManager, "b_dialog")
    }
}
