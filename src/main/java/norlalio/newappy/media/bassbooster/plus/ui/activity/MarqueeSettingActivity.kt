/*
 * Edits the edge-lighting border and shows the result live in a preview LED view, with seek bars,
 * shape pickers, a color list and a show/hide switch. On start, initView reads the saved
 * MarqueeViewManager.configData into each control and wires every seek bar to this activity, whose
 * onProgressChanged finds the moved bar and calls the matching ledView setter. onResume reapplies
 * the stored config, rebuilds the color list and attaches the audio visualizer callback. onPause
 * detaches the callback, copies ledView.configuration back to MarqueeViewManager and saves it on
 * the IO dispatcher. Going back may first show an interstitial ad when the view model reports ads
 * are enabled.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorAddData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeSettingColorAdapter
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityMarqueeSettingBinding
import norlalio.newappy.media.bassbooster.plus.helper.RecordAudioPermissionHelper
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.manager.CustomizeColorManager
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.view.PositionOperateView
import norlalio.newappy.media.bassbooster.plus.view.ScreenShape
import norlalio.newappy.media.bassbooster.plus.viewmodel.MarqueeSettingViewModel
import norlalio.newappy.media.bassbooster.plus.viewmodel.RecordAudioViewModel
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizeCallback
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizeMusicDance
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

@RuntimePermissions
class MarqueeSettingActivity : BaseViewBindActivity<ActivityMarqueeSettingBinding>(),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Resolved on first use rather than at construction, so it must not be read before the binding
     * is inflated; every use is in lifecycle callbacks or listeners that run after that.
     */
    private val ledView by lazy {
        binding.marqueeSettingLedView
    }

    /**
     * Holds the shape button that currently shows as selected, so a click on another shape can
     * clear it first; setScreenShape assigns it in every branch, so it is set before any shape
     * button can be clicked.
     */
    private lateinit var currentSelectImageView: View
    /**
     * Stays false until the view model's ad-config LiveData emits, so a back press before then
     * always takes the plain back path.
     */
    private var showAd = false

    private val marqueeSettingViewModel: MarqueeSettingViewModel by viewModels()
    private val recordAudioViewModel: RecordAudioViewModel by viewModels()
    private val recordAudioPermissionHelper: RecordAudioPermissionHelper by lazy { RecordAudioPermissionHelper() }

    /**
     * Feeds each FFT frame from the visualizer straight into the preview; it is registered in
     * onResume and removed in onPause, so the preview only dances while this page is in the
     * foreground.
     */
    private val visualizeCallback = object : VisualizeCallback {
        override fun onFftDataCapture(parseData: FloatArray) {
            VisualizeMusicDance.setMarqueeVisualize(ledView, parseData)
        }
    }

    override fun initBinding(): ActivityMarqueeSettingBinding {
        return ActivityMarqueeSettingBinding.inflate(layoutInflater)
    }

    /**
     * setScreenShape must run before the user can tap a shape button, because its branches are
     * what initialise currentSelectImageView; the slider setup methods each set max before
     * progress for the same reason of ordering.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        findViewById<PositionOperateView>(R.id.positionOperateView).setLedView(binding.marqueeSettingLedView)
        setTitleView()
        setBoundarySetting()
        setScreenShape()
        setHoleView()
        setWaterDropView()
        setBangsView()
        setMusicDance()
    }

    /**
     * The page is drawn full screen, so the status-bar inset is applied as a top margin to keep
     * the title bar below it.
     */
    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        val titleLayoutParam = binding.titleLayout.titleLayout.layoutParams
                as ConstraintLayout.LayoutParams
        titleLayoutParam.topMargin = systemWindowInsetTop
    }

    /**
     * Each true emission preloads the back-press ad, so it is ready by the time onBackPressed
     * checks AdManager.isLoaded.
     */
    override fun initData(savedInstanceState: Bundle?) {
        marqueeSettingViewModel.requestAdConfig()
        marqueeSettingViewModel.showAdLivedata.observe(this) {
            showAd = it
            if (showAd) {
                preloadAd()
            }
        }
    }


    /**
     * Runs only once RECORD_AUDIO is granted; checking the switch here does not re-enter the
     * switch listener, because that listener ignores changes that were not made by a press.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun checkRecordAudioPermission() {
        recordAudioViewModel.setVisualizeLiveData()
        // Nothing observes this page's view model, so the capture is made here, as the home tab does.
        VisualizerHelper.setAudioSessionId(0)
        binding.marqueeMusicDanceBt.isChecked = true
        VisualizeMusicDance.setMusicDanceEnable(true)
    }


    /**
     * The switch listener is attached before isChecked is set, so restoring the state can fire it;
     * it writes the same visibility, flag and overlay state as the lines below, so the result is
     * the same either way. Back goes through onBackPressed and so through the ad path.
     */
    private fun setTitleView() {
        binding.titleLayout.switchBt.setOnCheckedChangeListener { _, checked ->
            ledView.visibility = if (checked) View.VISIBLE else View.GONE
            MarqueeViewManager.isMarqueeViewShow = checked
            setPageEnable(checked)
        }
        binding.titleLayout.back.setOnClickListener {
            onBackPressed()
        }

        // On the very first visit the border is forced on and the flag saved as true whatever was
        // stored; on later visits the stored flag is used, e.g. a user who switched it off sees it
        // off.
        val checked = if (MarqueeViewManager.isFirstEnterMarqueeSetting) {
            MarqueeViewManager.setFirstEnterMarqueeSetting()
            MarqueeViewManager.isMarqueeViewShow = true
            true
        } else MarqueeViewManager.isMarqueeViewShow

        ledView.visibility = if (checked) View.VISIBLE else View.GONE
        binding.titleLayout.switchBt.isChecked = checked
        binding.titleLayout.centerTitle.text = this.getString(R.string.edge_lighting)
        setPageEnable(checked)
    }

    /**
     * When the border is switched off the overlay is shown on top of the settings; when on, it is
     * removed.
     */
    private fun setPageEnable(enable: Boolean) {
        if (!enable) {
            binding.settingOverLay.visibility = View.VISIBLE
        } else {
            binding.settingOverLay.visibility = View.GONE
        }
    }

    private fun setMusicDance() {
        // The initial state is set before the listener is attached, so restoring it triggers no
        // callback.
        binding.marqueeMusicDanceBt.isChecked = VisualizeMusicDance.isMusicDance
        binding.marqueeMusicDanceBt.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    if (PermissionUtils.hasSelfPermissions(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        VisualizeMusicDance.setMusicDanceEnable(true)
                    } else {
                        // The switch is turned back off until permission is granted; on grant,
                        // checkRecordAudioPermission turns it on, and on denial the empty lambda
                        // leaves it off.
                        binding.marqueeMusicDanceBt.isChecked = false
                        // 申请权限
                        recordAudioPermissionHelper.checkPermission(this, {
                            checkRecordAudioPermissionWithPermissionCheck()
                        }, {
                        })
                    }
                } else {
                    VisualizeMusicDance.setMusicDanceEnable(false)
                }
            }
        }
    }

    /**
     * Called from every onResume, so colors added or edited on another page appear when the user
     * returns; a new adapter is built each time.
     */
    private fun handleColorSelect() {
        val colorAdapter = MarqueeSettingColorAdapter()
        val colorAllList =
            CustomizeColorManager.getCustomizeColorList() as MutableList<MultiItemEntity>
        // toMutableList copies the list but not its items, so clearing isSelect through
        // colorAllList changes the same objects the adapter shows; the add entry is prepended only
        // to the copy, so adapter positions are one ahead of colorAllList indices.
        val colorList: MutableList<MultiItemEntity> = colorAllList.toMutableList()
        colorList.add(0, CustomizeColorManager.addListData)

        binding.marqueeColorSelectLayout.marqueeRv.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.marqueeColorSelectLayout.marqueeRv.adapter = colorAdapter
        colorAdapter.setList(colorList)
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.data[position]
            when (itemData) {
                is MarqueeColorAddData -> {
                    val intent = CustomizeColorActivity.createIntent(this, true)
                    startActivity(intent)
                }
                is MarqueeColorData -> {
                    // Tapping the already-selected color does nothing: no save and no redraw.
                    if (itemData.isSelect) return@setOnItemClickListener
                    // Keeps at most one color selected: all flags are cleared before the tapped
                    // one is set. Example: A selected, tap B; A becomes false, B true, the list is
                    // saved, the preview takes B's colors and the list is redrawn.
                    colorAllList.forEach {
                        if (it is MarqueeColorData) {
                            if (it.isSelect) {
                                it.isSelect = false
                            }
                        }
                    }
                    itemData.isSelect = true
                    CustomizeColorManager.saveLocal()
                    ledView.borderColors = itemData.colors
                    // A full redraw is used because two rows change, the old selection and the new
                    // one.
                    adapter.notifyDataSetChanged()
                }
                else -> {

                }
            }

        }

        // Tapping the color title opens the theme color editor; the list is rebuilt when this page
        // resumes.
        binding.marqueeColorSelectLayout.colorTitle.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ThemeColorEditActivity::class.java
                )
            )
        }
    }


    /**
     * Maximums come from dimension resources in pixels and progress from the stored float values,
     * truncated by toInt (e.g. 7.8f becomes 7). max is set before progress so a stored value above
     * the default maximum is not clamped first, and listeners are attached last so restoring
     * progress does not push values back into the preview.
     */
    private fun setBoundarySetting() {
        val maxSpeed = resources.getDimensionPixelSize(R.dimen.marquee_border_speed_max)
        val maxWidth = resources.getDimensionPixelSize(R.dimen.marquee_border_width_max)
        val maxTopRadius = resources.getDimensionPixelSize(R.dimen.marquee_border_top_screen_max)
        val maxBottomRadius =
            resources.getDimensionPixelSize(R.dimen.marquee_border_bottom_screen_max)
        val speed: Float = MarqueeViewManager.configData.borderSpeed
        val width: Float = MarqueeViewManager.configData.borderWidth
        val topRadius: Float = MarqueeViewManager.configData.screenTopRadius
        val bottomRadius: Float = MarqueeViewManager.configData.screenBottomRadius

        binding.boundarySettingLayout.boundarySettingSpeed.max = maxSpeed
        binding.boundarySettingLayout.boundarySettingWidth.max = maxWidth
        binding.boundarySettingLayout.boundarySettingTopRadius.max = maxTopRadius
        binding.boundarySettingLayout.boundarySettingBottomRadius.max = maxBottomRadius
        binding.boundarySettingLayout.boundarySettingSpeed.progress = speed.toInt()
        binding.boundarySettingLayout.boundarySettingWidth.progress = width.toInt()
        binding.boundarySettingLayout.boundarySettingTopRadius.progress = topRadius.toInt()
        binding.boundarySettingLayout.boundarySettingBottomRadius.progress = bottomRadius.toInt()
        binding.boundarySettingLayout.boundarySettingSpeed.setOnSeekBarChangeListener(this)
        binding.boundarySettingLayout.boundarySettingWidth.setOnSeekBarChangeListener(this)
        binding.boundarySettingLayout.boundarySettingTopRadius.setOnSeekBarChangeListener(this)
        binding.boundarySettingLayout.boundarySettingBottomRadius.setOnSeekBarChangeListener(this)
    }

    /**
     * Both hole variants select the same hole button plus the matching oval or circle sub-option;
     * any shape not matched by the first four branches selects the notch button.
     */
    private fun setScreenShape() {
        val shape: ScreenShape = MarqueeViewManager.configData.screenShape

        if (shape == ScreenShape.FULL) {
            binding.shapeSettingLayout.screenFull.isSelected = true
            currentSelectImageView = binding.shapeSettingLayout.screenFull
        } else if (shape == ScreenShape.WATER_DROP) {
            binding.shapeSettingLayout.screenWaterDrop.isSelected = true
            currentSelectImageView = binding.shapeSettingLayout.screenWaterDrop
        } else if (shape == ScreenShape.HOLE_OVAL) {
            binding.shapeSettingLayout.screenHole.isSelected = true
            binding.shapeSettingLayout.screenHoleSettingLayout.holeOvalShape.isSelected = true
            currentSelectImageView = binding.shapeSettingLayout.screenHole
        } else if (shape == ScreenShape.HOLE_CIRCLE) {
            binding.shapeSettingLayout.screenHole.isSelected = true
            binding.shapeSettingLayout.screenHoleSettingLayout.holeCircleShape.isSelected = true
            currentSelectImageView = binding.shapeSettingLayout.screenHole
        } else {
            binding.shapeSettingLayout.screenBangs.isSelected = true
            currentSelectImageView = binding.shapeSettingLayout.screenBangs
        }

        // Each shape button clears the previous selection, takes it over, then toggles itself.
        // Tapping the button that is already selected first sets it false and then toggles it back
        // to true, so it stays selected.
        binding.shapeSettingLayout.screenFull.setOnClickListener {
            currentSelectImageView.isSelected = false
            currentSelectImageView = it
            it.isSelected = !it.isSelected
            ledView.setScreenShape(ScreenShape.FULL)
            // Full screen needs no extra settings, so all three detail panels are hidden and no
            // scroll is done.
            binding.shapeSettingLayout.screenHoleSettingLayout.root.visibility = View.GONE
            binding.shapeSettingLayout.screenBangsSettingLayout.root.visibility = View.GONE
            binding.shapeSettingLayout.screenWaterDropSettingLayout.root.visibility = View.GONE
        }
        binding.shapeSettingLayout.screenWaterDrop.setOnClickListener {
            currentSelectImageView.isSelected = false
            currentSelectImageView = it
            it.isSelected = !it.isSelected
            ledView.setScreenShape(ScreenShape.WATER_DROP)
            // Only the water-drop panel is shown; the hole and notch panels are hidden so one
            // detail panel is visible at a time.
            if (it.isSelected) {
                binding.shapeSettingLayout.screenWaterDropSettingLayout.root.visibility =
                    View.VISIBLE
                binding.shapeSettingLayout.screenHoleSettingLayout.root.visibility = View.GONE
                binding.shapeSettingLayout.screenBangsSettingLayout.root.visibility = View.GONE
            }
            scroll2Bottom()

        }
        binding.shapeSettingLayout.screenHole.setOnClickListener {
            currentSelectImageView.isSelected = false
            currentSelectImageView = it
            it.isSelected = !it.isSelected
            // The hole button keeps the oval variant if the preview already uses it; from any
            // other shape it starts as a circle. For example, coming from FULL gives HOLE_CIRCLE
            // with the single size slider shown and the width and height sliders hidden.
            val shapeType = when (ledView.configuration.screenShape) {
                ScreenShape.HOLE_OVAL -> {
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeOvalShape.isSelected =
                        true
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.visibility =
                        View.GONE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSizeTitle.visibility =
                        View.GONE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.visibility =
                        View.VISIBLE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.visibility =
                        View.VISIBLE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidthTitle.visibility =
                        View.VISIBLE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeightTitle.visibility =
                        View.VISIBLE

                    ScreenShape.HOLE_OVAL
                }
                else -> {
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeCircleShape.isSelected =
                        true
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.visibility =
                        View.VISIBLE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSizeTitle.visibility =
                        View.VISIBLE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.visibility =
                        View.GONE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.visibility =
                        View.GONE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidthTitle.visibility =
                        View.GONE
                    binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeightTitle.visibility =
                        View.GONE
                    ScreenShape.HOLE_CIRCLE
                }
            }
            // The preview shape is set only after the variant is chosen, so it gets HOLE_OVAL or
            // HOLE_CIRCLE rather than a generic hole.
            ledView.setScreenShape(shapeType)

            if (it.isSelected) {
                binding.shapeSettingLayout.screenWaterDropSettingLayout.root.visibility = View.GONE
                binding.shapeSettingLayout.screenHoleSettingLayout.root.visibility = View.VISIBLE
                binding.shapeSettingLayout.screenBangsSettingLayout.root.visibility = View.GONE
            }

            scroll2Bottom()

        }
        binding.shapeSettingLayout.screenBangs.setOnClickListener {
            currentSelectImageView.isSelected = false
            currentSelectImageView = it
            it.isSelected = !it.isSelected
            ledView.setScreenShape(ScreenShape.BANGS)
            // Shows only the notch panel among the three detail panels before scrolling down to
            // it.
            if (it.isSelected) {
                binding.shapeSettingLayout.screenWaterDropSettingLayout.root.visibility = View.GONE
                binding.shapeSettingLayout.screenHoleSettingLayout.root.visibility = View.GONE
                binding.shapeSettingLayout.screenBangsSettingLayout.root.visibility = View.VISIBLE
            }
            scroll2Bottom()
        }
    }

    /**
     * The scroll is posted so it runs after the visibility changes above have been laid out;
     * scrolling at once would stop short of a panel that was just made visible.
     */
    private fun scroll2Bottom() {
        binding.rootView.apply {
            post {
                fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * Circle and oval are exclusive sub-options: the tapped one is selected and the other cleared;
     * circle shows one size slider, oval shows the width and height sliders instead.
     */
    private fun setHoleView() {

        binding.shapeSettingLayout.screenHoleSettingLayout.holeCircleShape.setOnClickListener {
            it.isSelected = true
            binding.shapeSettingLayout.screenHoleSettingLayout.holeOvalShape.isSelected = false
            ledView.setScreenShape(ScreenShape.HOLE_CIRCLE)
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.visibility =
                View.VISIBLE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSizeTitle.visibility =
                View.VISIBLE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.visibility =
                View.GONE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.visibility =
                View.GONE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidthTitle.visibility =
                View.GONE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeightTitle.visibility =
                View.GONE
        }
        binding.shapeSettingLayout.screenHoleSettingLayout.holeOvalShape.setOnClickListener {
            it.isSelected = true
            binding.shapeSettingLayout.screenHoleSettingLayout.holeCircleShape.isSelected = false
            ledView.setScreenShape(ScreenShape.HOLE_OVAL)
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.visibility =
                View.GONE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSizeTitle.visibility =
                View.GONE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.visibility =
                View.VISIBLE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.visibility =
                View.VISIBLE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidthTitle.visibility =
                View.VISIBLE
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeightTitle.visibility =
                View.VISIBLE
        }

        // Same pattern as the border sliders: maximums from pixel dimensions, progress from stored
        // floats truncated to Int, listeners attached last.
        val maxCircleRadius = resources.getDimensionPixelSize(R.dimen.marquee_size_hole_max)
        val maxHoleWidth = resources.getDimensionPixelSize(R.dimen.marquee_width_hole_max)
        val maxHoleHeight =
            resources.getDimensionPixelSize(R.dimen.marquee_bottom_height_hole_max)
        val circleRadius: Float = MarqueeViewManager.configData.holeCircleHoleRadius
        val holeWidth: Float = MarqueeViewManager.configData.holeWidth
        val holeHeight: Float = MarqueeViewManager.configData.holeHeight

        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.max = maxCircleRadius
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.max = maxHoleWidth
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.max = maxHoleHeight
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.progress =
            circleRadius.toInt()
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.progress =
            holeWidth.toInt()
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.progress =
            holeHeight.toInt()
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight.setOnSeekBarChangeListener(
            this
        )
    }

    /**
     * These sliders start from the bangs* config fields and later call the same ledView setters as
     * the notch sliders, so water drop and notch share width, height and both radii.
     */
    private fun setWaterDropView() {
        val maxWaterDropWidth =
            resources.getDimensionPixelSize(R.dimen.marquee_width_water_drop_max)
        val maxWaterDropHeight =
            resources.getDimensionPixelSize(R.dimen.marquee_height_water_drop_max)
        val maxTopRadius =
            resources.getDimensionPixelSize(R.dimen.marquee_top_radius_water_drop_max)
        val maxBottomRadius =
            resources.getDimensionPixelSize(R.dimen.marquee_bottom_radius_water_drop_max)
        val waterDropWidth: Float = MarqueeViewManager.configData.bangsWidth
        val waterDropHeight: Float = MarqueeViewManager.configData.bangsHeight
        val topRadius: Float = MarqueeViewManager.configData.bangsTopRadius
        val bottomRadius: Float = MarqueeViewManager.configData.bangsBottomRadius
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropHeight.max =
            maxWaterDropHeight
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropWidth.max =
            maxWaterDropWidth
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropTopRadius.max =
            maxTopRadius
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropBottomRadius.max =
            maxBottomRadius
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropHeight.progress =
            waterDropHeight.toInt()
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropWidth.progress =
            waterDropWidth.toInt()
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropTopRadius.progress =
            topRadius.toInt()
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropBottomRadius.progress =
            bottomRadius.toInt()
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropHeight.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropWidth.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropTopRadius.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropBottomRadius.setOnSeekBarChangeListener(
            this
        )
    }

    /**
     * The notch has one setting the water drop lacks, a separate bottom width; its other four
     * sliders drive the setters shared with the water drop.
     */
    private fun setBangsView() {
        val maxTopWidth = resources.getDimensionPixelSize(R.dimen.marquee_top_width_notch_max)
        val maxBottomWidth =
            resources.getDimensionPixelSize(R.dimen.marquee_bottom_width_notch_max)
        val maxNotchHeight =
            resources.getDimensionPixelSize(R.dimen.marquee_height_notch_max)
        val maxNotchTopRadius =
            resources.getDimensionPixelSize(R.dimen.marquee_top_radius_notch_max)
        val maxNotchBottomRadius =
            resources.getDimensionPixelSize(R.dimen.marquee_bottom_radius_notch_max)

        val notchTopWidth: Float = MarqueeViewManager.configData.bangsWidth
        val notchBottomWidth: Float = MarqueeViewManager.configData.bangsBottomWidth
        val notchHeight: Float = MarqueeViewManager.configData.bangsHeight
        val notchTopRadius: Float = MarqueeViewManager.configData.bangsTopRadius
        val notchBottomRadius: Float = MarqueeViewManager.configData.bangsBottomRadius

        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopWidth.max = maxTopWidth
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomWidth.max =
            maxBottomWidth
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsHeight.max = maxNotchHeight
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopRadius.max =
            maxNotchTopRadius
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomRadius.max =
            maxNotchBottomRadius

        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopWidth.progress =
            notchTopWidth.toInt()
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomWidth.progress =
            notchBottomWidth.toInt()
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsHeight.progress =
            notchHeight.toInt()
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopRadius.progress =
            notchTopRadius.toInt()
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomRadius.progress =
            notchBottomRadius.toInt()

        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopWidth.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomWidth.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsHeight.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopRadius.setOnSeekBarChangeListener(
            this
        )
        binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomRadius.setOnSeekBarChangeListener(
            this
        )
    }

    /**
     * One listener serves every seek bar; the when compares the bar against each bound view and
     * passes the raw progress, in the same pixel scale as its maximum, to the preview. fromUser is
     * not checked, so programmatic progress changes also reach the preview, and bars not listed
     * are ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return
        when (seekBar) {
            binding.boundarySettingLayout.boundarySettingSpeed -> {
                binding.marqueeSettingLedView.setBorderSpeed(progress)
            }
            binding.boundarySettingLayout.boundarySettingWidth -> {
                binding.marqueeSettingLedView.setBorderWidth(progress)
            }
            binding.boundarySettingLayout.boundarySettingTopRadius -> {
                binding.marqueeSettingLedView.setScreenTopRadius(progress)
            }
            binding.boundarySettingLayout.boundarySettingBottomRadius -> {
                binding.marqueeSettingLedView.setScreenBottomRadius(progress)
            }
            binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropHeight -> {
                ledView.setHeightWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropWidth -> {
                ledView.setWidthWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropTopRadius -> {
                ledView.setTopRadiusWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenWaterDropSettingLayout.waterDropBottomRadius -> {
                ledView.setBottomRadiusWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingSize -> {
                ledView.setHoleCircleRadius(progress)
            }
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingWidth -> {
                ledView.setHoleWidth(progress)
            }
            binding.shapeSettingLayout.screenHoleSettingLayout.holeSettingHeight -> {
                ledView.setHoleHeight(progress)
            }
            binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopWidth -> {
                // The notch sliders log each change at error level under a fixed tag before
                // updating the preview.
                Log.e("刘海", "bangsTopWidth: $progress ")
                ledView.setWidthWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomWidth -> {
                Log.e("刘海", "bangsBottomWidth: $progress ")
                ledView.setBangsBottomWidthSetting(progress)
            }
            binding.shapeSettingLayout.screenBangsSettingLayout.bangsHeight -> {
                Log.e("刘海", "bangsHeight: $progress ")
                ledView.setHeightWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenBangsSettingLayout.bangsTopRadius -> {
                Log.e("刘海", "bangsTopRadius: $progress ")
                ledView.setTopRadiusWaterDropAndBangs(progress)
            }
            binding.shapeSettingLayout.screenBangsSettingLayout.bangsBottomRadius -> {
                Log.e("刘海", "bangsBottomRadius: $progress ")
                ledView.setBottomRadiusWaterDropAndBangs(progress)
            }
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; only progress changes are handled.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    companion object {
        private const val REQUEST_COLOR_EDIT = 1005
    }


    /**
     * Uses the same placement id that onBackPressed checks.
     */
    private fun preloadAd() {
        AdManager.preloadAd(ConfigConstant.PID_MARQUEE_BACK, this)
    }

    /**
     * The ad is shown only when the view model enabled ads, AdManager reports the placement as
     * always-on and an ad is loaded; otherwise back behaves normally. With an ad, the page is not
     * finished until the ad closes or fails to show, and both paths release the placement before
     * finishing.
     */
    override fun onBackPressed() {
        if (showAd && AdManager.isAdAlways(ConfigConstant.PID_MARQUEE_BACK) && AdManager.isLoaded(
                ConfigConstant.PID_MARQUEE_BACK
            )
        ) {
            // The callback is registered before show so the close, failure and success events of
            // this showing are caught; a successful show records today's display through the view
            // model.
            MediationAds.setCallback(ConfigConstant.PID_MARQUEE_BACK, object : SimpleCallback() {

                override fun onClosed(isExit: Boolean) {
                    super.onClosed(isExit)
                    MediationAds.release(ConfigConstant.PID_MARQUEE_BACK)
                    finish()
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    marqueeSettingViewModel.setTodayShowHistory()
                }


                override fun onShowFailure(errorMsg: String?) {
                    super.onShowFailure(errorMsg)
                    MediationAds.release(ConfigConstant.PID_MARQUEE_BACK)
                    finish()
                }

            })
            MediationAds.show(ConfigConstant.PID_MARQUEE_BACK, this, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The stored config is reapplied only while the border is shown; the color list is rebuilt so
     * changes made on other pages appear, and the visualizer callback is attached for this page.
     */
    override fun onResume() {
        super.onResume()
        if (MarqueeViewManager.isMarqueeViewShow) {
            ledView.setConfiguration(MarqueeViewManager.configData)
        }
        handleColorSelect()
        VisualizerHelper.setVisualizeCallback(visualizeCallback)
    }

    /**
     * The callback is removed first so no FFT frame reaches the preview while paused; the
     * preview's configuration is then copied into MarqueeViewManager and written out on the IO
     * dispatcher to keep the save off the main thread.
     */
    override fun onPause() {
        super.onPause()
        VisualizerHelper.removeVisualizeCallback()
        MarqueeViewManager.currentConfigData = ledView.configuration
        lifecycleScope.launch(Dispatchers.IO) {
            MarqueeViewManager.saveConfigData()
        }
    }

    /**
     * Passes the result to PermissionsDispatcher's two-argument handler, which calls
     * checkRecordAudioPermission when RECORD_AUDIO was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
