/*
 * Runs the home screen, linking the system music volume, a loudness boost knob, a four-column grid
 * of preset items and a two-sided audio visualizer. initView gets the activity-scoped view models,
 * and initData then restores the saved boost percentage, fills the preset grid, syncs the seek bar
 * with the system volume and starts the visualizer, or asks for permission first. A preset at or
 * below 100 is a system volume percentage. A preset above 100 moves the seek bar to 100 and puts
 * the excess on the knob. The flags isHandleSystemVolumeBroadcast and isSystemVolumeSetting stop
 * changes the code makes itself from coming back through the listeners. The boost percentage is
 * saved through SPUtil in onPause and reaches SpeakerService after a 500 ms debounce.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.Manifest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvirix.common.base.BaseActivity
import com.dorvirix.common.utils.SPUtil
import kotlin.random.Random
import permissions.dispatcher.PermissionUtils
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.LoudnessAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.LoudnessData
import norlalio.newappy.media.bassbooster.plus.databinding.HomeFragmentBinding
import norlalio.newappy.media.bassbooster.plus.helper.DialogManagerHelper
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.helper.ReStartHelper
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.receiver.VolumeBroadcastReceiver
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig
import norlalio.newappy.media.bassbooster.plus.view.AnalogRotationView
import norlalio.newappy.media.bassbooster.plus.viewmodel.AdLoadViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.HomeViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.NotificationViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.RecordAudioViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.VisualizeViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.VolumeViewModel
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import norlalio.newappy.media.bassbooster.plus.view.SingleVisualizeView

class HomeFragment : BaseViewBindFragment<HomeFragmentBinding>(R.layout.home_fragment) {
    /**
     * Registered against the activity in initSystemVolume and unregistered in onDestroy, so both
     * calls use the same receiver instance.
     */
    private var volumeBroadcastReceiver: VolumeBroadcastReceiver?= null
    private lateinit var viewModel: HomeViewModel
    private lateinit var volumeViewModel: VolumeViewModel
    private lateinit var recordAudioViewModel: RecordAudioViewModel
    private lateinit var visualizeViewModel: VisualizeViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private val adLoadViewModel by viewModels<AdLoadViewModel>()
    private val loudnessAdapter by lazy { LoudnessAdapter() }
    private val reStartHelper by lazy { ReStartHelper() }
    /**
     * Boost percentage shown on the knob, where 0 means no boost; onProcessChanged updates it, the
     * UI reports it as "N%", and onPause saves it under K_LOUDNESS_PROGRESS.
     */
    private var currentLoudnessProgress: Int = 0
    /**
     * When false, the next volume change callback is ignored once, and the observer then sets the
     * flag back to true.
     */
    private var isHandleSystemVolumeBroadcast = true
    /**
     * Keeps a second conflict dialog from stacking on one already showing; it is cleared when that
     * dialog's first button is pressed or the dialog is cancelled.
     */
    private var isShowConflictDialog = false
    private val handle by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set once the user confirms the 200 preset warning; it lives only in this instance, so a new
     * fragment shows the warning again.
     */
    private var isSetMaxVolumeIgnore = false
    /**
     * True only while setVolumeProgress writes the seek bar, so the seek bar listener does not
     * send that value back as a new system volume.
     */
    private var isSystemVolumeSetting = false

    companion object {
        /**
         * 原本记录 loudness 的 tag，不再使用，会影响记录
         */
        @Deprecated("原本记录直接数值的不适用，改为记录%")
        private const val K_LOUDNESS_ENHANCER = "k_loudnessEnhancer"
        /**
         * Stores the knob value as a percentage, unlike the deprecated key above, which held a raw
         * value that initLoudness converts.
         */
        const val K_LOUDNESS_PROGRESS = "k_loudness_progress"
        private const val TAG = "HomeFragment"
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun initBinding(view: View): HomeFragmentBinding {
        return HomeFragmentBinding.bind(view)
    }

    override fun initView(view: View) {
        // Makes the hardware volume keys on this screen change the music stream, the same stream
        // the seek bar reflects.
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        // Each of these view models is scoped to the activity, so its state is shared with
        // anything else using the same activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        volumeViewModel = ViewModelProvider(requireActivity()).get(VolumeViewModel::class.java)
        recordAudioViewModel = ViewModelProvider(requireActivity()).get(RecordAudioViewModel::class.java)
        visualizeViewModel = ViewModelProvider(requireActivity()).get(VisualizeViewModel::class.java)
        notificationViewModel = ViewModelProvider(requireActivity()).get(NotificationViewModel::class.java)
        setSeekBarView()
    }

    override fun initData() {
        initLoudness()
        initLoudnessRv()
        initSystemVolume()
        //系统音量已是最大值时，按系统音量加响度增幅显示选中状态
        val index = if (volumeViewModel.isMaxVolume())
            currentLoudnessProgress + 100 else volumeViewModel.getVolumeIndexProgress(volumeViewModel.getCurrentVolume())
        refreshLoudnessBtStatus(index)
        //动态申请权限
        requestAudioPermission()
        setNotifyClickListener()
    }

    private fun setSeekBarView() {
        val thumb = if (ThemeHelper.getCurrentThemeType() == ThemeHelper.THEME_STYLE_ONE) {
            R.drawable.ic_mareen_seekbar_ball
        } else {
            R.drawable.ic_home_seek_ball
        }
        binding.homeSeekBar.thumb = ContextCompat.getDrawable(requireContext(), thumb)
    }

    private fun initLoudness() {
        //先检查原tag，如果有值的老用户，先转换成%存储
        val originProgress = SPUtil.getInt(K_LOUDNESS_ENHANCER, 0)
        if (originProgress != 0) {
            SPUtil.putInt(K_LOUDNESS_ENHANCER, 0)
            val progress = AnalogRotationView.getDegChangeProgress(originProgress)
            SPUtil.putInt(K_LOUDNESS_PROGRESS, progress)
        }

        currentLoudnessProgress = SPUtil.getInt(K_LOUDNESS_PROGRESS, 0)
        binding.homeAnalogView.refreshProgress(currentLoudnessProgress)
        // Observed with the fragment as owner, so the dialog can only open while this fragment is
        // at least started.
        viewModel.showLoudnessConflictLivedata.observe(this, {
            showLoudnessConflictDialog()
        })
        binding.homeAnalogView.setOnProcessChanged(onProcessChanged)
        // Runs when the user operates the knob and receives its degree value, which is handed to
        // the dialog helper.
        binding.homeAnalogView.setOperateListener { deg ->
            DialogManagerHelper.handleOperateLoudnessDialog(deg, requireActivity() as BaseActivity)
            EventStatisticHelper.operateLoudnessView()
            viewModel.sendLoudnessProgressChange(currentLoudnessProgress.toString() + "%")
            //系统音量为最小值时，提示系统已静音
            val currentVolume = volumeViewModel.getCurrentVolume()
            // A knob change does nothing audible while the system volume is at its minimum, so the
            // user is told the system is muted, when the view model allows it.
            if (currentVolume.equals(volumeViewModel.getMinVolume())) {
                if (viewModel.isAllowShowSystemMuteDialog) {
                    showSystemMuteDialog()
                }
            }
        }
        viewModel.sendLoudnessProgressChange(currentLoudnessProgress.toString() + "%")
        // A saved boost of 0 leaves the indicator hidden and sends no gain, so the service is not
        // refreshed on start.
        if (currentLoudnessProgress != 0) {
            //进页面显示 +？%
            setTopIncreaseProgress(currentLoudnessProgress)
            //同步数值
            viewModel.setTargetGain(binding.homeAnalogView.progress2Deg(currentLoudnessProgress))
        }
    }

    /**
     * Called by the knob with both its degree and its percentage; the degree drives the gain and
     * the percentage drives the text and the preset selection.
     */
    private val onProcessChanged = object :Function2<Int, Int, Unit> {
        override fun invoke(deg: Int, process: Int) {
            currentLoudnessProgress = process
            //同步数值
            viewModel.setTargetGain(deg)
            //音量内增加 +？
            setTopIncreaseProgress(process)
            // Boost presets only make sense at full system volume, so only then does the grid
            // follow the knob, for example 50 selecting the 150 item.
            if (volumeViewModel.isMaxVolume()) {
                refreshLoudnessBtStatus(currentLoudnessProgress + 100)
            }
        }

    }

    private fun initLoudnessRv() {
        // Four columns, so the preset items from generateLoudnessList fill rows of four.
        binding.homeRecyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
        viewModel.generateLoudnessList().let {
            loudnessAdapter.submitList(it)
        }
        binding.homeRecyclerview.adapter = loudnessAdapter
        loudnessAdapter.setOnItemClickListener { _, _, loudnessData ->
            setItemClick(loudnessData, "home_item_list")
        }
    }

    /**
     * 设置列表点击的逻辑
     */
    private fun setItemClick(loudnessData: LoudnessData, from: String) {
        // Shared by grid taps and notification actions; from names the source for the statistics
        // event.
        EventStatisticHelper.clickVolumeEvent(loudnessData.progress, from)
        //记录上次被选中的item
        val lastCheckedLoudnessData = loudnessAdapter.currentList.firstOrNull { it.isSelect }.let {
            it?.let { data -> LoudnessData(data.progress, data.isSelect) }
        }
        //将原来的被选中的item状态重置
        for (item in loudnessAdapter.currentList) {
            item.isSelect = false
        }
        //设置当前点击的item状态，选中或者不选中
        loudnessData.isSelect = !loudnessData.isSelect
        // A value of 100 or less is a system volume percentage: 50 sets the stream to 50 percent
        // and the knob back to 0.
        if (loudnessData.progress <= 100) {
            volumeViewModel.setStreamVolumeProgress(loudnessData.progress)
            setVolumeProgress()
            //如果设置音量不超过系统音量，则响度旋钮归零
            binding.homeAnalogView.refreshProgress(0)
        } else {
            //超过系统音量的加强选项，最大加强首次需确认
            if (loudnessData.isSelect) {
                // Only the 200 preset needs confirmation, and only until the warning has been
                // accepted once; 125 and 150 apply at once.
                if (isSetMaxVolumeIgnore || loudnessData.progress != 200) {
                    setOverSystemVolume(loudnessData)
                } else {
                    // Stays unselected until the dialog's confirm button selects it.
                    loudnessData.isSelect = false
                    showMaxVolumeTipsDialog(loudnessData, lastCheckedLoudnessData)
                }
            }
        }
        viewModel.sendLoudnessProgressChange(currentLoudnessProgress.toString() + "%")
        //更新 ui
        loudnessAdapter.notifyDataSetChanged()
    }

    /*
    初始化系统音量
     */
    private fun initSystemVolume() {
        //初始化音量的数值
        setVolumeProgress()
        volumeBroadcastReceiver = VolumeBroadcastReceiver.registerVolumeReceiver(requireActivity())
        // launchWhenResumed delays starting the volume stream until the fragment is first resumed.
        lifecycleScope.launchWhenResumed {
            volumeViewModel.requestVolumeChangeLiveData(volumeBroadcastReceiver)
        }
        volumeViewModel.volumeChangeLiveData.observe(this,
        {
            // Skipped once after setOverSystemVolume so that its volume change does not replace
            // the boost preset with a plain volume item.
            if (isHandleSystemVolumeBroadcast) {
                setVolumeProgress()
                // Selects the preset equal to the new volume percentage, or clears the selection
                // when no preset matches.
                refreshLoudnessBtStatus(volumeViewModel.getVolumeIndexProgress(volumeViewModel.getCurrentVolume()))
            }
            isHandleSystemVolumeBroadcast = true
        })
        binding.homeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Writes made by setVolumeProgress are ignored here; other changes, including the
                // 100 set in setOverSystemVolume, are applied to the system volume.
                if (isSystemVolumeSetting) return
                volumeViewModel.setStreamVolumeProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun setNotifyClickListener() {
        notificationViewModel.onVolumeClickLiveData.observe(this, {
            it?.let {
                when(it){
                    SpeakerService.ACTION_SOUND_MUTE -> {
                        // The first list item is used as the mute preset; first() throws if the
                        // list is empty.
                        val first = loudnessAdapter.currentList.first()
                        first.isSelect = true
                        setItemClick(first, "notification_mute")
                    }
                    SpeakerService.ACTION_SOUND_SECOND -> {
                        // Items are found by their progress value, so if no preset has 125 (or
                        // 150, 200 below) the action does nothing but redraw.
                        loudnessAdapter.currentList.firstOrNull { it.progress == 125 }?.let {
                            it.isSelect = true
                            setItemClick(it, "notification_second")
                        }
                    }
                    SpeakerService.ACTION_SOUND_THIRD -> {
                        loudnessAdapter.currentList.firstOrNull { it.progress == 150 }?.let {
                            it.isSelect = true
                            setItemClick(it, "notification_third")
                        }
                    }
                    SpeakerService.ACTION_SOUND_MAX -> {
                        loudnessAdapter.currentList.firstOrNull { it.progress == 200 }?.let {
                            it.isSelect = true
                            setItemClick(it, "notification_max")
                        }
                    }
                }
            }
            loudnessAdapter.notifyDataSetChanged()
        })
    }

    private fun setVolumeProgress() {
        // The flag stays true only across the seek bar write below, which keeps the listener from
        // echoing the value back.
        isSystemVolumeSetting = true
        binding.homeSeekBar.progress = volumeViewModel.getVolumeIndexProgress(volumeViewModel.getCurrentVolume())
        // The icon depends on the raw volume index, so only an index of exactly 0 shows the mute
        // image.
        if (volumeViewModel.getCurrentVolume() == 0) {
            binding.homeVolumeView.setImageResource(R.drawable.ic_volume_mute)
        }else {
            binding.homeVolumeView.setImageResource(R.drawable.ic_volume_normal)
        }
        isSystemVolumeSetting = false
    }

    private fun setTopIncreaseProgress(process: Int) {
        binding.homeIncrease.visibility = View.VISIBLE
        binding.homeIncrease.text = "+$process%"
        // Debounce: each call cancels the pending task, so dragging through 10, 20 and 30 within
        // 500 ms sends only 30 to the service.
        handle.removeCallbacksAndMessages(null)
        handle.postDelayed({
            // 隐藏增幅提示，并通知服务按当前增幅刷新
            binding.homeIncrease.visibility = View.INVISIBLE
            // Reached only 500 ms after the last change, when the indicator hides and the service
            // refreshes with that boost value.
            SpeakerService.start(requireContext(), SpeakerService.ACTION_REFRESH, voiceEnhance = process)
        }, 500)
    }

    /**
     * position is a preset value: a match becomes the only selected item, and no match clears any
     * selection, redrawing only if something was selected.
     */
    private fun refreshLoudnessBtStatus(position: Int) {
        loudnessAdapter.currentList.firstOrNull { it.progress == position }?.let {
            loudnessAdapter.currentList.forEach { loudness ->
                loudness.isSelect = false
            }
            it.isSelect = true
            loudnessAdapter.notifyDataSetChanged()
        } ?: run {
            loudnessAdapter.currentList.firstOrNull { it.isSelect }?.let {
                loudnessAdapter.currentList.forEach { loudness ->
                    loudness.isSelect = false
                }
                loudnessAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setOverSystemVolume(loudnessData: LoudnessData) {
        // The system volume change caused just below would otherwise reach the volume observer.
        // The observer would then select the plain volume item and drop the boost item. The
        // observer skips one callback and sets this flag back to true. At full volume nothing
        // changes and no callback comes, so none is skipped.
        isHandleSystemVolumeBroadcast = volumeViewModel.isMaxVolume()
        // Refreshes the icon and seek bar from the current volume; isSystemVolumeSetting is false
        // again before the next line, so setting 100 there reaches the listener.
        setVolumeProgress() //设置为系统最大下的进度条
        binding.homeSeekBar.progress = 100 // 因为系统音量最大，进度条置于100
        // The knob holds only the part above system volume, so the 150 preset gives a boost of 50.
        binding.homeAnalogView.refreshProgress(loudnessData.progress - 100)
    }

    private fun showLoudnessConflictDialog() {
        if (isShowConflictDialog) return
        isShowConflictDialog = true
        var dialogConfig = DialogConfig(content = getString(R.string.loudness_error_tips), title = getString(R.string.find_conflict), firstBtContent = getString(R.string.restart_app))
        val bottomShowDialog = BottomShowDialog.newInstance(dialogConfig)
        bottomShowDialog.show(requireActivity().supportFragmentManager, "conflict_dialog")
        bottomShowDialog.setOnFirstBtClickListener {
            isShowConflictDialog = false
            // Restarting the app is the only action offered for the conflict.
            reStartHelper.reStart()
        }
        bottomShowDialog.setOnCancelListener {
            isShowConflictDialog = false
        }
    }

    private fun showSystemMuteDialog() {
        var dialogConfig = DialogConfig(content = getString(R.string.system_volume_mute_tips), title = getString(R.string.tips), firstBtContent = getString(com.superlab.replaylib.R.string.dialog_confirm))
        val bottomShowDialog = BottomShowDialog.newInstance(dialogConfig)
        bottomShowDialog.show(requireActivity().supportFragmentManager, "mute_dialog")
    }

    private fun showMaxVolumeTipsDialog(loudnessData: LoudnessData, lastCheckedLoudnessData: LoudnessData? = null) {
        val dialogConfig = DialogConfig(content = getString(R.string.volume_max_warming_content), title = getString(R.string.warming),
            firstBtContent = getString(com.superlab.replaylib.R.string.dialog_confirm), secondBtContent = getString(R.string.cancel))
        val bottomShowDialog = BottomShowDialog.newInstance(dialogConfig)
        bottomShowDialog.show(requireActivity().supportFragmentManager, "max_dialog")
        //点击确认后忽略弹窗，且选中最大加强
        bottomShowDialog.setOnFirstBtClickListener {
            // After this the 200 preset no longer asks for confirmation while this fragment lives.
            isSetMaxVolumeIgnore = true
            loudnessData.isSelect = true
            setOverSystemVolume(loudnessData)
            // Redraws only the last position in the list.
            loudnessAdapter.notifyItemChanged(loudnessAdapter.currentList.size - 1) // 更新最大加强
        }
        //点击取消后将原来的选项重新选中
        bottomShowDialog.setOnSecondBtClickListener {
            // Reselects the item copied in setItemClick; if nothing was selected before, every
            // item stays cleared.
            for (loudness in loudnessAdapter.currentList) {
                if (lastCheckedLoudnessData?.progress == loudness.progress) {
                    loudness.isSelect = lastCheckedLoudnessData.isSelect
                }
            }
            loudnessAdapter.notifyDataSetChanged()
        }
    }

    private fun requestAudioPermission() {
        // Observers are added before any permission request, so a later grant can start the
        // visualizer through loadVisualizeLiveData.
        recordAudioViewModel.loadVisualizeLiveData.observe(this, {
            generateVisualizer()
        })
        recordAudioViewModel.closeVisualizeViewLiveData.observe(this, {
            binding.ledViewGroupLeft.visibility = View.GONE
            binding.ledViewGroupRight.visibility = View.GONE
            binding.simpleVisualizeLeft.visibility = View.GONE
            binding.simpleVisualizeRight.visibility = View.GONE
        })
        // With RECORD_AUDIO already granted the visualizer starts at once; otherwise the view
        // model requests it.
        if (!PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            recordAudioViewModel.requestPermission()
        } else {
            generateVisualizer()
        }
    }

    private fun generateVisualizer() {
        val themeType = ThemeHelper.getCurrentThemeType()
        // THEME_STYLE_ONE uses the simple views and other themes use the LED groups, with the
        // other pair hidden.
        if (themeType == ThemeHelper.THEME_STYLE_ONE) {
            binding.ledViewGroupLeft.visibility = View.GONE
            binding.ledViewGroupRight.visibility = View.GONE
        } else {
            binding.ledViewGroupLeft.visibility = View.VISIBLE
            binding.ledViewGroupRight.visibility = View.VISIBLE
            binding.simpleVisualizeLeft.visibility = View.GONE
            binding.simpleVisualizeRight.visibility = View.GONE
        }
        VisualizerHelper.setAudioSessionId(0)
        VisualizerHelper.setVisualCount(SingleVisualizeView.MAX_COUNT)
        visualizeViewModel.visualizeChangeLiveData.observe(this, {
            // Fewer than 10 distinct non-zero values counts as silence and hides the bars; an
            // all-zero frame counts 0.
            val distinctNonZeroCount = it.filter { value -> value != 0F }.toSet().size
            if (distinctNonZeroCount < 10) {
                // Only THEME_STYLE_TWO toggles the LED views; every other theme toggles the simple
                // views.
                if (themeType == ThemeHelper.THEME_STYLE_TWO) {
                    if (binding.ledViewLeft.visibility == View.VISIBLE) {
                        binding.ledViewLeft.visibility = View.GONE
                        binding.ledViewRight.visibility = View.GONE
                    }
                } else {
                    if (binding.simpleVisualizeLeft.visibility == View.VISIBLE) {
                        binding.simpleVisualizeLeft.visibility = View.GONE
                        binding.simpleVisualizeRight.visibility = View.GONE
                    }
                }
            } else {
                if (themeType == ThemeHelper.THEME_STYLE_TWO) {
                    if (binding.ledViewLeft.visibility == View.GONE) {
                        binding.ledViewLeft.visibility = View.VISIBLE
                        binding.ledViewRight.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.simpleVisualizeLeft.visibility == View.GONE) {
                        binding.simpleVisualizeLeft.visibility = View.VISIBLE
                        binding.simpleVisualizeRight.visibility = View.VISIBLE
                    }
                }
            }
            // Mutates the received list, putting a random value in slot 1 whenever the list has
            // more than two entries.
            if (it.size > 2) {
                it[1] = Random.nextFloat()
            }
            if (themeType == ThemeHelper.THEME_STYLE_ONE) {
                // The same data goes to both sides, with 1 and 2 passed as the second argument.
                binding.simpleVisualizeLeft.setData(it, 1)
                binding.simpleVisualizeRight.setData(it, 2)
            } else {
                binding.ledViewLeft.setData(it, 1)
                binding.ledViewRight.setData(it, 2)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        // Runs on every resume, so a conflict found while the user was away can raise the conflict
        // dialog on return.
        viewModel.checkLoudnessEnable()
    }

    override fun onPause() {
        super.onPause()
        // 保存当前的响度
        SPUtil.putInt(K_LOUDNESS_PROGRESS, currentLoudnessProgress)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending debounce task so its requireContext call cannot run after the fragment
        // is destroyed.
        handle.removeCallbacksAndMessages(null)
        // Pairs with the registration in initSystemVolume on the same activity.
        requireActivity().unregisterReceiver(volumeBroadcastReceiver)
    }
}
