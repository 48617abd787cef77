package norlalio.newappy.media.bassbooster.plus.visualize

import android.media.audiofx.Visualizer
import com.dorvirix.common.utils.SPUtil
import kotlin.math.hypot

/**
 * Captures the FFT of an audio session (0 = the output mix) with a Visualizer and hands
 * [visualCount] magnitudes of each capture to the registered [VisualizeCallback]. Capturing runs
 * only while [enable] is on and a callback is registered. If no Visualizer can be made, nothing is
 * captured.
 */
object VisualizerHelper {

    private const val K_VISUALIZE_ENABLE = "k_visualize_enable"

    /**
     * Used when the platform reports no capture size range.
     */
    private const val DEFAULT_CAPTURE_SIZE = 1024

    private var visualizer: Visualizer? = null
    private var audioSessionId = -1
    private var visualCount = 30
    private var visualizeCallback: VisualizeCallback? = null

    /**
     * The settings switch; saved, on by default.
     */
    var enable: Boolean = SPUtil.getBoolean(K_VISUALIZE_ENABLE, true)
        set(value) {
            field = value
            SPUtil.putBoolean(K_VISUALIZE_ENABLE, value)
            refreshEnabled()
        }

    private val dataCaptureListener = object : Visualizer.OnDataCaptureListener {
        override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
        }

        override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray, samplingRate: Int) {
            visualizeCallback?.onFftDataCapture(parseFft(fft))
        }
    }

    /**
     * Makes the Visualizer for this session; needs RECORD_AUDIO.
     */
    fun setAudioSessionId(sessionId: Int) {
        if (visualizer != null && sessionId == audioSessionId) return
        release()
        audioSessionId = sessionId
        visualizer = try {
            Visualizer(sessionId).apply {
                captureSize = Visualizer.getCaptureSizeRange()?.get(1) ?: DEFAULT_CAPTURE_SIZE
                setDataCaptureListener(dataCaptureListener, Visualizer.getMaxCaptureRate() / 2, false, true)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        refreshEnabled()
    }

    fun setVisualCount(count: Int) {
        visualCount = count
    }

    fun setVisualizeCallback(callback: VisualizeCallback) {
        visualizeCallback = callback
        refreshEnabled()
    }

    fun removeVisualizeCallback() {
        visualizeCallback = null
        refreshEnabled()
    }

    fun release() {
        visualizer?.release()
        visualizer = null
        audioSessionId = -1
    }

    private fun refreshEnabled() {
        visualizer?.enabled = enable && visualizeCallback != null
    }

    /**
     * FFT bytes hold the real parts of DC and Nyquist in 0 and 1, then (real, imaginary) pairs.
     * The magnitudes of the lowest [visualCount] frequencies after DC are returned.
     */
    private fun parseFft(fft: ByteArray): FloatArray {
        val data = FloatArray(visualCount)
        for (i in 0 until visualCount) {
            val k = i + 1
            data[i] = hypot(fft[2 * k].toFloat(), fft[2 * k + 1].toFloat())
        }
        return data
    }
}
