/*
 * Presents the upgrade screen supplied by ProfessionalDorviRixActivity, with a carousel of five
 * feature banners added to its centerLayout. The show time is stored before the base screen is
 * created. The toolbar close icon and the back key both go through next, which opens MainActivity
 * and finishes this screen instead of returning to the previous one.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorvirix.billing.ProfessionalDorviRixActivity
import com.dorvirix.common.utils.DisplayUtil
import radio.fm.live.online.podcasts.player.free.R
import norlalio.newappy.media.bassbooster.plus.adapter.GuideProBannerAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.GuideProBannerData
import norlalio.newappy.media.bassbooster.plus.databinding.LayoutGuideProBannerBinding
import norlalio.newappy.media.bassbooster.plus.helper.GuideProShowHelper

/**
 * 做个返回的拦截
 */
class GuideProActivity : ProfessionalDorviRixActivity() {
    private val guideProShowHelper by lazy {
        GuideProShowHelper()
    }


    private val showAd: Boolean
        get() = intent?.getBooleanExtra(K_AD_KEY, false) ?: false

    /**
     * Stores the display time through GuideProShowHelper first, ahead of the base class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //save show time
        guideProShowHelper.setCurrentShowTime()
        super.onCreate(savedInstanceState)
        initTitle()
        initBannerLayout()
    }

    private fun initTitle() {
        toolbar.setNavigationIcon(R.drawable.ic_title_close)
        toolbar.setNavigationOnClickListener {
            next()
        }
    }


    /**
     * Configures the pager fully and calls create before refreshData. Pages sit 20dp apart, 54dp
     * of the neighbouring page shows on each side, and the indicator slider width is zero. The
     * banner layout is appended to the base class's centerLayout.
     */
    private fun initBannerLayout() {
        val binding: LayoutGuideProBannerBinding = LayoutGuideProBannerBinding.inflate(
            layoutInflater
        )
        val adapter = GuideProBannerAdapter()
        val pageStyle = 8
        val proBannerViewPager = binding.proBannerViewPager
        proBannerViewPager.registerLifecycleObserver(lifecycle)
            .setAdapter(adapter)
            .setAutoPlay(true)
            .setPageMargin(DisplayUtil.dp2px(this, 20f))
            .setRevealWidth(
                DisplayUtil.dp2px(this, 54f),
                DisplayUtil.dp2px(this, 54f)
            )
            .setPageStyle(pageStyle)
            .setIndicatorSliderWidth(0, 0)
            .create()
        centerLayout.addView(binding.root)
        proBannerViewPager.refreshData(generateBannerData())
    }


    /**
     * Returns five banners in fixed order, each pairing a drawable with a title; the last title
     * joins two strings with a newline, so it spans two lines.
     */
    private fun generateBannerData(): List<GuideProBannerData> {

        val moreFeaturesText = getString(R.string.more_new_features)

        val data = mutableListOf<GuideProBannerData>()
        var title = getString(com.superlab.replaylib.R.string.remove_ads)
        data.add(
            GuideProBannerData(
                norlalio.newappy.media.bassbooster.plus.R.drawable.ic_pro_banner_remove_ad, title
            )
        )

        title = getString(R.string.customize_edge_light)
        data.add(
            GuideProBannerData(
                norlalio.newappy.media.bassbooster.plus.R.drawable.ic_pro_banner_marquee, title
            )
        )
        title = getString(R.string.shake_phone_next)
        data.add(
            GuideProBannerData(
                norlalio.newappy.media.bassbooster.plus.R.drawable.ic_pro_banenr_shake, title
            )
        )
        title = getString(R.string.sleep_timer)
        data.add(
            GuideProBannerData(
                norlalio.newappy.media.bassbooster.plus.R.drawable.ic_pro_banner_time_off, title
            )
        )
        title = "${getString(R.string.exclusive_customer_service)}\n${moreFeaturesText}"
        data.add(
            GuideProBannerData(
                norlalio.newappy.media.bassbooster.plus.R.drawable.ic_pro_banner_more, title
            )
        )
        return data
    }

    /**
     * Finishing after starting MainActivity removes this screen from the back stack, so back from
     * the main screen cannot return here.
     */
    private fun next() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    /**
     * Does not call super, so back never just closes this screen; it always leads to MainActivity.
     */
    override fun onBackPressed() {
        next()
    }



    companion object {


        private const val K_AD_KEY = "k_ad_key"

        /**
         * showAd defaults to false and is stored as a boolean extra; the showAd property reads it
         * back and also yields false when the extra is absent.
         */
        fun createIntent(context: Context, showAd: Boolean = false): Intent {
            val intent = Intent(context, GuideProActivity::class.java)
            intent.putExtra(K_AD_KEY, showAd)
            return intent
        }

    }
}
