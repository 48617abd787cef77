// Stand-in for the maker's base library (com.dorvirix.common): share through the system chooser.
package com.dorvirix.common.utils

import android.content.Context
import android.content.Intent

object ShareUtil {
    fun shareText(context: Context, title: String, content: String) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, content)
        val chooser = Intent.createChooser(send, title)
        context.startActivity(chooser)
    }
}
