package norlalio.newappy.media.bassbooster.plus.view

/**
 * The screen outline the edge light follows: a plain rounded screen, a water-drop or notch
 * ("bangs") cut-out at the top centre, or a round or oval camera hole.
 */
enum class ScreenShape {
    FULL,
    WATER_DROP,
    HOLE_CIRCLE,
    HOLE_OVAL,
    BANGS
}
