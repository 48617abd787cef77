/*
 * Draws a column of horizontal gradient bars, one per row, whose lengths follow a float array.
 * setData stores the values and the side to draw from, then invalidates so that onDraw reads them.
 * onLayout sets the rectangle that onDraw uses for bar spacing, bar length and gradient extent, so
 * drawing depends on layout having run first.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.dorvirix.common.utils.DisplayUtil

class SingleVisualizeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attributeSet, defAttr, defStyleRes) {
    /**
     * Drawing area covering the full width and the height minus 50 px, reset on every layout pass.
     */
    private val rectF = RectF()
    /**
     * Number of bars drawn. Once the array is non-empty, onDraw reads indices 0 through 29, so
     * setData's array must hold at least this many values.
     */
    private val mSpectrumCount = MAX_COUNT
    private var type = TYPE_END
    private val space = 2
    private val paint: Paint = Paint()
    protected var isVisualizationEnabled = true

    // visualizer bytes
    var mRawAudioBytes = FloatArray(0)

    init {
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#007b79")
        paint.style = Paint.Style.FILL
        paint.strokeWidth = DisplayUtil.dp2pxFloat(context, 3F)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rectF.set(0F, 0F, width.toFloat(), (height - 50).toFloat())
    }


    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        val gradientColors = intArrayOf(
            0xFF7500FF.toInt(),
            0xFF3A38B7.toInt(),
            0xFF3973F2.toInt(),
            0xFF2A70E1.toInt(),
            0xFF315DCB.toInt(), 0xFF8252E4.toInt(),
            0xFFDB46FF.toInt()
        )
        val gradientPositions = ArrayList<Float>()
        // The stops run from 1/7 to 7/7, so with CLAMP the first colour fills everything before
        // 1/7 instead of starting at 0.
        for (index in 1..7) {
            gradientPositions.add(1F / 7 * index)
        }
        // The gradient runs from the bottom-right corner of the area to its top-left corner.
        paint.shader =
            LinearGradient(
                rectF.right,
                rectF.bottom,
                rectF.left,
                rectF.top,
                gradientColors,
                gradientPositions.toFloatArray(),
                Shader.TileMode.CLAMP
            )
        if (mRawAudioBytes.isNotEmpty()) {
            for (index in 0 until mSpectrumCount) {
                // TYPE_START draws from the left edge, otherwise from the right edge
                if (type == TYPE_START) {

                    // Each row sits at y = height*index/30. For example, with a 250 px high, 400
                    // px wide area and a value of 20, bar 3 sits at y=25 and runs from x=0 to
                    // 2+100+20=122.
                    canvas.drawLine(
                        0f,
                        rectF.height() * index / mSpectrumCount,
                        (space + rectF.width() / 4 + mRawAudioBytes.get(index)),
                        rectF.height() * index / mSpectrumCount,
                        paint
                    )
                } else {
                    // Mirrors the left case with the same bar length, measured inward from the
                    // right edge.
                    canvas.drawLine(
                        rectF.width(),
                        rectF.height() * index / mSpectrumCount,
                        (rectF.width() - (space + rectF.width() / 4 + mRawAudioBytes.get(index))),
                        rectF.height() * index / mSpectrumCount,
                        paint
                    )
                }

            }
        }
    }

    fun setData(parseData: FloatArray, type: Int) {
        this.type = type
        mRawAudioBytes = parseData
        invalidate()
    }

    companion object {
        const val MAX_COUNT = 30
        const val TYPE_START = 1
        const val TYPE_END = 2
    }
}
