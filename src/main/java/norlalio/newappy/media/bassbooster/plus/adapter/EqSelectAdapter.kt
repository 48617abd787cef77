/*
 * Binds equalizer preset rows, marking the selected row with a check icon and a white outline
 * around its image.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvirix.common.utils.DisplayUtil
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.databinding.ItemEqSelectLayoutBinding

class EqSelectAdapter :
    BaseQuickAdapter<EqSelectData, BaseViewHolder>(R.layout.item_eq_select_layout) {
    override fun convert(holder: BaseViewHolder, item: EqSelectData) {
        // Binds the view binding to the recycled item view on every call rather than caching it in
        // the holder.
        val eqBinding = ItemEqSelectLayoutBinding.bind(holder.itemView)
        eqBinding.itemEqSelectCheck.visibility =
            if (item.isSelect) View.VISIBLE else View.GONE
        eqBinding.itemEqSelectIv.isSelected = item.isSelect
        if (item.isSelect) {
            eqBinding.itemEqSelectIv.strokeWidth = DisplayUtil.dp2pxFloat(context, 1F)
            eqBinding.itemEqSelectIv.strokeColor = ContextCompat.getColorStateList(context, R.color.white)
        } else {
            // Only the width is reset; a zero width hides any white stroke colour left over from
            // an earlier selected binding.
            eqBinding.itemEqSelectIv.strokeWidth = 0F
        }
        eqBinding.itemEqSelectIv.setImageResource(item.res)
        eqBinding.itemEqSelectTv.text = item.title
    }
}
