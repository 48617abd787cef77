package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

import norlalio.newappy.media.bassbooster.plus.R

/**
 * The LED spectrum of theme two: MAX_COUNT rows stacked top to bottom, each lit from one side
 * edge by a quarter of the width plus the sample value (as SingleVisualizeView), in whole LED
 * steps. Over the background, the spectrum drawable shows the unlit LEDs and its moving drawable,
 * cut to each row's length, the lit ones.
 */
class LedVisualizeView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val bgLeft: Drawable?
    private val bgRight: Drawable?
    private val unlitLeft: Drawable?
    private val unlitRight: Drawable?
    private val litLeft: Drawable?
    private val litRight: Drawable?
    private var isLeftSide: Boolean
    private var data = FloatArray(0)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LedVisualizeView)
        bgLeft = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_bg_left)
        bgRight = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_bg_right)
        unlitLeft = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_drawable_left)
        unlitRight = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_drawable_right)
        litLeft = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_drawable_left_moving)
        litRight = typedArray.getDrawable(R.styleable.LedVisualizeView_ic_home_spectrum_drawable_right_moving)
        isLeftSide = typedArray.getBoolean(R.styleable.LedVisualizeView_isLeftSide, true)
        typedArray.recycle()
    }

    /**
     * [type] 1 lights the rows from the left edge, any other value from the right edge (as
     * SingleVisualizeView.TYPE_START / TYPE_END). The array is kept as passed.
     */
    fun setData(parseData: FloatArray, type: Int) {
        isLeftSide = type == SingleVisualizeView.TYPE_START
        data = parseData
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        // LEDs are square: one step is one row high.
        val step = height.toFloat() / MAX_COUNT
        (if (isLeftSide) bgLeft else bgRight)?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        (if (isLeftSide) unlitLeft else unlitRight)?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        val lit = if (isLeftSide) litLeft else litRight
        for (index in 0 until min(data.size, MAX_COUNT)) {
            val length = min(w, step + w / 4 + data[index])
            val litLength = ((length / step).toInt() * step).coerceAtLeast(step)
            val start = if (isLeftSide) 0F else w - litLength
            drawPart(canvas, lit, index, start, start + litLength)
        }
    }

    /**
     * Draws [drawable], laid over the whole view, only between [left] and [right] of [row].
     */
    private fun drawPart(canvas: Canvas, drawable: Drawable?, row: Int, left: Float, right: Float) {
        val rowHeight = height.toFloat() / MAX_COUNT
        canvas.save()
        canvas.clipRect(left, rowHeight * row, right, rowHeight * (row + 1))
        drawable?.setBounds(0, 0, width, height)
        drawable?.draw(canvas)
        canvas.restore()
    }

    companion object {
        private const val MAX_COUNT = SingleVisualizeView.MAX_COUNT
    }
}
