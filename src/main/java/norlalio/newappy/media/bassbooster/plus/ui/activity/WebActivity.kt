/*
 * Reads a title and a URL from the launching intent, shows the title in the title bar and loads
 * the URL into the WebView; toThere starts it with both extras set.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityWebBinding

/**
 * Shows a web page (the privacy policy) under a title bar; back closes the page.
 */
class WebActivity : BaseViewBindActivity<ActivityWebBinding>() {

    companion object {
        private const val K_TITLE = "k_title"
        private const val K_URL = "k_url"

        fun toThere(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(K_TITLE, title)
                putExtra(K_URL, url)
            }
            context.startActivity(intent)
        }
    }

    override fun initBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    /**
     * Nothing to prepare; initView reads the intent extras directly.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleLayout.back.setOnClickListener { finish() }
        binding.titleLayout.centerTitle.text = intent.getStringExtra(K_TITLE)
        binding.titleLayout.centerTitle.visibility = View.VISIBLE
        // Links open inside this page instead of an outside browser.
        binding.wbv.webViewClient = WebViewClient()
        // The URL extra is required: toThere always sets it, and a launch without it throws here.
        binding.wbv.loadUrl(intent.getStringExtra(K_URL)!!)
    }
}
