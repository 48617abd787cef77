/*
 * Wraps one PresetReverb on audio session 0 at the highest priority and catches exceptions thrown
 * by the effect. setEnable creates the effect on demand, while getPreset and setPreset act only on
 * an existing one, so before creation or after release getPreset returns null and setPreset does
 * nothing.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.media.audiofx.PresetReverb

object PresetReverbManager {
    private var presetReverb: PresetReverb? = null

    fun initPresetReverb() {
        try {
            presetReverb = PresetReverb(Int.MAX_VALUE, 0)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun refresh() {
        if (presetReverb == null) {
            initPresetReverb()
        }
    }

    fun setEnable(enable: Boolean) {
        refresh()
        try {
            presetReverb?.enabled = enable
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Also returns null when reading the preset throws.
     */
    fun getPreset(): Short? {
        return try {
            presetReverb?.preset
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun setPreset(reverbPreset: Short) {
        try {
            presetReverb?.preset = reverbPreset
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the field, so that refresh creates the reverb anew when it is enabled again.
     */
    fun release() {
        try {
            presetReverb?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        presetReverb = null
    }
}
