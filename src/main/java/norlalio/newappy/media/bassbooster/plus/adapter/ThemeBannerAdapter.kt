/*
 * Feeds theme previews to a banner view. Each page uses item_theme_select_layout whatever the view
 * type, and shows only the data's drawable.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.databinding.ItemThemeSelectLayoutBinding

class ThemeBannerAdapter : BaseBannerAdapter<ThemeBannerData>() {

    override fun bindData(
        holder: BaseViewHolder<ThemeBannerData>,
        data: ThemeBannerData,
        position: Int,
        pageSize: Int
    ) {
        // The binding is made from itemView on each bind, not kept on the holder.
        ItemThemeSelectLayoutBinding.bind(holder.itemView).itemThemeIv.setImageResource(data.drawableRes)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_theme_select_layout
    }
}
