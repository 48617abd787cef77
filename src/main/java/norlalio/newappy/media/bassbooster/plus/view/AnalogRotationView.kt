package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.roundToInt

import norlalio.newappy.media.bassbooster.plus.R

/**
 * The home loudness knob. Its state is a progress 0..100 (the boost in percent); the knob image
 * turns by progress2Deg(progress) degrees over a MAX_DEG sweep. Dragging around the centre turns
 * it, and each change reports (deg, progress).
 */
class AnalogRotationView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val knobDrawable: Drawable?
    private var progress = 0
    private var onProcessChanged: ((Int, Int) -> Unit)? = null
    private var operateListener: ((Int) -> Unit)? = null

    // Finished drags since the view was made; handed to the operate listener.
    private var operateTimes = 0
    private var lastTouchAngle = 0F
    private var touchDeg = 0F
    private var isOperated = false

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AnalogRotationView)
        knobDrawable = typedArray.getDrawable(R.styleable.AnalogRotationView_bg_home_analog_rotation_ic)
        typedArray.recycle()
    }

    /**
     * Sets the knob to [progress] (clamped to 0..100) and reports it like a turn, without counting
     * as an operation.
     */
    fun refreshProgress(progress: Int) {
        changeProgress(progress.coerceIn(0, MAX_PROGRESS))
    }

    fun progress2Deg(progress: Int): Int = progress * MAX_DEG / MAX_PROGRESS

    /**
     * [listener] gets (deg, progress) on every change.
     */
    fun setOnProcessChanged(listener: (Int, Int) -> Unit) {
        onProcessChanged = listener
    }

    /**
     * [listener] gets the number of drags that turned the knob so far, after each such drag.
     */
    fun setOperateListener(listener: (Int) -> Unit) {
        operateListener = listener
    }

    private fun changeProgress(newProgress: Int) {
        progress = newProgress
        invalidate()
        onProcessChanged?.invoke(progress2Deg(progress), progress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = min(contentWidth, contentHeight) / 2
        val cx = paddingLeft + contentWidth / 2
        val cy = paddingTop + contentHeight / 2
        canvas.save()
        // The middle of the sweep points straight up.
        canvas.rotate(progress2Deg(progress) - MAX_DEG / 2F, cx.toFloat(), cy.toFloat())
        knobDrawable?.setBounds(cx - radius, cy - radius, cx + radius, cy + radius)
        knobDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val angle = Math.toDegrees(atan2(event.y - height / 2F, event.x - width / 2F).toDouble()).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastTouchAngle = angle
                touchDeg = progress2Deg(progress).toFloat()
                isOperated = false
            }
            MotionEvent.ACTION_MOVE -> {
                var delta = angle - lastTouchAngle
                if (delta > 180) delta -= 360 else if (delta < -180) delta += 360
                lastTouchAngle = angle
                touchDeg = (touchDeg + delta).coerceIn(0F, MAX_DEG.toFloat())
                val newProgress = (touchDeg * MAX_PROGRESS / MAX_DEG).roundToInt()
                if (newProgress != progress) {
                    isOperated = true
                    changeProgress(newProgress)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isOperated) {
                    isOperated = false
                    operateTimes++
                    operateListener?.invoke(operateTimes)
                }
            }
        }
        return true
    }

    companion object {
        const val MAX_PROGRESS = 100
        const val MAX_DEG = 270
        private const val DEFAULT_SIZE_DP = 200

        /**
         * Turns a knob angle (what older versions saved) into the progress saved now.
         */
        fun getDegChangeProgress(deg: Int): Int = (deg * MAX_PROGRESS / MAX_DEG).coerceIn(0, MAX_PROGRESS)
    }
}
