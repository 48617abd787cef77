/*
 * Acts as a full-screen pass-through screen that waits 1.5 seconds. It then shows the MediationAds
 * ad for the placement id passed as extra k_data if that ad is loaded, or goes straight on if it
 * is not. Every outcome (no ad ready, load or show failure, ad closed) ends in startHome, which
 * opens MainActivity and finishes this screen. The isStartHome flag makes sure that happens once.
 * Back presses are swallowed, so the user can only leave through that path.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback

import norlalio.newappy.media.bassbooster.plus.databinding.ActivityAdEmptyBinding

class AdEmptyActivity : BaseViewBindActivity<ActivityAdEmptyBinding>() {
    private var isStartHome = false
    private var isStartSubs = false

    private val handle: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Read from the intent on every access. A missing extra gives an empty placement id.
     */
    private val pid: String
        get() = intent?.getStringExtra("k_data") ?: ""

    override fun initBinding(): ActivityAdEmptyBinding {
        return ActivityAdEmptyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Posted on the main looper, so startToNext runs on the UI thread 1500 ms after initData.
        handle.postDelayed({ startToNext() }, 1500)
    }

    private fun startToNext() {
        if (MediationAds.isLoaded(pid)) {
            MediationAds.setCallback(pid, object : SimpleCallback() {
                override fun onLoadFailure(errorCode: Int, errorMsg: String?) {
                    super.onLoadFailure(errorCode, errorMsg)
                    startHome()
                }

                override fun onClosed(exit: Boolean) {
                    super.onClosed(exit)
                    Log.d("AdEmptyActivity", "onClosed: $exit")
                    // The placement is released before navigating, so a later screen must load it
                    // again before isLoaded can report true.
                    MediationAds.release(pid)
                    // Navigation waits until this activity is resumed again after the ad closes,
                    // instead of starting MainActivity while the ad still covers it.
                    lifecycleScope.launchWhenResumed {
                        startHome()
                    }
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                }

                override fun onShowFailure(errorMsg: String?) {
                    super.onShowFailure(errorMsg)
                    startHome()
                }
            })
            MediationAds.show(pid, this, null)
        } else {
            startHome()
        }
    }

    private fun startHome() {
        // Several callbacks can fire for one ad, for example a show failure followed by a close.
        // Only the first call opens MainActivity.
        if (isStartHome) return
        isStartHome = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (isStartSubs) {
            isStartHome = false
            handle.removeCallbacksAndMessages(null)
            startHome()
        }
    }

    override fun onBackPressed() {
        //禁止返回键
    }

    companion object {
        /**
         * Stores the placement id under the same k_data key that pid reads.
         */
        fun createIntent(context: Context, pid: String): Intent {
            return Intent(context, AdEmptyActivity::class.java).apply {
                putExtra("k_data", pid)
            }
        }
    }
}
