// Stand-in for the maker's base library (com.dorvirix.common): system settings screens and package queries.
package com.dorvirix.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

object SystemSettingUtil {

    /** Opens this app's notification settings (the app details page before Android 8). */
    fun openSettingIntent(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        activity.startActivity(intent)
    }

    /** Starts [packageName]'s launcher activity; false when it has none. */
    fun startPackageIntent(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /** The receivers and activities that answer [action]. */
    fun getActivityInfo(context: Context, action: String): List<ResolveInfo> {
        val intent = Intent(action)
        return context.packageManager.queryBroadcastReceivers(intent, 0) +
            context.packageManager.queryIntentActivities(intent, 0)
    }

    /** The package of a resolved receiver or activity. */
    fun d(info: ResolveInfo): String = info.activityInfo.packageName

    fun isIgnoringBatteryOptimizations(activity: Activity): Boolean {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(activity.packageName)
    }

    /** Asks the system to exempt this app from battery optimizations. */
    fun startSettingBatteryOptimizations(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        )
    }
}
