// Stand-in for the maker's base library (com.dorvirix.common): opens store pages.
package com.dorvirix.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object MarketUtil {
    /** Opens [url] (a store page); the store app takes it when installed, else the browser. */
    fun launchAppDetail(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
