package norlalio.newappy.media.bassbooster.plus.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One colour set of the edge light, stored as JSON by CustomizeColorManager. isSelect and colors
 * change in place in the lists that show it.
 */
data class MarqueeColorData(
    val id: Int,
    var isSelect: Boolean,
    var colors: IntArray,
    val theme: String,
    val canEdit: Boolean = false
) : MultiItemEntity {

    /**
     * The two sets CustomizeColorManager starts with (ids 1 and 2; new sets get higher ids); they
     * can't be deleted.
     */
    val isDefaultInitData: Boolean
        get() = id == 1 || id == 2

    override val itemType: Int
        get() = ITEM_TYPE

    companion object {
        const val ITEM_TYPE = 1
    }
}
