/*
 * Feeds a banner view with guide pages, each showing one image resource and one title from a
 * GuideProBannerData.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.databinding.ItemGuideProBannerLayoutBinding

class GuideProBannerAdapter : BaseBannerAdapter<GuideProBannerData>(){

    override fun bindData(
        holder: BaseViewHolder<GuideProBannerData>?,
        data: GuideProBannerData?,
        position: Int,
        pageSize: Int
    ) {
        if (holder==null) return
        val proBinding = ItemGuideProBannerLayoutBinding.bind(holder.itemView)
        // With null data, the views keep whatever a recycled page last showed.
        if (data != null) {
            proBinding.itemProIv.setImageResource(data.drawableRes)
            proBinding.itemProTitle.text = data.title
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses this same layout.
        return R.layout.item_guide_pro_banner_layout
    }
}
