/*
 * Shows the settings screen: each row's click is handed to the fragment-scoped SettingViewModel,
 * and the visualizer switch is gated on the RECORD_AUDIO permission through
 * PermissionsDispatcher's generated checks. A ViewPager2 carousel of permission cards is rebuilt
 * from PermissionBean.generateData on every resume, with a row of indicator dots kept in step by a
 * page callback. A main-thread runnable auto-advances the carousel every 2.5 seconds; onResume
 * starts it and onPause removes it. Tapping a card opens the matching system dialog or setting,
 * clears its red tip and tells the activity-scoped MainViewModel whether any tips remain.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dorvirix.common.utils.DisplayUtil
import com.dorvirix.common.utils.SystemSettingUtil
import free.video.song.player.util.RedHotUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.PermissionAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.PermissionBean
import norlalio.newappy.media.bassbooster.plus.databinding.SettingFragmentBinding
import norlalio.newappy.media.bassbooster.plus.helper.BatteryOptimizationsHelper
import norlalio.newappy.media.bassbooster.plus.helper.NotifySettingDialogHelper
import norlalio.newappy.media.bassbooster.plus.helper.RecordAudioPermissionHelper
import norlalio.newappy.media.bassbooster.plus.viewmodel.MainViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.RecordAudioViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.SettingViewModel
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper

@RuntimePermissions
class SettingFragment : BaseViewBindFragment<SettingFragmentBinding>(R.layout.setting_fragment) {

    companion object {

        fun newInstance() = SettingFragment()

        /**
         * Milliseconds between auto-advances, and also the first wait after each resume.
         */
        private const val VIEW_PAGER_DELAY_TIME = 2500L
    }

    private lateinit var viewModel: SettingViewModel

    private lateinit var mainViewModel: MainViewModel

    private lateinit var recordAudioViewModel: RecordAudioViewModel

    private val recordAudioPermissionHelper by lazy { RecordAudioPermissionHelper() }

    /**
     * Bound to the main looper so the auto-advance runnable may touch views directly.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True from the start of a user drag until the pager settles, so the auto-advance skips a tick
     * instead of fighting the finger.
     */
    private var isSlidingByHand = false

    /**
     * Raw pager position last selected, used to reset the previous dot; it is reduced modulo the
     * list size only when read.
     */
    private var lastPosition: Int = 0

    private lateinit var permissionAdapter: PermissionAdapter

    private val permissionViewPager by lazy { binding.settingPermissionVp }

    private val permissionTitle by lazy { binding.settingPermissionTitle }

    private var permissionBeanList: MutableList<PermissionBean> = mutableListOf()

    private val indicatorContainer by lazy { binding.containerIndicator }

    /**
     * Reposts itself only while there are at least two cards, so an empty or single-card list ends
     * the chain; during a drag it skips the page change but still reschedules.
     */
    private val permissionRunnable: Runnable = object : Runnable {
        override fun run() {
            if (permissionBeanList.isNotEmpty() && permissionBeanList.size != 1) {
                if (!isSlidingByHand) {
                    permissionViewPager.setCurrentItem(permissionViewPager.currentItem + 1, true)
                }
                handler.postDelayed(this, VIEW_PAGER_DELAY_TIME)
            }
        }
    }

    private val redHotUtils by lazy { RedHotUtils(requireContext()) }

    override fun initBinding(view: View): SettingFragmentBinding = SettingFragmentBinding.bind(view)

    override fun initView(view: View) {

        binding.settingTopPro.setOnClickListener {
            viewModel.startPro(requireActivity(), "settingPro")
        }

        binding.settingNoAd.setOnClickListener {
            viewModel.startPro(requireActivity(), "settingNoAd")
        }

        binding.settingShareApp.setOnClickListener { viewModel.shareApp(requireContext()) }

        binding.settingFeedback.setOnClickListener { viewModel.openFeedBack(requireActivity()) }

        binding.settingTimedOff.setOnClickListener { viewModel.showTimedOffDialog(requireActivity()) }

        binding.settingShake.setOnClickListener { viewModel.showShakeDialog(requireActivity()) }

        binding.settingMoreApp.setOnClickListener { viewModel.startMoreApp(requireActivity()) }

        binding.settingPrivacy.setOnClickListener { viewModel.startPrivacy(requireActivity()) }

        binding.settingMarquee.setOnClickListener { viewModel.startMarquee(requireActivity()) }

        // The isPressed check lets only user taps act, so onResume setting isChecked from code
        // does not trigger a permission request.
        binding.settingVisualize.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    if (PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
                        VisualizerHelper.enable = true
                    } else {
                        // Switched back off until permission is actually granted; once granted,
                        // checkRecordAudioPermission sets the flag and the next onResume shows the
                        // switch on.
                        buttonView.isChecked = false
                        // On confirmation the generated WithPermissionCheck call requests
                        // RECORD_AUDIO and runs checkRecordAudioPermission only once it is
                        // granted.
                        recordAudioPermissionHelper.checkPermission(requireActivity(), {
                            checkRecordAudioPermissionWithPermissionCheck()
                        }, {})
                    }
                } else {
                    VisualizerHelper.enable = false
                }
            }
        }

        binding.settingTheme.setOnClickListener { viewModel.startTheme(requireActivity()) }

        initViewPager()
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        // MainViewModel and RecordAudioViewModel are scoped to the activity, so their LiveData is
        // shared with the activity's other screens.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        recordAudioViewModel = ViewModelProvider(requireActivity())[RecordAudioViewModel::class.java]
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun checkRecordAudioPermission() {
        // Runs only with RECORD_AUDIO granted, either at once or after the grant arrives through
        // onRequestPermissionsResult.
        VisualizerHelper.enable = true
        recordAudioViewModel.setVisualizeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so cards for permissions granted in system settings meanwhile
        // disappear.
        refreshViewPager()
        // Removing before posting keeps a single runnable chain even when onResume runs
        // repeatedly.
        handler.removeCallbacks(permissionRunnable)
        handler.postDelayed(permissionRunnable, VIEW_PAGER_DELAY_TIME)
        val hasPermission =
            PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)
        // On only when both the permission and the visualizer flag hold; a permission revoked
        // outside the app turns it off here.
        binding.settingVisualize.switch.isChecked = hasPermission && VisualizerHelper.enable
    }

    override fun onPause() {
        super.onPause()

        // Needed because the runnable reschedules itself and would otherwise keep paging while the
        // screen is hidden.
        handler.removeCallbacks(permissionRunnable)
    }

    private fun initViewPager() {
        permissionAdapter = PermissionAdapter()
        permissionViewPager.adapter = permissionAdapter

        refreshViewPager()

        // Card clicks are dispatched by the permission key string; an unknown key skips the dialog
        // but still clears that card's red tip.
        permissionAdapter.setOnItemClickListener { _, _, item ->

            when (item.permission) {
                "permission_notification_setting" -> {
                    NotifySettingDialogHelper().showSettingDialog(requireActivity())
                }

                "permission_ignoring_batter_optimizations" -> {
                    BatteryOptimizationsHelper.showDialog(requireActivity())
                }

                "permission_record_audio" -> {
                    recordAudioViewModel.requestPermission()
                }

                "permission_notification_check" -> {
                    SystemSettingUtil.openSettingIntent(requireActivity())
                }
            }
            redHotUtils.spUtil.unreadItemShown(item.permission)
            permissionBeanList.forEach {
                if (it.permission == item.permission) {
                    it.showRedTips = false
                }
            }
            // Set to true only when no card still shows a tip; for example, with tips on two
            // cards, tapping one leaves it false.
            mainViewModel.removeRedViewLiveData.value =
                permissionBeanList.find { it.showRedTips } == null
            permissionAdapter.notifyDataSetChanged()
        }

        permissionViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (permissionBeanList.isEmpty()) {
                    return
                }
                // Maps the page position to a dot index; with three cards, position 4 selects dot
                // 1 and the previous position 3 resets dot 0.
                val currentPosition = position % permissionBeanList.size
                val lastPosition = lastPosition % permissionBeanList.size

                indicatorContainer.getChildAt(currentPosition)
                    .setBackgroundResource(R.drawable.shape_permission_dot_selected)
                indicatorContainer.getChildAt(lastPosition)
                    .setBackgroundResource(R.drawable.shape_permission_dot)
                // Stores the raw position, not the reduced index, so the next selection can reduce
                // it against whatever list size is current then.
                this@SettingFragment.lastPosition = position

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isSlidingByHand = true
                    }
                    // The auto-advance resumes on its next tick once scrolling is idle.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        if (isSlidingByHand)
                            isSlidingByHand = false

                    }
                }
            }
        })
    }

    private fun refreshViewPager() {
        // Replaces the list reference each time, so the runnable and page callback always read the
        // freshest data.
        permissionBeanList = PermissionBean.generateData()
        if (permissionBeanList.isEmpty()) {
            permissionTitle.visibility = View.GONE
            permissionViewPager.visibility = View.GONE
            indicatorContainer.removeAllViews()
            indicatorContainer.visibility = View.GONE
        } else {
            // A single card needs no dots, and the runnable also stops paging in that case.
            if (permissionBeanList.size == 1)
                indicatorContainer.visibility = View.GONE
            else
                indicatorContainer.visibility = View.VISIBLE

            permissionTitle.visibility = View.VISIBLE
            permissionViewPager.visibility = View.VISIBLE
            permissionAdapter.submitList(permissionBeanList)
            permissionAdapter.notifyDataSetChanged()
        }
        // Also runs for an empty list, leaving the container with no dots.
        initIndicatorDots()
    }

    /**
     * Builds one dot per card, so the dot indices line up with the modulo indices used in
     * onPageSelected.
     */
    private fun initIndicatorDots() {
        indicatorContainer.removeAllViews()
        for (i in permissionBeanList.indices) {
            val dot = ImageView(requireContext()).apply {
                setBackgroundResource(
                    if (i == 0) { //默认第一个位置为选中状态
                        R.drawable.shape_permission_dot_selected
                    } else {
                        R.drawable.shape_permission_dot
                    }
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A 10dp gap between dots, converted to pixels for the layout params.
                    marginEnd = DisplayUtil.dp2px(requireContext(), 10f)
                }
            }
            indicatorContainer.addView(dot)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher-generated extension, which calls
        // checkRecordAudioPermission when RECORD_AUDIO was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
