/*
 * Serializable data holder for a dialog's top icon resource, title, body text and two button
 * labels, each with a default.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import androidx.annotation.DrawableRes
import java.io.Serializable

data class DialogConfig
constructor(
    @DrawableRes
    val topIconRes: Int = -1,
    val title: String = "",
    val content: String = "",
    val firstBtContent: String = "",
    val secondBtContent: String = "",
) : Serializable
