package norlalio.newappy.media.bassbooster.plus.manager

import android.os.Handler
import android.os.Looper
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.music.MusicManager

/**
 * Sleep timer: when the set time runs out the music is paused.
 */
class TimedOffManager private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Wall-clock time (ms) at which the music is paused; 0 when no timer is set.
     */
    var offTimePoint: Long = 0L
        private set

    private val offRunnable = Runnable {
        offTimePoint = 0L
        // The media key toggles, so it is sent only while music plays.
        if (SpeakerApp.instance.audioManager.isMusicActive) {
            MusicManager.pause()
        }
    }

    /**
     * Starts the timer anew; a delay of 0 turns it off.
     */
    fun setOffDelayed(delayed: Long) {
        handler.removeCallbacks(offRunnable)
        if (delayed <= 0) {
            offTimePoint = 0L
            return
        }
        offTimePoint = System.currentTimeMillis() + delayed
        handler.postDelayed(offRunnable, delayed)
    }

    companion object {
        private val manager by lazy { TimedOffManager() }

        @JvmStatic
        fun getInstance(): TimedOffManager = manager
    }
}
