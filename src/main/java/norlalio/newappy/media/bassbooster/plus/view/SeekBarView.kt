/*
 * Maps the band value 0..30 to a y position between trackTop and trackBottom. Those bounds leave a
 * 28 dp text band at the top and bottom plus half a thumb, so the thumb never covers the labels.
 * refresh sets the value from outside without firing the listener. Dragging converts the finger's
 * y back to a rounded value and fires the listener only when that rounded value changes. With
 * touch mode off, the view draws the un-touch thumb and the dark colours and ignores touches. It
 * asks for 48 by 260 dp unless the parent's measure spec limits it.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

import norlalio.newappy.media.bassbooster.plus.R

/**
 * One vertical equalizer band: value 0..30 (15 is the middle, 0 dB) on a vertical track, the
 * band label under it. Dragging moves the thumb and reports (band, value / 30, value - 15), the
 * last being the -15..15 level the presets hold.
 */
class SeekBarView(context: Context) : View(context) {
    private val thumbNormal: Drawable?
    private val thumbUnTouch: Drawable?
    private val unCheckLineColor: Int
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbSize = 28 * density
    private val textAreaHeight = 28 * density
    /**
     * Starts at 15, the middle of the track.
     */
    private var value = MAX_VALUE / 2
    private var topText = ""
    /**
     * The band index, handed back to the listener as a Short.
     */
    private var position = 0
    private var isTouchEnable = true

    var onProcessChangeListener: ((Short, Float, Int) -> Unit)? = null

    var bottomText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        // With no AttributeSet, only the theme supplies these values; a missing line colour falls
        // back to 0, which is fully transparent.
        val typedArray = context.obtainStyledAttributes(R.styleable.SeekBarView)
        thumbNormal = typedArray.getDrawable(R.styleable.SeekBarView_ic_top_bt_drawable_normal)
        thumbUnTouch = typedArray.getDrawable(R.styleable.SeekBarView_ic_top_bt_drawable_un_touch)
        unCheckLineColor = typedArray.getColor(R.styleable.SeekBarView_seekbar_un_check_line_color, 0)
        typedArray.recycle()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11F, resources.displayMetrics)
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Shows [value] (0..30) for band [position] without calling the listener; [text] is drawn
     * above the track.
     */
    fun refresh(value: Int, text: String, position: Int) {
        // Out-of-range input is clamped, so refresh(40, …) shows 30.
        this.value = value.coerceIn(0, MAX_VALUE)
        this.topText = text
        this.position = position
        invalidate()
    }

    fun setTouchMode(enable: Boolean) {
        isTouchEnable = enable
        invalidate()
    }

    private val trackTop get() = textAreaHeight + thumbSize / 2
    /**
     * At a density of 2.0 and a height of 520 pixels, the track runs from 84 to 436.
     */
    private val trackBottom get() = height - textAreaHeight - thumbSize / 2

    /**
     * Higher values sit nearer the top. With the 84..436 track, 15 maps to 436 - 352 * 15 / 30 =
     * 260 and 30 maps to 84.
     */
    private fun valueToY(value: Int) = trackBottom - (trackBottom - trackTop) * value / MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((DEFAULT_WIDTH_DP * density).toInt(), widthMeasureSpec),
            resolveSize((DEFAULT_HEIGHT_DP * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2F
        val middleY = valueToY(MAX_VALUE / 2)
        val thumbY = valueToY(value)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4 * density
        paint.color = unCheckLineColor
        canvas.drawLine(cx, trackTop, cx, trackBottom, paint)
        // The checked part runs from the middle (0 dB) to the thumb.
        paint.color = color(R.color.seek_bar_left_line_normal, R.color.seek_bar_left_line_dark)
        // The highlighted stroke runs between the 0 dB mark and the thumb, so it points up for a
        // boost and down for a cut.
        canvas.drawLine(cx, middleY, cx, thumbY, paint)
        paint.strokeWidth = 2 * density
        paint.color = color(R.color.seek_bar_center_line_normal, R.color.seek_bar_center_line_dark)
        canvas.drawLine(cx - 8 * density, middleY, cx + 8 * density, middleY, paint)

        val thumb = if (isTouchEnable) thumbNormal else thumbUnTouch
        val half = thumbSize / 2
        thumb?.setBounds((cx - half).toInt(), (thumbY - half).toInt(), (cx + half).toInt(), (thumbY + half).toInt())
        thumb?.draw(canvas)

        paint.style = Paint.Style.FILL
        paint.color = color(R.color.seek_bar_text_color_normal, R.color.seek_bar_text_color_dark)
        // Shifting the baseline by half of ascent plus descent centres each label vertically in
        // its 28 dp band.
        val textOffset = (paint.descent() + paint.ascent()) / 2
        canvas.drawText(bottomText, cx, height - textAreaHeight / 2 - textOffset, paint)
        if (topText.isNotEmpty()) {
            canvas.drawText(topText, cx, textAreaHeight / 2 - textOffset, paint)
        }
    }

    /**
     * Picks the normal resource while touch is enabled and the dark one otherwise.
     */
    private fun color(normal: Int, dark: Int) = ContextCompat.getColor(context, if (isTouchEnable) normal else dark)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here lets a disabled band pass the whole gesture to its parent.
        if (!isTouchEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The band is dragged vertically inside a scrolling page: keep the page still.
                parent?.requestDisallowInterceptTouchEvent(true)
                // With the 84..436 track, y = 84 gives a ratio of 1 and so 30; a finger above or
                // below the track is clamped to 30 or 0.
                val ratio = (trackBottom - event.y) / (trackBottom - trackTop)
                val newValue = (ratio * MAX_VALUE).roundToInt().coerceIn(0, MAX_VALUE)
                if (newValue != value) {
                    value = newValue
                    invalidate()
                    // A value of 20, for example, reports 0.667 and a level of +5.
                    onProcessChangeListener?.invoke(position.toShort(), value / MAX_VALUE.toFloat(), value - MAX_VALUE / 2)
                }
            }
            // Gives scrolling back to the parent once the drag ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    companion object {
        private const val MAX_VALUE = 30
        private const val DEFAULT_WIDTH_DP = 48
        private const val DEFAULT_HEIGHT_DP = 260
    }
}
