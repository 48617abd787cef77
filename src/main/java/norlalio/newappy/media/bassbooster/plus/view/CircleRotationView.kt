/*
 * Draws, in order, a track arc over the full sweep, a progress arc with the same start and a sweep
 * proportional to progress, a centre drawable and a ball at the progress arc's end. progress is
 * shared by setCurrentProgress, which stays silent, the touch handler, which reports through
 * onProgressListener, and onDraw. isTouchEnable picks the arc colour, ball colour and centre
 * drawable, and decides whether touches are taken at all.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

import norlalio.newappy.media.bassbooster.plus.R

/**
 * The bass boost and reverb knobs: a 270 degree arc around a centre disc, progress 0..100. A touch
 * on the arc's span sets the progress at that angle. While the touch mode is off it takes no input
 * and shows its un-touch look.
 */
class CircleRotationView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val arcColor: Int
    private val centerNormal: Drawable?
    private val centerUnTouch: Drawable?
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    /**
     * Six dp in pixels, used as the arc thickness, the inset of the arc from the edge and the
     * radius of the end ball.
     */
    private val strokeWidth = 6 * resources.displayMetrics.density
    private var progress = 0
    private var isTouchEnable = true

    var onProgressListener: ((Int) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleRotationView)
        // Without the attribute the colour is 0, which draws a fully transparent progress arc.
        arcColor = typedArray.getColor(R.styleable.CircleRotationView_bg_circle_arc_color, 0)
        centerNormal = typedArray.getDrawable(R.styleable.CircleRotationView_bg_circle_center_normal)
        centerUnTouch = typedArray.getDrawable(R.styleable.CircleRotationView_bg_circle_center_un_touch)
        typedArray.recycle()
        // Gives both arcs rounded ends.
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Shows [progress] (0..100) without calling the listener.
     */
    fun setCurrentProgress(progress: Int) {
        this.progress = progress.coerceIn(0, MAX_PROGRESS)
        invalidate()
    }

    /**
     * E.g. progress 45 gives "45%".
     */
    fun getProgressText(): String = "$progress%"

    fun setTouchMode(enable: Boolean) {
        isTouchEnable = enable
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2F
        val cy = height / 2F
        // The inset keeps the ball, whose radius is strokeWidth and whose centre lies on the arc,
        // inside the view: its outer edge reaches exactly min(width, height) / 2.
        val radius = min(width, height) / 2F - strokeWidth
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = TRACK_COLOR
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint)
        // E.g. progress 50 gives a 135 degree sweep, from 135 degrees (lower left) to 270 degrees
        // (straight up, as drawArc counts clockwise from the right).
        val sweep = SWEEP_ANGLE * progress / MAX_PROGRESS
        paint.color = if (isTouchEnable) arcColor else Color.GRAY
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, paint)

        // Leaves a gap of two stroke widths between the arc's centre line and the disc's edge.
        val centerRadius = (radius - strokeWidth * 2).toInt()
        val center = if (isTouchEnable) centerNormal else centerUnTouch
        center?.setBounds(
            (cx - centerRadius).toInt(), (cy - centerRadius).toInt(),
            (cx + centerRadius).toInt(), (cy + centerRadius).toInt()
        )
        center?.draw(canvas)

        // The ball at the end of the progress arc.
        val endAngle = Math.toRadians((START_ANGLE + sweep).toDouble())
        paint.style = Paint.Style.FILL
        paint.color = if (isTouchEnable) Color.WHITE else Color.LTGRAY
        canvas.drawCircle(
            cx + radius * cos(endAngle).toFloat(), cy + radius * sin(endAngle).toFloat(),
            strokeWidth, paint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch go on to the parents.
        if (!isTouchEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                var angle = Math.toDegrees(atan2(event.y - height / 2F, event.x - width / 2F).toDouble()).toFloat()
                // Angle measured clockwise from the arc's start; the gap at the bottom is ignored.
                angle = ((angle - START_ANGLE) % 360 + 360) % 360
                // E.g. a touch straight above the centre: atan2 gives -90, which becomes 135, so
                // progress is 135 * 100 / 270 = 50. A touch straight below gives 90, which becomes
                // 315, beyond 270, and is ignored.
                if (angle <= SWEEP_ANGLE) {
                    val newProgress = (angle * MAX_PROGRESS / SWEEP_ANGLE).roundToInt()
                    // The listener fires only when the rounded progress actually changes.
                    if (newProgress != progress) {
                        progress = newProgress
                        invalidate()
                        onProgressListener?.invoke(progress)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    companion object {
        private const val MAX_PROGRESS = 100
        /**
         * With a 270 degree sweep the arc ends at 45 degrees, leaving a 90 degree gap centred at
         * the bottom.
         */
        private const val START_ANGLE = 135F
        private const val SWEEP_ANGLE = 270F
        private const val DEFAULT_SIZE_DP = 120
        private const val TRACK_COLOR = 0x33FFFFFF
    }
}
