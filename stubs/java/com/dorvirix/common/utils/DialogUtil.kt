// Stand-in for the maker's base library (com.dorvirix.common): dialog window styling.
package com.dorvirix.common.utils

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

object DialogUtil {
    /** Gives the dialog's window a rounded background filled with [colorRes], inset from the screen edges. */
    fun setMaterialShapeBackground(dialog: Dialog, context: Context, @ColorRes colorRes: Int) {
        val shape = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(DisplayUtil.dp2pxFloat(context, 12f)).build()
        )
        shape.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        val inset = DisplayUtil.dp2px(context, 16f)
        dialog.window?.setBackgroundDrawable(InsetDrawable(shape, inset))
    }
}
