/*
 * Drives the equalizer screen: five band bars, a bass-boost dial, a reverb dial and an enable
 * switch, all backed by three view models. Bar moves and preset picks both end in
 * setEqualizerProcess, which redraws the bars from one array and pushes each band level to the
 * activity-scoped EqualizerViewModel. Presets arrive through a local broadcast receiver; the
 * enable switch gates touch on every control. The fragment keeps the selected key plus two 5-slot
 * arrays: the values shown on the bars and the last user-made custom values.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorvirix.common.ext.showToast

import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.databinding.EqualizerFragmentLayoutBinding
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger
import norlalio.newappy.media.bassbooster.plus.receiver.LocalEqSelectReceiver
import norlalio.newappy.media.bassbooster.plus.service.SpeakerService
import norlalio.newappy.media.bassbooster.plus.ui.activity.EqSelectActivity
import norlalio.newappy.media.bassbooster.plus.view.SeekBarView
import norlalio.newappy.media.bassbooster.plus.viewmodel.BassBoostViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.EqualizerViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.ReverbViewModel

class EqualizerFragment :
    BaseViewBindFragment<EqualizerFragmentLayoutBinding>(R.layout.equalizer_fragment_layout),
    View.OnClickListener {

    companion object {
        /**
         * Request code passed with the preset-picker intent in showEqDialog.
         */
        private const val K_REQUEST_EQ_CODE = 1002

        fun newInstance(): EqualizerFragment {
            return EqualizerFragment()
        }
    }

    private val scrollView: NestedScrollView by lazy { binding.homeScrollView }

    private val equalizerTypeTv: TextView by lazy { binding.homeEqualizerType }

    private lateinit var viewModel: EqualizerViewModel
    private lateinit var bassBoostViewModel: BassBoostViewModel
    private lateinit var reverbViewModel: ReverbViewModel
    private var equalizerEnable = false
    private var currentSelectKey = EqDataManger.DEFAULT_EQ_CUSTOM
    /**
     * Values currently drawn on the bars, one per band; setEqualizerProcess reads it whenever the
     * custom key is active.
     */
    private var currentCustomEqArray = IntArray(5)
    /**
     * Last values the user set by hand, kept so that picking custom again restores them after a
     * preset.
     */
    private var lastCustomEqData = IntArray(5)

    private val allSeekBarViews = mutableListOf<SeekBarView>()

    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(SpeakerApp.getInstance())
    }
    private val localEqSelectReceiver: LocalEqSelectReceiver by lazy { LocalEqSelectReceiver() }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Called by each SeekBarView with its band index, a level already scaled for the view model,
     * and the raw bar value.
     */
    private val onProcessChangeListener: (Short, Float, Int) -> Unit =
        { bandPosition, level, currentValue ->
            if (currentSelectKey != EqDataManger.DEFAULT_EQ_CUSTOM) {
                val rawTxt = resources.getString(EqDataManger.getKeyMapId(EqDataManger.DEFAULT_EQ_CUSTOM))
                equalizerTypeTv.text = rawTxt
                // While a preset is active, the first bar touch does not apply its value. The key
                // switches to custom and the bars are redrawn from the custom array, which holds
                // the preset's values since the pick.
                currentSelectKey = EqDataManger.DEFAULT_EQ_CUSTOM
                setEqualizerProcess(currentSelectKey)
                viewModel.sendEqualizerChange(requireContext(), rawTxt)
            } else {
                // In custom mode the move is applied at once and written to both arrays, so a
                // later return to custom shows it.
                viewModel.setBandLevel(bandPosition, level)
                currentCustomEqArray[bandPosition.toInt()] = currentValue
                lastCustomEqData[bandPosition.toInt()] = currentValue
            }
        }

    private val onEqItemClickListener: (String, String) -> Unit =
        { keyTxt: String, rawTxt: String ->
            EventStatisticHelper.selectEqType(keyTxt)

            equalizerTypeTv.text = rawTxt
            currentSelectKey = keyTxt
            currentCustomEqArray = if (currentSelectKey != EqDataManger.DEFAULT_EQ_CUSTOM) {
                // The preset is copied so that later bar edits, which write into
                // currentCustomEqArray, never alter the shared preset table.
                EqDataManger.eqMap[keyTxt]!!.copyOf()
            } else {
                // Picking custom brings back the hand-made values rather than the preset last
                // shown.
                lastCustomEqData
            }

            setEqualizerProcess(keyTxt)

            viewModel.sendEqualizerChange(requireContext(), rawTxt)
        }

    override fun initBinding(view: View): EqualizerFragmentLayoutBinding {
        return EqualizerFragmentLayoutBinding.bind(view)
    }

    override fun initView(view: View) {
        // Scoped to the activity, so other screens of the same activity see the same equalizer
        // state; the two effect models are scoped to this fragment.
        viewModel = ViewModelProvider(requireActivity())[EqualizerViewModel::class.java]
        bassBoostViewModel = ViewModelProvider(this)[BassBoostViewModel::class.java]
        reverbViewModel = ViewModelProvider(this)[ReverbViewModel::class.java]
        handleBassBoost()
        handleReverb()
        // Bars must exist before initEqualizer, whose observer redraws them and toggles their
        // touch mode through allSeekBarViews.
        initSeekBars()
        initEqualizer()
        initEqualizerDisable()
        equalizerTypeTv.setOnClickListener(this)
    }

    override fun initData() {
        // Keeps the switch in step when the view model reports a new enable state.
        viewModel.refreshEqEnableLiveData.observe(this) {
            binding.homeEqualizerSwitch.isChecked = it
        }
        initEqSelect()
    }

    private fun initEqSelect() {
        localBroadcastManager.registerReceiver(
            localEqSelectReceiver,
            LocalEqSelectReceiver.createIntentFilter()
        )
        // The listener is read when a selection broadcast arrives, so it only needs to be set
        // before the first pick.
        localEqSelectReceiver.onEqItemClickListener = onEqItemClickListener
    }

    private fun initEqualizerDisable() {
        // The listener always returns false, so scrolling keeps working; while disabled, it shows
        // the hint once per gesture, on the down event only.
        scrollView.setOnTouchListener { _, event ->
            if (!equalizerEnable) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    showToast(getString(R.string.please_open_equalizer_switch))
                }
                return@setOnTouchListener false
            }
            return@setOnTouchListener false
        }
    }

    private fun initEqualizer() {
        // Reads the enable flag after asking the view model to publish its data; the observer
        // below then fills key and arrays.
        viewModel.sendChangeLiveData()
        equalizerEnable = viewModel.currentEqualizerEnable

        // set default
        val customEq = EqDataManger.eqMap[EqDataManger.DEFAULT_EQ_CUSTOM]
        // Fallback values used until the live data delivers the stored state.
        customEq?.let {
            currentCustomEqArray = it.copyOf()
            lastCustomEqData = it.copyOf()
        }

        viewModel.currentEqualizerDataLiveData.observe(this) {
            currentSelectKey = it.first
            // Both arrays are copied so edits here do not write into the view model's data.
            currentCustomEqArray = it.second.copyOf()
            lastCustomEqData = it.third.copyOf()
            setDefaultEqData()
        }
    }

    private fun setDefaultEqData() {
        equalizerTypeTv.text = resources.getString(EqDataManger.getKeyMapId(currentSelectKey))
        // Posted, so it runs after the listener below is attached; if the checked state changes,
        // that listener runs too.
        binding.homeEqualizerSwitch.post {
            binding.homeEqualizerSwitch.isChecked = equalizerEnable
        }
        binding.equalizerLayout.setOnInterceptToucheEvent(!equalizerEnable)
        binding.homeEqualizerTypeLayout.setOnInterceptToucheEvent(!equalizerEnable)

        // Set again on each emission, replacing the previous listener.
        binding.homeEqualizerSwitch.setOnCheckedChangeListener { _, isEnable ->
            equalizerEnable = isEnable
            setViewEnable(isEnable)
            viewModel.setEqualizerEnable(isEnable)
            reverbViewModel.setEnable(isEnable)
            bassBoostViewModel.setEnable(isEnable)
            EventStatisticHelper.switchEqButton(isEnable)
            // Tells the service to refresh with the new flag after the three view models have been
            // updated.
            SpeakerService.start(requireContext(), SpeakerService.ACTION_REFRESH, isEnable)
            viewModel.sendEqualizerChange(
                requireContext(),
                resources.getString(EqDataManger.getKeyMapId(currentSelectKey))
            )
            if (equalizerEnable) {
                // Re-sends all five band levels on enable, since they may have been set while
                // effects were off.
                setEqualizerProcess(currentSelectKey)
            }
        }
        if (equalizerEnable.not()) {
            // Only the disabled case is pushed to the child views here; while enabled they keep
            // the touch state they already have.
            setViewEnable(equalizerEnable)
        }
    }

    private fun initSeekBars() {
        // Clearing first keeps the list matching the bars added below, where index i is band i.
        allSeekBarViews.clear()
        for (index in 0 until 5) {
            val seekBarView = SeekBarView(requireContext())
            seekBarView.onProcessChangeListener = onProcessChangeListener
            seekBarView.bottomText = viewModel.getSeekbarLabel(index)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Weight 1 on each of the five bars shares the row's spare width equally.
            layoutParams.weight = 1.0F
            seekBarView.layoutParams = layoutParams
            allSeekBarViews.add(seekBarView)
            binding.homeEqualizerView.addView(seekBarView)
        }
    }

    private fun showEqDialog() {
        startActivityForResult(EqSelectActivity.createIntent(requireActivity(), currentSelectKey), K_REQUEST_EQ_CODE)
    }

    private fun setEqualizerProcess(locationKey: String) {
        // Custom reads the live array; a preset reads the shared table. An unknown key returns
        // before anything changes.
        val equalizerData = if (locationKey == EqDataManger.DEFAULT_EQ_CUSTOM) {
            currentCustomEqArray
        } else {
            EqDataManger.eqMap[locationKey] ?: return
        }
        viewModel.currentSelectKey = locationKey
        viewModel.currentCustomEqArray = equalizerData
        for ((position, seekBarView) in allSeekBarViews.withIndex()) {
            // Stored values are offset by 15 for the bar and divided by 30 for the level: stored 0
            // gives bar 15 and level 0.5, stored 3 gives 18 and 0.6. The loop assumes the array
            // has at least as many entries as there are bars.
            val middleValue = equalizerData[position] + 15
            seekBarView.refresh(middleValue, "", position)
            viewModel.setBandLevel(position.toShort(), middleValue / 30F)
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.home_equalizer_type -> {
                showEqDialog()
                EventStatisticHelper.clickSelectEqType()
            }
        }
    }

    private fun handleBassBoost() {
        bassBoostViewModel.initBassBoost()
        bassBoostViewModel.progressLiveData.observe(this) {
            binding.bassBoostView.setCurrentProgress(it)
            binding.bassBoostTitle.text = "$it%"
        }
        // Shows the percentage while dragging and hides it 500 ms after the last change.
        binding.bassBoostView.onProgressListener = {
            binding.bassBoostTitle.text = binding.bassBoostView.getProgressText()
            bassBoostViewModel.setStrength(it)
            binding.bassBoostTitleLayout.visibility = View.VISIBLE
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                binding.bassBoostTitleLayout.visibility = View.INVISIBLE
            }, 500)
        }
    }

    private fun handleReverb() {
        reverbViewModel.initReverb()
        reverbViewModel.reverbProgressLivedata.observe(this) {
            binding.reverbTitle.text = "$it%"
            binding.reverbView.setCurrentProgress(it)
        }
        // Same show-then-hide pattern as bass boost, with the same shared handler.
        binding.reverbView.onProgressListener = {
            binding.reverbTitle.text = binding.reverbView.getProgressText()
            reverbViewModel.setPreset(it)
            binding.reverbTitleLayout.visibility = View.VISIBLE
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                binding.reverbTitleLayout.visibility = View.INVISIBLE
            }, 500)
        }
    }

    /**
     * Disables touch on every control and makes both layouts intercept touches while off.
     */
    private fun setViewEnable(isEnable: Boolean) {
        binding.reverbView.setTouchMode(isEnable)
        binding.bassBoostView.setTouchMode(isEnable)
        allSeekBarViews.forEach {
            it.setTouchMode(isEnable)
        }
        binding.equalizerLayout.setOnInterceptToucheEvent(!isEnable)
        binding.homeEqualizerTypeLayout.setOnInterceptToucheEvent(!isEnable)
    }

    override fun onResume() {
        super.onResume()
        // Reloads all three models each time the screen returns, before the user can interact.
        viewModel.refresh()
        bassBoostViewModel.refresh()
        reverbViewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Persists state on every pause, so values survive leaving the screen.
        viewModel.saveData()
        bassBoostViewModel.saveData()
        reverbViewModel.saveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending title-hide callback and unregisters the receiver registered in
        // initData.
        handler.removeCallbacksAndMessages(null)
        localBroadcastManager.unregisterReceiver(localEqSelectReceiver)
    }
}
