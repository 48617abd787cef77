/*
 * One preset row; isSelect is mutable so the selection can be toggled in place.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

data class EqSelectData(val key: String,
                        val title: String,
                        val res: Int,
                        var isSelect: Boolean = false)
