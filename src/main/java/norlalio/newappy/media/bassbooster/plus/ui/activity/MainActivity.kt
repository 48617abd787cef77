/*
 * Hosts the main screen: a three-page pager driven by bottom tabs, a title bar with theme, marquee
 * and pro buttons, and a marquee view animated from visualizer FFT data. initView sets up the
 * tabs, view models, notification listeners, local receivers and startup dialogs. onResume
 * attaches the visualizer callback and onPause removes it, so FFT frames reach this screen only
 * while it is resumed. A theme change comes back through onActivityResult, which marks the intent
 * and recreates the activity. isRestart then makes onDestroy skip releasing audio state and ending
 * the process.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvirix.billing.ProfessionalDorviRixActivity
import com.dorvirix.common.ext.showToast
import com.dorvirix.mediation.RemoteConfigHelper
import free.video.song.player.util.RedHotUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.adapter.FragmentAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.PermissionBean
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityMainBinding
import norlalio.newappy.media.bassbooster.plus.helper.DialogManagerHelper
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.helper.NotifySettingDialogHelper
import norlalio.newappy.media.bassbooster.plus.helper.PushHelper
import norlalio.newappy.media.bassbooster.plus.helper.RateHelper
import norlalio.newappy.media.bassbooster.plus.helper.RecordAudioPermissionHelper
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.receiver.LocalReceiver
import norlalio.newappy.media.bassbooster.plus.receiver.NotificationOperateReceiver
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService
import norlalio.newappy.media.bassbooster.plus.viewmodel.AdLoadViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.BassBoostViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.EqualizerViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.HomeViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.MainViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.NotificationViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.RecordAudioViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.ReverbViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.VisualizeViewModel
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizeCallback
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizeMusicDance
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import kotlin.system.exitProcess

@RuntimePermissions
class MainActivity : BaseViewBindActivity<ActivityMainBinding>() {

    /**
     * These view models are scoped to this activity and created lazily; the home, bass boost and
     * reverb ones are touched here only when onDestroy releases them.
     */
    private val viewModel by viewModels<MainViewModel>()
    private val equalizerViewModel by viewModels<EqualizerViewModel>()
    private val recordAudioViewModel by viewModels<RecordAudioViewModel>()
    private val adLoadViewModel by viewModels<AdLoadViewModel>()
    private val visualizeViewModel by viewModels<VisualizeViewModel>()
    private val notificationViewModel by viewModels<NotificationViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    private val bassBoostViewModel by viewModels<BassBoostViewModel>()
    private val reverbViewModel by viewModels<ReverbViewModel>()
    private val viewPager by lazy { binding.mainViewPager }
    private val tabLayout by lazy { binding.mainTabLayout }
    /**
     * Its isStartSetting flag is read and cleared by refreshNotifySettingStatus.
     */
    private val localReceiver by lazy { LocalReceiver() }
    private val notificationOperateReceiver by lazy { NotificationOperateReceiver() }
    private val redHotUtils by lazy { RedHotUtils(this) }
    /**
     * Both receivers register on this manager in initView and must be unregistered from it in
     * onDestroy.
     */
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(SpeakerApp.getInstance()) }
    private val recordAudioPermissionHelper by lazy { RecordAudioPermissionHelper() }
    /**
     * Set only just before a theme-change recreate, so onDestroy stops after unregistering and
     * stopping the service instead of releasing state and exiting.
     */
    private var isRestart = false
    private var isServiceConnected = false
    /**
     * Each FFT frame goes both to the visualize view model's live data and straight to the marquee
     * view.
     */
    private val visualizeCallback = object : VisualizeCallback {
        override fun onFftDataCapture(parseData: FloatArray) {
            visualizeViewModel.sendVisualizeChangeLiveData(parseData)
            VisualizeMusicDance.setMarqueeVisualize(binding.marqueeView, parseData)
        }
    }
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var backPressedStartTime = 0L

    companion object {
        private const val BACK_PRESSED_TIME = 2000L
        private const val K_SHOWED_AD = "k_home_showed_splash_ad"
        private const val K_THEME_RESTART = "k_home_theme_restart"
        /**
         * showSplashAd defaults to false and is read back through splashAdShow for the home cold
         * dialog.
         */
        fun createIntent(context: Context, showSplashAd: Boolean = false) = Intent(context, MainActivity::class.java).apply {
            putExtra(K_SHOWED_AD, showSplashAd)
        }

        /**
         * Matches the ThemeManagerActivity result in onActivityResult.
         */
        const val THEME_REQUEST_CODE = 1001
    }

    override fun initBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * initFragment must run before initTabLayout because TabLayoutMediator.attach throws if the
     * ViewPager2 has no adapter yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        initFragment()
        initTabLayout()
        initViewModel()
        initService()
        handlePush()
        initViews()
        fetchRemoteConfig()
        // The block runs once the activity first reaches resumed. The first-cold dialog is posted
        // to the main looper 3000 ms later, while the home cold dialog is shown right away with
        // the splash flag.
        lifecycleScope.launchWhenResumed {
            Handler(Looper.getMainLooper()).postDelayed({
                DialogManagerHelper.showFirstColdDialog(this@MainActivity)
            }, 3000)
            DialogManagerHelper.showHomeColdDialog(this@MainActivity, splashAdShow)
        }
        // Registration follows handleService, so the notification receiver already has its EQ and
        // volume listeners when broadcasts arrive.
        registerLocalReceiver()
        EventStatisticHelper.launcherEvent()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each emission runs the helper's check. Its first callback starts the generated
        // permission check, which calls checkRecordAudioPermission once RECORD_AUDIO is granted,
        // and its second callback is empty.
        recordAudioViewModel.requestPermissionLiveData.observe(this) {
            recordAudioPermissionHelper.checkPermission(this, {
                checkRecordAudioPermissionWithPermissionCheck()
            }, {})
        }
        setLogEvent()
    }

    /**
     * Pushes the title down by the top system inset so it is not drawn under the status bar.
     */
    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        (binding.topTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = systemWindowInsetTop
    }

    private fun setLogEvent() {
        // Runs off the main thread; the intent's restart flag is set only by a theme-change recreate.
        lifecycleScope.launch(Dispatchers.IO) {
            // 获取当前主题
            EventStatisticHelper.homeCurrentThemeEvent(ThemeHelper.getCurrentThemeType(), intent.getBooleanExtra(K_THEME_RESTART, false))
        }
    }

    /**
     * Called from onResume, so changes made in MarqueeSettingActivity show as soon as the user
     * returns.
     */
    private fun setMarqueeView() {
        binding.marqueeView.isVisible = MarqueeViewManager.isMarqueeViewShow
        binding.marqueeView.setConfiguration(MarqueeViewManager.getConfigData())
    }

    private fun initTabLayout() {
        // Positions 0 to 2 get their own tab layouts; any other position keeps the default tab.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.setCustomView(R.layout.layout_tab_main)
                }

                1 -> {
                    tab.setCustomView(R.layout.layout_tab_equalizer)
                }

                2 -> {
                    tab.setCustomView(R.layout.layout_tab_setting)
                    // Posting defers the tab_iv lookup until the custom tab view is in the
                    // hierarchy, then shows the red dot on it.
                    tabLayout.post {
                        settingView = findViewById<View>(R.id.tab_iv)
                        showSettingRedHot()
                    }
                }
            }
        }.attach()
        // Only selection is handled: it logs the page, runs the pop animation and, for the
        // settings tab, may clear its red dot.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                EventStatisticHelper.switchBottomPageEvent(index = tab.position)
                animateTab(tab.view)
                when (tab.position) {
                    2 -> {
                        removeSettingStatus()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initFragment() {
        viewPager.adapter = FragmentAdapter(this)
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
    }

    /**
     * Both axes shrink together from 1.2 through 1.1 back to 1.0 over 500 ms, so the tab ends at
     * normal size.
     */
    private fun animateTab(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.1f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 500
        animatorSet.start()
    }

    private fun initViewModel() {
        // Only true removes the dot; false emissions are ignored.
        viewModel.removeRedViewLiveData.observe(this) {
            if (it) {
                removeSettingRedHot()
            }
        }
    }

    private fun initService() {
        handleService()
    }

    /**
     * The equalizer and notification data are set up before the receiver listeners that forward
     * into those view models.
     */
    private fun handleService() {
        equalizerViewModel.initEqualizer()
        notificationViewModel.generateData(this)
        notificationOperateReceiver.setOnEqSwitchListener {
            equalizerViewModel.notificationEqSwitch(it)
        }
        notificationOperateReceiver.setOnVolumeClickListener {
            notificationViewModel.setOnVolumeClickLiveData(it)
        }
    }

    private fun initViews() {
        binding.mainSkin.setOnClickListener {
            startActivityForResult(Intent(this, ThemeManagerActivity::class.java), THEME_REQUEST_CODE)
        }

        binding.mainMarquee.setOnClickListener {
            startActivity(Intent(this, MarqueeSettingActivity::class.java))
        }

        binding.mainPro.setOnClickListener {
            EventStatisticHelper.clickHomeProButton()
            ProfessionalDorviRixActivity.go(this, "toolbarHome")
        }
    }

    private fun handlePush() {
        PushHelper.handlePushNotifyForwardMsg(this)
    }

    private fun fetchRemoteConfig() {
        // The fetch result is not used here; the callback is empty.
        RemoteConfigHelper.fetchAndActivate(this) {
        }
    }

    private fun registerLocalReceiver() {
        localBroadcastManager.registerReceiver(
            localReceiver, LocalReceiver.createIntentFilter()
        )
        localBroadcastManager.registerReceiver(
            notificationOperateReceiver, NotificationOperateReceiver.createIntentFilter()
        )
    }


    private val shouldRefreshNotifySetting: Boolean
        get() {
            return localReceiver.isStartSetting
        }

    /**
     * Runs on every resume but acts once per flag set. For example, with the flag true it is
     * cleared, and if the notification listener check fails the error dialog is shown; the next
     * resume sees false and returns.
     */
    private fun refreshNotifySettingStatus() {
        if (shouldRefreshNotifySetting) {
            localReceiver.isStartSetting = false
        } else {
            return
        }
        if (!viewModel.checkNotificationListener()) {
            NotifySettingDialogHelper().showErrorSettingDialog(this)
        }
    }

    /**
     * Stays null until the settings tab's posted lookup runs; both red-dot methods do nothing
     * while it is null.
     */
    private var settingView: View? = null

    /**
     * Passes every permission whose bean has showRedTips to showHot, with the settings tab view.
     */
    private fun showSettingRedHot() {
        val permissionList = PermissionBean.generateData().filter { bean ->
            bean.showRedTips
        }.map { item ->
            item.permission
        }.toTypedArray()
        if (settingView != null) {
            redHotUtils.showHot(settingView, *permissionList)
        }
    }

    /**
     * Uses the same filter as showSettingRedHot but removes the dot only when no permission is
     * flagged; one flagged permission keeps it.
     */
    private fun removeSettingStatus() {
        val permissionList = PermissionBean.generateData().filter { bean ->
            bean.showRedTips
        }.map { item ->
            item.permission
        }.toTypedArray()
        if (permissionList.isEmpty()) {
            removeSettingRedHot()
        }
    }

    private fun removeSettingRedHot() {
        if (settingView != null) {
            redHotUtils.removeRed(settingView)
        }
    }

    private val splashAdShow: Boolean
        get() {
            // A null intent or a missing extra both give false.
            return intent?.getBooleanExtra(K_SHOWED_AD, false) ?: false
        }

    /**
     * The generated dispatcher calls this only when RECORD_AUDIO is granted.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun checkRecordAudioPermission() {
        // 有了权限，可以正常去访问
        recordAudioViewModel.setVisualizeLiveData()
    }

    /**
     * The visualizer callback is re-attached on each resume because onPause removes it.
     */
    override fun onResume() {
        super.onResume()
        setMarqueeView()
        VisualizerHelper.setVisualizeCallback(visualizeCallback)
        refreshNotifySettingStatus()
        RateHelper.onActivityResume(this)
    }

    override fun onPause() {
        super.onPause()
        VisualizerHelper.removeVisualizeCallback()
    }

    /**
     * Two presses under 2000 ms apart exit. A press at 10000 ms shows the toast and stores 10000;
     * a press at 11500 gives 1500, so super.onBackPressed runs; a press at 12500 instead gives
     * 2500 and shows the toast again.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - backPressedStartTime < BACK_PRESSED_TIME) {
            super.onBackPressed()
        } else {
            backPressedStartTime = System.currentTimeMillis()
            showToast(getString(R.string.try_again_exit))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the theme screen restarts; cancelling leaves the activity as it
        // is.
        if (THEME_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            isRestart = true
            // The recreated activity gets this same intent, so its theme event reports the restart.
            intent.putExtra(K_THEME_RESTART, true)
            recreate()
        }
    }

    /**
     * Unregistering and stopping the service happen on every destroy. Without a theme restart, the
     * visualizer and the four view models are released and exitProcess(0) ends the whole process.
     */
    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager.unregisterReceiver(localReceiver)
        localBroadcastManager.unregisterReceiver(notificationOperateReceiver)
        SpeakerService.stop(this)
        if (isRestart) return
        VisualizerHelper.release()
        homeViewModel.release()
        bassBoostViewModel.release()
        reverbViewModel.release()
        equalizerViewModel.release()

        isRestart = false
        exitProcess(0)
    }

    /**
     * The generated extension routes the result to checkRecordAudioPermission when the
     * RECORD_AUDIO request was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
