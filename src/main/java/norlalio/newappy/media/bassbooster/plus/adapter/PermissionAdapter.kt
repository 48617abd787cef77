/*
 * Shows permission pages, each with an image, a title, a subtitle and a red dot. The pages are fed
 * by submitList, and clicks go through the typed setOnItemClickListener, which looks the item up
 * by position in the adapter's data.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R

/**
 * Pages of the settings permission carousel (a ViewPager2).
 */
class PermissionAdapter :
    BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.layout_item_permission) {

    fun submitList(list: MutableList<PermissionBean>) {
        setList(list)
    }

    /**
     * Hands the clicked item itself to the listener.
     */
    fun setOnItemClickListener(listener: (BaseQuickAdapter<*, *>, View, PermissionBean) -> Unit) {
        // The library listener gives a position; reading data at click time hands over the item
        // now at that slot.
        setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            listener(adapter, view, data[position])
        })
    }

    override fun convert(holder: BaseViewHolder, item: PermissionBean) {
        holder.setImageResource(R.id.item_permission_image, item.image)
        holder.setText(R.id.item_permission_title, item.title)
        holder.setText(R.id.item_permission_subTitle, item.subTitle)
        // GONE, so a hidden dot takes no space in the page.
        holder.setGone(R.id.item_permission_red, !item.showRedTips)
    }
}
