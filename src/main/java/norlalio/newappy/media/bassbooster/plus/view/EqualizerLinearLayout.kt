package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the equalizer bands (EqualizerFragment adds them). Touches while the equalizer is off are
 * held back by the EqualizerConstraintLayout around it.
 */
class EqualizerLinearLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet)
