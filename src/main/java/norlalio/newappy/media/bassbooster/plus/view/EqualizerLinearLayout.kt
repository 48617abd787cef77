package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the equalizer bands (EqualizerFragment adds them). Touches while the equalizer is off are
 * held back by the EqualizerConstraintLayout around it.
 */
class EqualizerLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr)
