package norlalio.newappy.media.bassbooster.plus.visualize

import com.dorvirix.common.utils.SPUtil
import norlalio.newappy.media.bassbooster.plus.view.LedView

/**
 * Music dance: while it is on, the edge light follows the loudness of the captured audio. The
 * switch is saved, so every screen's edge light follows the same setting.
 */
object VisualizeMusicDance {
    private const val K_MUSIC_DANCE = "k_marquee_music_dance"

    /** Mean FFT value that counts as full loudness. */
    private const val LOUD_LEVEL = 40F

    val isMusicDance: Boolean
        get() = SPUtil.getBoolean(K_MUSIC_DANCE, false)

    fun setMusicDanceEnable(enable: Boolean) {
        SPUtil.putBoolean(K_MUSIC_DANCE, enable)
    }

    /**
     * Hands the loudness of one FFT capture to the LED view; with music dance off the view draws
     * its plain border.
     */
    fun setMarqueeVisualize(ledView: LedView, fftData: FloatArray) {
        if (!isMusicDance) {
            ledView.setMusicDanceLevel(-1F)
            return
        }
        ledView.setMusicDanceLevel((fftData.average().toFloat() / LOUD_LEVEL).coerceIn(0F, 1F))
    }
}
