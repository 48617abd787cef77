/*
 * Holds one lazily created BassBoost effect and routes enable, strength and read calls through it.
 * Each call runs refresh first, so the effect is rebuilt after release. Every effect call swallows
 * its exception and leaves the state unchanged.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.media.audiofx.BassBoost

object BassBoostManger {

    private var bassBoost: BassBoost? = null

    fun initBassBoost() {
        synchronized(this) {
            try {
                // Uses priority Int.MAX_VALUE on audio session 0; if construction throws, the
                // field stays null and later calls do nothing or return null.
                bassBoost = (BassBoost(Int.MAX_VALUE, 0))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun refresh() {
        if (bassBoost == null) {
            initBassBoost()
        }
    }

    fun setEnable(enable: Boolean) {
        refresh()
        try {
            bassBoost?.setEnabled(enable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getRoundedStrength() : Short? {
        refresh()
        try {
            return bassBoost?.roundedStrength
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun setStrength(bassStrength: Short) {
        refresh()
        try {
            bassBoost?.setStrength(bassStrength)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Clears the field, so that refresh creates the effect anew when it is used again.
     */
    fun release()  {
        try {
            bassBoost?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        bassBoost = null
    }

}
