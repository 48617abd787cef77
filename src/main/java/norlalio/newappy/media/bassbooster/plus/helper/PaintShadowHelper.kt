/*
 * Supplies gradient colors for the current theme, chosen through ThemeHelper, and matching evenly
 * spaced stop positions.
 */
package norlalio.newappy.media.bassbooster.plus.helper

class PaintShadowHelper {


    private val colorsThemeOne = intArrayOf(-9109249, -12961609, -13011982, -13995807, -13541941, -8236316, -2406657)

    private val colorsThemeTwo = intArrayOf(-4176129, -4176129, -4176129, -4176129, -4176129, -4176129, -4176129)

    fun getColors(): IntArray {
        return if (ThemeHelper.getCurrentThemeType() == ThemeHelper.THEME_STYLE_ONE) {
            colorsThemeOne
        } else {
            colorsThemeTwo
        }
    }

    /**
     * Stops are i/n for i = 1..n. With 7 colors they run 1/7, 2/7 … 1.0, so the first stop is 1/n
     * rather than 0.
     */
    fun getPositionArray(): FloatArray {
        val floatList = ArrayList<Float>()
        for (i in 1..getColors().size) {
            val position = 1f / getColors().size * i
            floatList.add(position)
        }
        return floatList.toFloatArray()
    }

    fun getColorsThemeOne() = colorsThemeOne
}
