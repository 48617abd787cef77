/*
 * Lets the user page through theme previews, switch the app theme, and report the new theme back
 * to the caller. initData records the theme in use on entry and asks the view model whether an ad
 * may be shown; if so, the ad is preloaded. Selecting a page updates currentSelectData, the title
 * and the switch button, and the button writes the selected theme through ThemeHelper. Back goes
 * through handleNext, which may show the ad first, and every path calls setMsg before finish, so
 * RESULT_OK with THEME_RESULT_KEY is set only when the theme differs from the one on entry.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorvirix.common.utils.DisplayUtil
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.ThemeBannerAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.ThemeBannerData
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityThemeManagerBinding
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.viewmodel.ThemeManagerViewModel
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

class ThemeManagerActivity : BaseViewBindActivity<ActivityThemeManagerBinding>() {

    private val themeManagerViewModel by viewModels<ThemeManagerViewModel>()

    /**
     * Item on the most recently selected page; while it is null, the switch button does nothing.
     */
    var currentSelectData: ThemeBannerData? = null

    /**
     * Theme in use when initData ran; setMsg compares the current theme against it to decide
     * whether to return a result.
     */
    private var historyTheme: String = ""

    /**
     * Last value emitted by showAdLivedata; it stays false until the view model emits, so backing
     * out before then skips the ad.
     */
    private var showAd = false

    companion object {
        /**
         * Extra key under which the new theme type is returned with RESULT_OK.
         */
        const val THEME_RESULT_KEY = "theme_result_key"

        fun createIntent(context: Context): Intent {
            return Intent(context, ThemeManagerActivity::class.java)
        }
    }

    override fun initBinding(): ActivityThemeManagerBinding {
        return ActivityThemeManagerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        initViewPager()
        setListener()
    }

    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        // Pushes the toolbar title down by the top inset, so it sits below the status bar area in
        // fullscreen mode.
        val layoutParams = binding.toolbarLayout.titleLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = systemWindowInsetTop
    }

    override fun initData(savedInstanceState: Bundle?) {
        historyTheme = ThemeHelper.currentThemeType
        themeManagerViewModel.requestAdConfig()
        // Each true emission starts a preload, so the ad can be ready by the time back is pressed.
        themeManagerViewModel.showAdLivedata.observe(this) {
            showAd = it
            if (it) {
                preloadAd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the LED view's visibility and configuration follow any change
        // made to MarqueeViewManager elsewhere.
        setMarqueeView()
    }

    private fun setMarqueeView() {
        binding.ledView.visibility = if (MarqueeViewManager.isMarqueeViewShow) View.VISIBLE else View.GONE
        binding.ledView.setConfiguration(MarqueeViewManager.configData)
    }

    private fun initViewPager() {
        val themeBannerAdapter = ThemeBannerAdapter()
        binding.themeBanner
            .registerLifecycleObserver(lifecycle)
            .setAdapter(themeBannerAdapter)
            .setAutoPlay(false)
            .setIndicatorSliderWidth(0, 0)
            .setPageMargin(DisplayUtil.dp2px(this@ThemeManagerActivity, 20f))
            .setRevealWidth(0, DisplayUtil.dp2px(this@ThemeManagerActivity, 50f))
            .setPageStyle(8)
            .create()
        // The same list goes to the pager and is indexed in onPageSelected, so each page position
        // maps to one item.
        val data = generateData()
        binding.themeBanner.refreshData(data)
        binding.themeBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentSelectData = data[position]
                currentSelectData?.let {
                    refreshBtStatus(it)
                    // Items with STYLE_ONE get suffix 1, and any other theme gets suffix 2.
                    if (it.currentTheme == ThemeHelper.THEME_STYLE_ONE) {
                        binding.themeTitle.text = "${getString(R.string.theme_skin)}1"
                    } else {
                        binding.themeTitle.text = "${getString(R.string.theme_skin)}2"
                    }
                }
            }
        })
    }

    /**
     * Disables the button and labels it as in use when data is already the active theme, so the
     * same theme cannot be applied again.
     */
    fun refreshBtStatus(data: ThemeBannerData) {
        if (ThemeHelper.currentThemeType == data.currentTheme) {
            binding.themeSwitch.isEnabled = false
            binding.themeSwitch.text = getString(R.string.using)
        } else {
            binding.themeSwitch.isEnabled = true
            binding.themeSwitch.text = getString(R.string.switch_theme)
        }
    }

    private fun setListener() {
        binding.themeSwitch.setOnClickListener {
            setCurrentTheme()
            EventStatisticHelper.clickThemeSwitchBtEvent()
        }

        binding.toolbarLayout.back.setOnClickListener { onBackPressed() }
        binding.toolbarLayout.centerTitle.text = getString(R.string.theme_skin)
        binding.toolbarLayout.centerTitle.visibility = View.VISIBLE
    }

    /**
     * Applies the selected theme and marks it as set by the user, then re-checks the button, which
     * now shows as in use.
     */
    private fun setCurrentTheme() {
        currentSelectData?.let {
            ThemeHelper.setCurrentTheme(it.currentTheme)
            ThemeHelper.setUserSetTheme()
            refreshBtStatus(it)
        }
    }

    /**
     * Never calls super; handleNext finishes the activity itself, possibly after the ad.
     */
    override fun onBackPressed() {
        handleNext()
    }

    private fun handleNext() {
        // The ad is shown only when the view model allowed it and AdManager reports this placement
        // as allowed and loaded; otherwise the result is set and the activity finishes at once.
        if (showAd && AdManager.isAdAlways(ConfigConstant.PID_THEME_SAVE) && AdManager.isLoaded(ConfigConstant.PID_THEME_SAVE)) {
            // The callback is registered before show, so both close and failure release the
            // placement, set the result, then finish.
            MediationAds.setCallback(ConfigConstant.PID_THEME_SAVE, object : SimpleCallback() {
                override fun onClosed(exit: Boolean) {
                    super.onClosed(exit)
                    MediationAds.release(ConfigConstant.PID_THEME_SAVE)
                    setMsg()
                    finish()
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    // Records today's display in the view model.
                    themeManagerViewModel.setTodayShowHistory()
                }

                override fun onShowFailure(errorMsg: String) {
                    super.onShowFailure(errorMsg)
                    MediationAds.release(ConfigConstant.PID_THEME_SAVE)
                    setMsg()
                    finish()
                }
            })
            MediationAds.show(ConfigConstant.PID_THEME_SAVE, this, null)
        } else {

            setMsg()
            finish()
        }
    }

    private fun setMsg() {
        // Example: entering with STYLE_ONE and switching to STYLE_TWO returns RESULT_OK carrying
        // STYLE_TWO; switching back to STYLE_ONE before leaving returns nothing, because the value
        // equals historyTheme.
        if (historyTheme != ThemeHelper.currentThemeType) {
            val intent = Intent()
            intent.putExtra(THEME_RESULT_KEY, ThemeHelper.currentThemeType)
            setResult(RESULT_OK, intent)
        }

    }

    private fun preloadAd() {
        AdManager.preloadAd(ConfigConstant.PID_THEME_SAVE, this)
    }

    private fun generateData(): List<ThemeBannerData> {
        val data = ArrayList<ThemeBannerData>()
        data.add(ThemeBannerData(R.drawable.bg_theme_01_main_bg, ThemeHelper.THEME_STYLE_ONE))
        data.add(ThemeBannerData(R.drawable.bg_theme_02_main_bg, ThemeHelper.THEME_STYLE_TWO))
        // keeps only the first item for each "is current theme" value
        val hashSet = hashSetOf<Boolean>()
        // Example: with STYLE_TWO current, the keys are false then true, so both items stay; if
        // the current type matches neither, both keys are false, so only the STYLE_ONE item
        // remains.
        return data.filter { item ->
            hashSet.add(item.currentTheme == ThemeHelper.currentThemeType)
        }
    }

}
