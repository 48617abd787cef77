/*
 * Carries notification button presses to a registered UI as local broadcasts. createSwitchIntent
 * and createVolumeIntent build the two kinds of intent, createIntentFilter matches both actions,
 * and onReceive hands each intent to its listener. The listeners are set through the setters; a
 * broadcast that arrives while its listener is unset is dropped.
 */
package norlalio.newappy.media.bassbooster.plus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Local broadcasts from SpeakerService when a notification button was pressed: the EQ switch
 * (new state) or a loudness button (the service action, e.g. "sound_max").
 */
class NotificationOperateReceiver : BroadcastReceiver() {

    private var onEqSwitchListener: ((Boolean) -> Unit)? = null
    private var onVolumeClickListener: ((String) -> Unit)? = null

    fun setOnEqSwitchListener(listener: (Boolean) -> Unit) {
        onEqSwitchListener = listener
    }

    fun setOnVolumeClickListener(listener: (String) -> Unit) {
        onVolumeClickListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // A missing K_ENABLE extra reads as false, which means EQ off.
            ACTION_EQ_SWITCH -> onEqSwitchListener?.invoke(intent.getBooleanExtra(K_ENABLE, false))
            // Intents built by createVolumeIntent always carry this extra; one without it throws
            // NullPointerException here. Any other action falls through the when and is ignored.
            ACTION_VOLUME -> onVolumeClickListener?.invoke(intent.getStringExtra(K_VOLUME_ACTION)!!)
        }
    }

    companion object {
        private const val ACTION_EQ_SWITCH = "norlalio.newappy.media.bassbooster.plus.action.NOTIFY_EQ_SWITCH"
        private const val ACTION_VOLUME = "norlalio.newappy.media.bassbooster.plus.action.NOTIFY_VOLUME"
        private const val K_ENABLE = "k_enable"
        private const val K_VOLUME_ACTION = "k_volume_action"

        fun createIntentFilter(): IntentFilter = IntentFilter().apply {
            addAction(ACTION_EQ_SWITCH)
            addAction(ACTION_VOLUME)
        }

        fun createSwitchIntent(enable: Boolean): Intent =
            Intent(ACTION_EQ_SWITCH).putExtra(K_ENABLE, enable)

        fun createVolumeIntent(action: String): Intent =
            Intent(ACTION_VOLUME).putExtra(K_VOLUME_ACTION, action)
    }
}
