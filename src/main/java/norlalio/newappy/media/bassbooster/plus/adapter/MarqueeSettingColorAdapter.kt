package norlalio.newappy.media.bassbooster.plus.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R

/**
 * The colour sets of the edge-light page: the add entry (MarqueeColorAddData) first, then one
 * round swatch per MarqueeColorData, with a ring on the selected one. MarqueeColorAdapter shows
 * the same list with its own add entry and the top icon that anchors the edit / delete popup.
 */
open class MarqueeSettingColorAdapter(
    addLayout: Int = R.layout.item_marquee_color_select_add_layout,
    private val addViewId: Int = R.id.marqueeLightAddView,
    private val showTopIcon: Boolean = false
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        addItemType(MarqueeColorAddData.ITEM_TYPE, addLayout)
        addItemType(MarqueeColorData.ITEM_TYPE, R.layout.item_marquee_color_select_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is MarqueeColorAddData -> {
                holder.getView<View>(addViewId).background = swatch(item.colors)
            }
            is MarqueeColorData -> {
                holder.getView<View>(R.id.marqueeColorIv).background = swatch(item.colors)
                holder.setGone(R.id.marqueeColorCheckIc, !item.isSelect)
                holder.setGone(R.id.marqueeColorTopIc, !showTopIcon)
            }
        }
    }

    private fun swatch(colors: IntArray): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
            shape = GradientDrawable.OVAL
        }
    }
}
