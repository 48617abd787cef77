/*
 * Holds one media session's state, keyed by package name, as MusicManager reports it.
 */
package norlalio.newappy.media.bassbooster.plus.music

import android.graphics.Bitmap

data class MediaInfo(
    val key: String,
    var title: String,
    var isPlaying: Boolean = false,
    var coverBitmap: Bitmap? = null
)
