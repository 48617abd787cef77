/*
 * Describes one permission prompt and builds the current list of them. generateData checks four
 * grants in turn and adds a PermissionBean only for each one that is missing. Each entry's
 * showRedTips comes from the stored unread flag under the same key. The list is rebuilt on every
 * call, so a grant made since the last call drops its page the next time the data is generated.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import android.Manifest
import android.content.Context
import android.os.PowerManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import free.video.song.player.util.RedHotUtils
import permissions.dispatcher.PermissionUtils
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.notification.NotificationHelper
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

/**
 * One page of the settings permission carousel. permission is the key the settings tab acts on
 * and the red-tip key of RedHotUtils.
 */
data class PermissionBean(
    val permission: String,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val image: Int,
    var showRedTips: Boolean
) {
    /**
     * These strings are both the page keys and the keys passed to isUnread, so changing a value
     * changes which stored flag an entry reads.
     */
    companion object {
        const val PERMISSION_NOTIFICATION_SETTING = "permission_notification_setting"
        const val PERMISSION_IGNORING_BATTER_OPTIMIZATIONS = "permission_ignoring_batter_optimizations"
        const val PERMISSION_RECORD_AUDIO = "permission_record_audio"
        const val PERMISSION_NOTIFICATION_CHECK = "permission_notification_check"

        /**
         * Lists only what is still not granted, in this order: notification access, battery
         * optimisation exemption, record audio, notifications. An entry keeps its red tip until
         * it has been tapped once.
         */
        fun generateData(): MutableList<PermissionBean> {
            // Context comes from SpeakerApp.instance, so callers pass none.
            val context: Context = SpeakerApp.instance
            val redHotUtils = RedHotUtils(context)
            val list = mutableListOf<PermissionBean>()
            // Local helper that shares redHotUtils and list across the four checks. showRedTips is
            // read once here, so a later change to the stored flag appears only in the next
            // generated list unless the item is changed in place.
            fun add(permission: String, title: Int, subTitle: Int, image: Int) {
                val showRedTips = redHotUtils.spUtil.isUnread(permission)
                list.add(PermissionBean(permission, title, subTitle, image, showRedTips))
            }

            if (!NotificationListenerUtil.isNotificationEnabled(context)) {
                add(
                    PERMISSION_NOTIFICATION_SETTING,
                    R.string.dialog_allow_notification_title,
                    R.string.setting_notification_describe,
                    R.drawable.ic_music_default
                )
            }
            // The cast holds because POWER_SERVICE returns a PowerManager; the check is for this
            // app's own package.
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                add(
                    PERMISSION_IGNORING_BATTER_OPTIMIZATIONS,
                    R.string.battery_optimization,
                    R.string.setting_avoid_battery_optimization_discribe,
                    R.drawable.ic_dbooster_icon
                )
            }
            if (!PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO)) {
                add(
                    PERMISSION_RECORD_AUDIO,
                    R.string.music_spectrum,
                    R.string.start_record_audio,
                    R.drawable.ic_setting_visualize
                )
            }
            if (!NotificationHelper.canNotify(context)) {
                add(
                    PERMISSION_NOTIFICATION_CHECK,
                    R.string.notification_check_title,
                    R.string.notification_check_content,
                    R.drawable.ic_notify_small
                )
            }
            // Example: with record audio granted and the other three missing, the list has three
            // entries, with notification access first and notifications last.
            return list
        }
    }
}
