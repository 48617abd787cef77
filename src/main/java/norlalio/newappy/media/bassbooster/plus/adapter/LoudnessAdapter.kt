package norlalio.newappy.media.bassbooster.plus.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import norlalio.newappy.media.bassbooster.plus.R

class LoudnessAdapter :
    BaseQuickAdapter<LoudnessData, BaseViewHolder>(R.layout.item_loudness_layout) {

    /**
     * The adapter's own list; callers change the items' selection in place and then notify.
     */
    val currentList: MutableList<LoudnessData>
        get() = data

    fun submitList(list: MutableList<LoudnessData>) {
        setList(list)
    }

    /**
     * Hands the clicked item itself to the listener.
     */
    fun setOnItemClickListener(listener: (BaseQuickAdapter<*, *>, View, LoudnessData) -> Unit) {
        setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            listener(adapter, view, data[position])
        })
    }

    override fun convert(holder: BaseViewHolder, item: LoudnessData) {
        holder.setText(R.id.tv, "${item.progress}%")
        // bg_loudness_selector follows the selected state.
        holder.getView<View>(R.id.tv).isSelected = item.isSelect
    }
}
