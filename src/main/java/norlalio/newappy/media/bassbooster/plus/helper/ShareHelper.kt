/*
 * Shares the given text through ShareUtil, passing the share_app_to_friends string alongside the
 * content.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.content.Context
import com.dorvirix.common.utils.ShareUtil
import norlalio.newappy.media.bassbooster.plus.R

object ShareHelper {
    fun shareApp(context: Context, content: String) {
        ShareUtil.shareText(context, context.getString(R.string.share_app_to_friends), content)
    }
}
