package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * While told to intercept (the equalizer is off) its children get no touches; the touch goes on
 * to the parents, where the equalizer page shows its "please open" toast.
 */
class EqualizerConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    private var isIntercept = false

    fun setOnInterceptToucheEvent(intercept: Boolean) {
        isIntercept = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isIntercept || super.onInterceptTouchEvent(ev)
    }
}
