/*
 * Describes one colour swatch. When ringWidth is omitted, it is 4 dp converted by DisplayUtil with
 * the SpeakerApp instance, which must already exist.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import com.dorvirix.common.utils.DisplayUtil
import norlalio.newappy.media.bassbooster.plus.SpeakerApp

data class CustomizeColorData(val isAddItem: Boolean = false,
                              var centerColor: Int,
                              val ringColor: Int,
                              val ringWidth: Float = DisplayUtil.dp2pxFloat(SpeakerApp.getInstance(),4F))
