package norlalio.newappy.media.bassbooster.plus.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService

/**
 * SpeakerService's notification: EQ switch with the EQ mode, the loudness boost and four loudness
 * buttons. Every button starts SpeakerService with its action.
 */
class NotificationHelper {

    /**
     * Last values shown. Refresh calls often carry only part of the state ("" and -1 for the
     * rest), so those keep what was shown before.
     */
    private var equalizerType = ""
    private var voiceEnhance = 0

    /**
     * Builds the notification and makes [service] a foreground service with it (the service is
     * started with startForegroundService). Bass boost and reverb have no place in the layout.
     */
    fun showMusicNotify(
        service: Service,
        equalizerEnable: Boolean,
        equalizerType: String,
        voiceEnhance: Int,
        bassBoostProgress: Int,
        reverbProgress: Int
    ) {
        if (equalizerType.isNotEmpty()) this.equalizerType = equalizerType
        if (voiceEnhance >= 0) this.voiceEnhance = voiceEnhance
        createChannel(service)

        val remoteViews = RemoteViews(service.packageName, R.layout.layout_notify_toolbar)
        remoteViews.setTextViewText(
            R.id.notify_bt,
            this.equalizerType.ifEmpty { service.getString(R.string.equalizer) }
        )
        remoteViews.setTextViewCompoundDrawables(
            R.id.notify_bt,
            if (equalizerEnable) R.drawable.ic_notify_open else R.drawable.ic_notify_close,
            0, 0, 0
        )
        remoteViews.setTextViewText(
            R.id.notify_volume_Enhance,
            service.getString(R.string.notify_volumeEnhance) + " +${this.voiceEnhance}%"
        )
        // The switch asks for the opposite of the state shown.
        remoteViews.setOnClickPendingIntent(
            R.id.notify_bt,
            createServiceIntent(service, SpeakerService.ACTION_EQUALIZER_SWITCH, !equalizerEnable)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_sound_mute,
            createServiceIntent(service, SpeakerService.ACTION_SOUND_MUTE, equalizerEnable)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_sound_second,
            createServiceIntent(service, SpeakerService.ACTION_SOUND_SECOND, equalizerEnable)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_sound_three,
            createServiceIntent(service, SpeakerService.ACTION_SOUND_THIRD, equalizerEnable)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_sound_max,
            createServiceIntent(service, SpeakerService.ACTION_SOUND_MAX, equalizerEnable)
        )

        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notify_small_alpha)
            .setContentTitle(service.getString(R.string.app_name))
            .setCustomContentView(remoteViews)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        service.startForeground(NOTIFY_ID, notification)
    }

    private fun createServiceIntent(context: Context, action: String, equalizerEnable: Boolean): PendingIntent {
        val intent = SpeakerService.crateIntent(context, action, equalizerEnable)
        // One request code per action, so each button keeps its own intent.
        return PendingIntent.getService(
            context, action.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the notification stays silent.
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val CHANNEL_ID = "speaker_notify"
        private const val NOTIFY_ID = 1001

        /**
         * Whether the user allows this app's notifications.
         */
        fun canNotify(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
