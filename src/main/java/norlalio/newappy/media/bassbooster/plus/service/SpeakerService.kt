/*
 * Runs a started service that receives all of its input as an action string and extras on start
 * intents, because binding returns null. The companion's start packs every extra and starts the
 * service. onStartCommand unpacks the extras, redraws the notification through NotificationHelper
 * and then forwards switch and volume actions as in-process broadcasts built by
 * NotificationOperateReceiver. stop sends only the stop action, and the service then stops itself.
 * Apart from the lazily created helper, the service keeps no fields, so each command depends only
 * on its own intent.
 */
package norlalio.newappy.media.bassbooster.plus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import norlalio.newappy.media.bassbooster.plus.notification.NotificationHelper
import norlalio.newappy.media.bassbooster.plus.receiver.NotificationOperateReceiver

class SpeakerService : Service() {
    /**
     * Created on the first redraw and reused by every later command for as long as this service
     * instance lives.
     */
    private val notificationHelper: NotificationHelper by lazy { NotificationHelper() }

    inner class LocalBinder : Binder() {
        fun getService(): SpeakerService = this@SpeakerService
    }

    /**
     * A null intent skips every branch. Every path, including stop, returns the base class result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // An intent with no action extra counts as a refresh. An action string that matches no
            // branch does nothing.
            val action = intent.getStringExtra(KEY_ACTION) ?: ACTION_REFRESH
            when (action) {
                ACTION_STOP -> {
                    // Returns before any redraw, so a stop never shows or updates the
                    // notification.
                    stopSelf()
                    return super.onStartCommand(intent, flags, startId)
                }

                ACTION_EQUALIZER_SWITCH -> {
                    // These defaults (false, "" for a missing or null type, -1 for the ints) match
                    // start's defaults. An intent from crateIntent, which carries only the action
                    // and the enable flag, therefore redraws the same way as a default start call.
                    val equalizerEnable = intent.getBooleanExtra(KEY_EQUALIZER_ENABLE, false)
                    val equalizerType = intent.getStringExtra(KEY_EQUALIZER_TYPE) ?: ""
                    val voiceEnhance = intent.getIntExtra(KEY_VOICE_ENHANCE, -1)
                    val bassBoostProgress = intent.getIntExtra(KEY_BASS_BOOST_PROGRESS, -1)
                    val reverbProgress = intent.getIntExtra(KEY_REVERB_PROGRESS, -1)
                    refreshData(
                        equalizerEnable,
                        equalizerType,
                        voiceEnhance,
                        bassBoostProgress,
                        reverbProgress
                    )

                    // Sent only after the redraw. LocalBroadcastManager delivers it only to
                    // receivers registered with it in this process.
                    val sendIntent = NotificationOperateReceiver.createSwitchIntent(equalizerEnable)
                    LocalBroadcastManager.getInstance(this@SpeakerService).sendBroadcast(sendIntent)
                }

                // All volume actions redraw the notification from the extras, which also puts a
                // service started for a sound button in the foreground. The other four are then
                // forwarded as a volume broadcast.
                ACTION_REFRESH, ACTION_SOUND_THIRD, ACTION_SOUND_SECOND, ACTION_SOUND_MAX, ACTION_SOUND_MUTE -> {
                    val equalizerEnable = intent.getBooleanExtra(KEY_EQUALIZER_ENABLE, false)
                    val equalizerType = intent.getStringExtra(KEY_EQUALIZER_TYPE) ?: ""
                    val voiceEnhance = intent.getIntExtra(KEY_VOICE_ENHANCE, -1)
                    val bassBoostProgress = intent.getIntExtra(KEY_BASS_BOOST_PROGRESS, -1)
                    val reverbProgress = intent.getIntExtra(KEY_REVERB_PROGRESS, -1)

                    refreshData(
                        equalizerEnable,
                        equalizerType,
                        voiceEnhance,
                        bassBoostProgress,
                        reverbProgress
                    )
                    if (action != ACTION_REFRESH) {
                        // The action string itself is forwarded, for example "sound_max" for
                        // ACTION_SOUND_MAX.
                        val sendIntent = NotificationOperateReceiver.createVolumeIntent(action)
                        LocalBroadcastManager.getInstance(this@SpeakerService)
                            .sendBroadcast(sendIntent)
                    }
                }
            }
        }
        // Reached for refresh, switch, volume and unknown actions and for a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Both callers pass all five values, so the parameter defaults only matter to new callers.
     */
    private fun refreshData(
        equalizerEnable: Boolean,
        equalizerType: String = "",
        voiceEnhance: Int = -1,
        bassBoostProgress: Int = -1,
        reverbProgress: Int = -1
    ) {
        notificationHelper.showMusicNotify(
            this@SpeakerService,
            equalizerEnable,
            equalizerType,
            voiceEnhance,
            bassBoostProgress,
            reverbProgress
        )
    }

    /**
     * Returning null means bind requests get no binder, and the service is driven only through
     * start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * The keys are private, so intents must come from crateIntent, start or stop for
         * onStartCommand to find its extras.
         */
        private const val KEY_ACTION = "key_action"
        private const val KEY_EQUALIZER_ENABLE = "key_equalizer_enable"
        private const val KEY_EQUALIZER_TYPE = "key_equalizer_type"
        private const val KEY_VOICE_ENHANCE = "key_voice_enhance"
        private const val KEY_BASS_BOOST_PROGRESS = "key_bass_boost_progress"
        private const val KEY_REVERB_PROGRESS = "key_reverb_progress"

        const val ACTION_STOP = "stop"
        const val ACTION_REFRESH = "refresh"
        const val ACTION_EQUALIZER_SWITCH = "switch"
        const val ACTION_SOUND_THIRD = "sound_third"
        const val ACTION_SOUND_SECOND = "sound_second"
        const val ACTION_SOUND_MAX = "sound_max"
        const val ACTION_SOUND_MUTE = "sound_mute"

        /**
         * Only builds the intent and starts nothing. The extras it leaves out fall back to the
         * defaults in onStartCommand.
         */
        fun crateIntent(
            context: Context,
            action: String = ACTION_REFRESH,
            equalizerEnable: Boolean
        ): Intent {
            val intent = Intent(context, SpeakerService::class.java)
            intent.putExtra(KEY_ACTION, action)
            intent.putExtra(KEY_EQUALIZER_ENABLE, equalizerEnable)
            return intent
        }

        /**
         * @param action 动作
         * @param equalizerEnable 均衡器是否开启
         */
        fun start(
            context: Context,
            action: String,
            equalizerEnable: Boolean = false,
            equalizerType: String = "",
            voiceEnhance: Int = -1,
            bassBoostProgress: Int = -1,
            reverbProgress: Int = -1,
        ) {
            // All six extras are written even when they hold defaults, so the service reads back
            // exactly what the caller passed.
            val intent = Intent(context, SpeakerService::class.java).apply {
                putExtra(KEY_ACTION, action)
                putExtra(KEY_EQUALIZER_ENABLE, equalizerEnable)
                putExtra(KEY_EQUALIZER_TYPE, equalizerType)
                putExtra(KEY_VOICE_ENHANCE, voiceEnhance)
                putExtra(KEY_BASS_BOOST_PROGRESS, bassBoostProgress)
                putExtra(KEY_REVERB_PROGRESS, reverbProgress)
            }
            try {
                // From API 26 a foreground start is used, and the platform then expects the
                // service to call startForeground shortly after it starts.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Stopping is also a start call. The service calls stopSelf from onStartCommand, so this
         * may create the service only to stop it. It is a plain start: a foreground start would
         * oblige the service to call startForeground before it stops.
         */
        fun stop(context: Context) {
            // Only the action is set, because the stop branch returns before reading any other
            // extra.
            val intent = Intent(context, SpeakerService::class.java).apply {
                putExtra(KEY_ACTION, ACTION_STOP)
            }
            try {
                context.startService(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
