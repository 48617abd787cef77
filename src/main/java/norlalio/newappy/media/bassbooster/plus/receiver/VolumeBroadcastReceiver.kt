package norlalio.newappy.media.bassbooster.plus.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Reports changes of the music stream's volume (volume keys, other apps).
 */
class VolumeBroadcastReceiver : BroadcastReceiver() {

    private var onVolumeChange: (() -> Unit)? = null

    fun setOnVolumeChange(listener: () -> Unit) {
        onVolumeChange = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
            onVolumeChange?.invoke()
        }
    }

    companion object {
        // Hidden constants of AudioManager.
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"

        /**
         * Registers a new receiver on the activity; the caller unregisters it there.
         */
        fun registerVolumeReceiver(activity: Activity): VolumeBroadcastReceiver {
            val receiver = VolumeBroadcastReceiver()
            activity.registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION))
            return receiver
        }
    }
}
