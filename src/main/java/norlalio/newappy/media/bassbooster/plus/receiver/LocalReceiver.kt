package norlalio.newappy.media.bassbooster.plus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Local broadcast sent when the notification-access setting is opened, so that MainActivity can
 * check the access again when the user comes back.
 */
class LocalReceiver : BroadcastReceiver() {

    /**
     * Set when the setting was opened; MainActivity clears it after its check.
     */
    var isStartSetting = false

    override fun onReceive(context: Context, intent: Intent) {
        isStartSetting = true
    }

    companion object {
        private const val ACTION_START_SETTING = "norlalio.newappy.media.bassbooster.plus.action.START_NOTIFY_SETTING"

        fun createIntent(): Intent = Intent(ACTION_START_SETTING)

        fun createIntentFilter(): IntentFilter = IntentFilter(ACTION_START_SETTING)
    }
}
