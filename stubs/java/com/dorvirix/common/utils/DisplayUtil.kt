// Stand-in for the maker's base library (com.dorvirix.common): dp to pixel conversion.
package com.dorvirix.common.utils

import android.content.Context

object DisplayUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp2pxFloat(context, dp) + 0.5f).toInt()

    fun dp2pxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
