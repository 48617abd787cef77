/*
 * Four ARGB colors, shared by CustomizeColorManager's first default preset.
 */
@file:JvmName("CustomizeColorManagerKt")

package norlalio.newappy.media.bassbooster.plus.manager

val defaultColors = intArrayOf(
    0xFF7500FF.toInt(),
    0xFF7500FF.toInt(),
    0xFF3973F2.toInt(),
    0xFF8252E4.toInt()
)
