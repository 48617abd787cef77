package norlalio.newappy.media.bassbooster.plus.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dorvirix.android.donate.Donate
import com.dorvirix.common.utils.SPUtil
import kotlin.math.abs
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.music.MusicManager

/**
 * Shake to skip: for a paid user, while the saved shake switch is on, a shake stronger than the
 * saved sensitivity skips to the next song. Switch and sensitivity are those
 * ShakeAndCutSongsDialog saves.
 */
class LocalSensorManager private constructor() {

    private val sensorManager =
        SpeakerApp.getInstance().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Any axis above this acceleration counts as a shake.
     */
    private var threshold = 0f
    private var lastShakeTime = 0L

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            if (abs(values[0]) > threshold || abs(values[1]) > threshold || abs(values[2]) > threshold) {
                // One shake gives a burst of events; it skips one song.
                val now = System.currentTimeMillis()
                if (now - lastShakeTime > SHAKE_INTERVAL) {
                    lastShakeTime = now
                    MusicManager.next()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /**
     * Reads the saved switch and sensitivity and listens to the accelerometer while the user has
     * paid and the switch is on.
     */
    fun initSensorManager() {
        unregisterListener()
        if (!Donate.donated() || !SPUtil.getBoolean(K_SHAKE_ON_OFF, false)) return
        val sensitivity = SPUtil.getFloat(K_SHAKE_VALUE, 30f)
        // Same formula as the dialog's preview: 30 gives 55, 100 gives 20.
        threshold = 70 - (50 * sensitivity / 100)
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregisterListener() {
        sensorManager.unregisterListener(listener)
    }

    companion object {
        private const val K_SHAKE_ON_OFF = "shake_sensor_on_off"
        private const val K_SHAKE_VALUE = "shake_sensor_value"
        private const val SHAKE_INTERVAL = 1000L

        private val manager by lazy { LocalSensorManager() }

        @JvmStatic
        fun getInstance(): LocalSensorManager = manager
    }
}
