/*
 * Shows a three-column grid of equalizer presets, marks the preset named in the launch intent, and
 * announces each new pick as a local broadcast built by LocalEqSelectReceiver. Back navigation is
 * gated: onBackPressed hands off to handleNext until allowBack is set. handleNext may first show
 * the back interstitial ad, whose callbacks set the flag and call onBackPressed again. Whether the
 * ad may show comes from EqualizerSelectAdViewModel's LiveData, observed in initData, which also
 * starts the preload. The marquee LED strip is refreshed on every resume.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import norlalio.newappy.media.bassbooster.plus.adapter.EqSelectAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.EqSelectData
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityEqSelectBinding
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.receiver.LocalEqSelectReceiver
import norlalio.newappy.media.bassbooster.plus.viewmodel.EqualizerSelectAdViewModel
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

class EqSelectActivity : BaseViewBindActivity<ActivityEqSelectBinding>() {

    private var currentSelect = getSelectKey()
    private val equalizerSelectAdViewModel by viewModels<EqualizerSelectAdViewModel>()
    /**
     * Stays false until handleNext has settled the ad question; once true, onBackPressed goes
     * straight to the default back handling.
     */
    private var allowBack = false

    /**
     * Mirrors the latest showAdLivedata value and is false until the view model first emits, so a
     * back press before then skips the ad.
     */
    private var showAd = false

    private fun getSelectKey(): String {
        return intent?.getStringExtra(K_SELECT) ?: ""
    }

    override fun initBinding(): ActivityEqSelectBinding {
        return ActivityEqSelectBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(fullscreen = true, false)
        initTitle()
        initRv()
    }

    override fun initData(savedInstanceState: Bundle?) {
        equalizerSelectAdViewModel.requestAdConfig()
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed;
        // each true emission calls preloadAd again.
        equalizerSelectAdViewModel.showAdLivedata.observe(this) {
            showAd = it
            if (it) {
                preloadAd()
            }
        }
    }

    /**
     * setFullscreen lays the screen out under the status bar, so the title bar's top margin is set
     * to the inset height to keep it below the bar.
     */
    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        (binding.titleLayout.titleLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            systemWindowInsetTop
    }

    private fun initTitle() {
        binding.titleLayout.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRv() {
        val adapter = EqSelectAdapter()
        val data = generateData()
        adapter.setList(data)
        binding.eqRv.adapter = adapter
        binding.eqRv.layoutManager = GridLayoutManager(this, 3)
        // Compares keys, not positions, so tapping the already selected preset does nothing and
        // sends no broadcast. When no item started selected, selectData is null and any tap counts
        // as a change.
        adapter.setOnItemClickListener { adapter, _, position ->
            val selectData: EqSelectData? = data.firstOrNull {
                it.isSelect
            }
            val result = data[position]
            if (selectData?.key != result.key) {
                currentSelect = result.key
                selectData?.isSelect = false
                result.isSelect = true
                // Other components learn of the choice only through this local broadcast; the
                // activity sets no result.
                val intent = LocalEqSelectReceiver.createIntent(currentSelect)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                // A full refresh redraws both the old and the new selected cell, because the flags
                // were changed on the list items in place.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds one item per key of EqDataManger.eqMap, in the map's iteration order, looking up each
     * key's name string and image resource. Only the key equal to the launch extra starts
     * selected. Example: with seven keys, the three-column grid shows three rows.
     */
    private fun generateData(): MutableList<EqSelectData> {
        val data = mutableListOf<EqSelectData>()
        val select = getSelectKey()
        for (key in EqDataManger.eqMap.keys) {
            val name = resources.getString(EqDataManger.getKeyMapId(key))
            val imageId = EqDataManger.getResMapId(key)
            var isSelect = false
            if (key == select) {
                isSelect = true
            }
            data.add(EqSelectData(key, name, imageId, isSelect))
        }
        return data
    }

    private fun handleNext() {
        // All three checks must pass: the remote config allows the ad, the placement is marked
        // always, and the ad has finished loading. Otherwise the back press proceeds at once.
        if (showAd && AdManager.isAdAlways(ConfigConstant.PID_EQUALIZER_SELECT_BACK) &&
            AdManager.isLoaded(ConfigConstant.PID_EQUALIZER_SELECT_BACK)
        ) {
            MediationAds.setCallback(
                ConfigConstant.PID_EQUALIZER_SELECT_BACK,
                object : SimpleCallback() {
                    // Closing and failing both release the placement and set allowBack before
                    // calling onBackPressed again, so the second call leaves instead of showing
                    // the ad a second time.
                    override fun onClosed(exit: Boolean) {
                        super.onClosed(exit)
                        MediationAds.release(ConfigConstant.PID_EQUALIZER_SELECT_BACK)
                        allowBack = true
                        onBackPressed()

                    }

                    override fun onShowFailure(errorMsg: String?) {
                        super.onShowFailure(errorMsg)
                        MediationAds.release(ConfigConstant.PID_EQUALIZER_SELECT_BACK)
                        allowBack = true
                        onBackPressed()
                    }

                    override fun onShowSuccess() {
                        super.onShowSuccess()
                        equalizerSelectAdViewModel.setTodayShowHistory()
                    }
                }
            )
            MediationAds.show(ConfigConstant.PID_EQUALIZER_SELECT_BACK, this, null)
        } else {
            allowBack = true
            onBackPressed()
        }
    }

    private fun preloadAd() {
        AdManager.preloadAd(ConfigConstant.PID_EQUALIZER_SELECT_BACK, this)
    }

    companion object {

        private const val K_SELECT = "k_select"

        fun createIntent(context: Context, selectKey: String): Intent {
            val intent = Intent(context, EqSelectActivity::class.java)
            intent.putExtra(K_SELECT, selectKey)
            return intent
        }
        const val K_CURRENT_SELECT_KEY = "current_select_key"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so marquee settings changed on another screen appear when the user
        // comes back.
        setMarqueeView()
    }
    private fun setMarqueeView() {

        binding.ledView.visibility = if (MarqueeViewManager.isMarqueeViewShow) View.VISIBLE else View.GONE
        val configData = MarqueeViewManager.getConfigData()
        binding.ledView.setConfiguration(configData)
    }
    /**
     * Both the system back key and the title bar's back button arrive here.
     */
    override fun onBackPressed() {
        if (!allowBack) {
            handleNext()
        } else {
            super.onBackPressed()
        }

    }
}
