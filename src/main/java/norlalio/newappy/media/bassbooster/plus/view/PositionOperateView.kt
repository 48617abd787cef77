/*
 * Turns a press into a one-axis step of 1 dp, chosen by where the finger lands relative to the
 * centre. It moves the LedView hole once at once, then again after 400 ms and every 50 ms after
 * that, until the finger lifts or the gesture is cancelled. setLedView must be called before the
 * first touch, because move reads the lateinit ledView. Four white triangles are drawn on the
 * background shape as the arrows.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorvirix.common.utils.DisplayUtil
import norlalio.newappy.media.bassbooster.plus.R
import kotlin.math.abs

/**
 * A direction pad that moves the camera hole of the edge light: touching the left, right, top or
 * bottom part moves the hole one step that way, and holding it keeps moving.
 */
class PositionOperateView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private lateinit var ledView: LedView
    /**
     * At a density of 3.0 each move shifts the hole 3 pixels; holding for one second gives one
     * move at once plus about 12 repeats after the 400 ms wait.
     */
    private val step = DisplayUtil.dp2pxFloat(context, 1F)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val arrow = Path()
    private var dx = 0F
    private var dy = 0F

    /**
     * Each run posts itself again, so only removeCallbacks on up or cancel ends the chain.
     */
    private val repeatMove = object : Runnable {
        override fun run() {
            move()
            postDelayed(this, REPEAT_DELAY)
        }
    }

    init {
        setBackgroundResource(R.drawable.ic_shape_position_bg)
    }

    fun setLedView(ledView: LedView) {
        this.ledView = ledView
    }

    private fun move() {
        // The position is read fresh on every step, so steps add up from wherever the hole
        // currently is.
        val config = ledView.configuration
        ledView.setHolePosition(config.holeX + dx, config.holeY + dy)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The side of the centre the finger is furthest towards gives the direction.
                val x = event.x - width / 2F
                val y = event.y - height / 2F
                // On a tie, including a tap at the exact centre, the move is vertical; there y is
                // 0, which is not below 0, so the hole moves down.
                if (abs(x) > abs(y)) {
                    dx = if (x < 0) -step else step
                    dy = 0F
                } else {
                    dx = 0F
                    dy = if (y < 0) -step else step
                }
                move()
                postDelayed(repeatMove, REPEAT_START_DELAY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> removeCallbacks(repeatMove)
        }
        // Consuming every event keeps the up and cancel events coming here, which are needed to
        // stop the repeat.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One small triangle near each edge, pointing outwards.
        val cx = width / 2F
        val cy = height / 2F
        val size = minOf(width, height) / 10F
        // For a 200 by 200 view, size is 20 and edge is 70, so each arrow's tip sits 90 pixels
        // from the centre and its 40-pixel base sits 70 pixels from it.
        val edge = minOf(width, height) / 2F - size * 1.5F
        for (direction in 0 until 4) {
            canvas.save()
            // One upward triangle is built each pass, and the rotation about the centre turns it
            // to face right, down and left.
            canvas.rotate(direction * 90F, cx, cy)
            arrow.reset()
            arrow.moveTo(cx, cy - edge - size)
            arrow.lineTo(cx - size, cy - edge)
            arrow.lineTo(cx + size, cy - edge)
            arrow.close()
            canvas.drawPath(arrow, paint)
            canvas.restore()
        }
    }

    companion object {
        private const val REPEAT_START_DELAY = 400L
        private const val REPEAT_DELAY = 50L
    }
}
