/*
 * Holds one LoudnessEnhancer on audio session 0, built and enabled when the object is first
 * accessed. refreshStatus rebuilds it if creation failed earlier and turns it back on if something
 * disabled it.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.media.audiofx.LoudnessEnhancer

object LoudnessEnhancerManger {
    var loudnessEnhancer: LoudnessEnhancer? = null

    init {
        initLoudness()
    }

    /**
     * A failure leaves the field null, which the next refreshStatus call retries.
     */
    private fun initLoudness(){
        try {
            loudnessEnhancer = LoudnessEnhancer(0).apply {
                this.enabled = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun refreshStatus(){
        if(loudnessEnhancer == null){
            initLoudness()
        }else{
            try {
                if(!loudnessEnhancer!!.enabled){
                    loudnessEnhancer!!.enabled = true
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // An instance that throws when toggled is released and replaced with a new one.
                runCatching { loudnessEnhancer?.release() }
                initLoudness()
            }
        }
    }
}
