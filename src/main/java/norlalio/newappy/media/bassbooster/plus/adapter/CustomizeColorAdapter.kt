/*
 * Binds each CustomizeColorData row to a circle view showing its centre colour, ring colour and
 * ring width, plus either an add icon or a delete icon.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.view.ColorCircleView

class CustomizeColorAdapter :
    BaseQuickAdapter<CustomizeColorData, BaseViewHolder>(R.layout.item_customize_color_layout) {

    override fun convert(holder: BaseViewHolder, item: CustomizeColorData) {
        // The two icons are exclusive: an add item shows only the add icon, and every other item
        // shows only the delete icon.
        holder.setVisible(R.id.itemColorAdd,item.isAddItem)
        holder.setVisible(R.id.itemColorDelete,!item.isAddItem)
        val colorCircle = holder.getView<ColorCircleView>(R.id.itemColorCircleView)
        colorCircle.centerColor = item.centerColor
        colorCircle.ringColor = item.ringColor
        colorCircle.ringWidth = item.ringWidth
    }

}
