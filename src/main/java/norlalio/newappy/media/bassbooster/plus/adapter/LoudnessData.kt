package norlalio.newappy.media.bassbooster.plus.adapter

/**
 * One preset of the home grid: progress is the volume in percent (0..200, above 100 is the
 * loudness boost). isSelect is mutable so selection can change in place in the adapter's list.
 */
data class LoudnessData(val progress: Int, var isSelect: Boolean = false)
