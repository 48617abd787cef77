/*
 * Seek bar that stops a scrolling parent from taking over a drag. On the initial touch it asks the
 * parent not to intercept and consumes that event itself, so the down event never reaches the
 * standard seek bar handling, while every later event does.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class VolumeSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attributeSet, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            this.parent.requestDisallowInterceptTouchEvent(true)
            return true
        }
        return super.onTouchEvent(event)
    }
}
