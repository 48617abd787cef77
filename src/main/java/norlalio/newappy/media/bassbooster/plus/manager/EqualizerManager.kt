/*
 * Keeps one shared Equalizer on audio session 0, the global output mix, created lazily at the
 * highest priority, and reads its band level range for the UI. Creation failures are swallowed, so
 * the field may stay null and each later call retries. When no equalizer exists, the range getters
 * return the cached -1500 and 1500 millibel fallback.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.media.audiofx.Equalizer

object EqualizerManager {

    var equalizer: Equalizer? = null

    private var heightBandLevel: Short = 1500

    private var lowerBandLevel: Short = -1500

    /**
     * Locking on the class object lets concurrent callers create at most one instance.
     */
    fun initEq() {
        // 避免出现异常，导致应用闪退
        try {
            synchronized(EqualizerManager::class.java) {
                if (equalizer == null) {
                    equalizer = Equalizer(Int.MAX_VALUE, 0)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    fun refreshEq() {
            if(equalizer == null) initEq()
    }

    fun lowerEqualizerBandLevel(): Short {
        try {
            if(equalizer == null){
                initEq()
            }
            equalizer?.let {
                lowerBandLevel = it.getBandLevelRange()[0]
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // 出现异常，不更改
        }
        return lowerBandLevel
    }

    fun heightEqualizerBandLevel(): Short {
        try {
            if(equalizer == null){
                initEq()
            }
            equalizer?.let {
                heightBandLevel = it.getBandLevelRange()[1]
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // 出现异常，不更改
        }
        return heightBandLevel
    }

    /**
     * Maps seekbar indexes 0 to 4 to centre frequency labels; any other index gets no label text.
     */
    fun getSeekbarLabel(position: Int): String {
        return when (position) {
            0 -> "60Hz"
            1 -> "230Hz"
            2 -> "910Hz"
            3 -> "3600Hz"
            4 -> "14000Hz"
            else -> ""
        }
    }
}
