// Stand-in for the maker's base library (com.dorvirix.common): the AppCompatActivity base of the screens.
package com.dorvirix.common.base

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /** True between onResume and onPause. */
    var isResume = false
        private set

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Lays the content out behind a transparent status bar (the screens then pad by the top
     * inset); every caller passes (true, false).
     */
    fun setFullscreen(fullscreen: Boolean, lightStatusBar: Boolean) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
