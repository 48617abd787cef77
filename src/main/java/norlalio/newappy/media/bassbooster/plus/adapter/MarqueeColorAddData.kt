package norlalio.newappy.media.bassbooster.plus.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "add a colour set" entry that leads the colour lists.
 */
data class MarqueeColorAddData(
    var isSelect: Boolean,
    val colors: IntArray
) : MultiItemEntity {

    override val itemType: Int
        get() = ITEM_TYPE

    companion object {
        const val ITEM_TYPE = 0
    }
}
