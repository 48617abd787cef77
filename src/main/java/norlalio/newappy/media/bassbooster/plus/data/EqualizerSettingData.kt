/*
 * Pairs a string key with a reassignable IntArray; the generated equals and hashCode compare that
 * array by reference, not by content.
 */
package norlalio.newappy.media.bassbooster.plus.data

data class EqualizerSettingData(
    val key: String,
    var eqArray: IntArray
)
