/*
 * Robolectric tests with native graphics of theme switching and the edge-light border. Switching
 * the theme recreates MainActivity with another background. Edge-light settings reach the LedView
 * and persist through SPUtil. Music dance follows Visualizer data once RECORD_AUDIO is granted.
 * Custom colour sets can be added, chosen and deleted, while the default sets are kept.
 * MarqueeViewManager and CustomizeColorManager cache their data in static fields, so newStart
 * clears them to force a reload from saved preferences; that is how the tests check what survives
 * a restart. Screens are written as PNGs under target/screens, and border pixels are read back
 * from drawn bitmaps.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.audiofx.Visualizer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvirix.common.utils.SPUtil
import java.io.File
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorAddData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorData
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.manager.CustomizeColorManager
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogColorPicker
import norlalio.newappy.media.bassbooster.plus.ui.fragment.SettingFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.openTab
import norlalio.newappy.media.bassbooster.plus.view.LedView
import norlalio.newappy.media.bassbooster.plus.view.LedViewConfigData
import norlalio.newappy.media.bassbooster.plus.view.ScreenShape
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizeMusicDance
import norlalio.newappy.media.bassbooster.plus.visualize.VisualizerHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowVisualizer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeAndEdgeLightTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ThemeHelper.setCurrentTheme(ThemeHelper.THEME_STYLE_ONE)
        // Removes the music dance callback and releases the visualizer it opened, then clears the
        // caches for the next test.
        VisualizerHelper.removeVisualizeCallback()
        VisualizerHelper.release()
        newStart()
    }

    /** Drops what the managers keep in memory, as a new process would. */
    private fun newStart() {
        // The target is null because the fields are static; the colour list is replaced by an
        // empty list rather than null.
        MarqueeViewManager::class.java.getDeclaredField("currentLedViewConfigData").apply { isAccessible = true }.set(null, null)
        CustomizeColorManager::class.java.getDeclaredField("dataList").apply { isAccessible = true }.set(null, mutableListOf<MarqueeColorData>())
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds, starts and resumes the activity, runs due looper tasks and returns the controller,
     * so a test can pause, resume or read the activity later.
     */
    private fun <T : Activity> start(type: Class<T>, intent: android.content.Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().also { idle() }

    /**
     * The row must be laid out, or the !! throws.
     */
    private fun item(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun png(view: View, name: String) {
        val bitmap = draw(view)
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Renders the view into an ARGB bitmap at its laid-out size; createBitmap throws if the view
     * has zero width or height.
     */
    private fun draw(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    private fun mainBackground(activity: Activity) =
        TypedValue().also { activity.theme.resolveAttribute(R.attr.main_bg_color, it, true) }.resourceId

    /** Opens the theme screen with [open], uses theme two there and goes back to main with the result. */
    private fun useThemeTwo(controller: ActivityController<MainActivity>, open: () -> Unit): MainActivity {
        val main = controller.get()
        open()
        // The theme screen is started for a result, so the request is read from the result starts.
        val request = shadowOf(main).nextStartedActivityForResult
        val themes = start(ThemeManagerActivity::class.java, request.intent).get()
        val b = themes.binding
        // The banner opens on the theme in use, so the switch reads using and is disabled until
        // page 1 is shown.
        assertEquals(app.getString(R.string.using), b.themeSwitch.text)
        assertFalse(b.themeSwitch.isEnabled)
        (b.themeBanner.getChildAt(0) as ViewPager2).currentItem = 1
        idle()
        assertTrue(b.themeSwitch.isEnabled)
        b.themeSwitch.performClick()
        assertEquals(app.getString(R.string.using), b.themeSwitch.text)
        // Back finishes the theme screen with RESULT_OK and THEME_STYLE_TWO under
        // THEME_RESULT_KEY.
        b.toolbarLayout.back.performClick()
        assertTrue(themes.isFinishing)
        val result = shadowOf(themes)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(ThemeHelper.THEME_STYLE_TWO, result.resultIntent.getStringExtra(ThemeManagerActivity.THEME_RESULT_KEY))

        // Handing that result to main recreates it, so the controller then holds a new instance,
        // and that instance is returned.
        shadowOf(main).receiveResult(request.intent, result.resultCode, result.resultIntent)
        idle()
        assertNotSame(main, controller.get())
        return controller.get()
    }

    @Test
    fun themeSwitchRecreatesMainInTheOtherTheme() {
        val controller = start(MainActivity::class.java, MainActivity.createIntent(app))
        val main = controller.get()
        assertEquals(R.drawable.bg_theme_01_main_bg, mainBackground(main))
        png(main.window.decorView, "theme_one_main")

        val recreated = useThemeTwo(controller) { main.binding.mainSkin.performClick() }
        assertEquals(R.drawable.bg_theme_02_main_bg, mainBackground(recreated))
        png(recreated.window.decorView, "theme_two_main")
    }

    @Test
    fun themeFromTheSettingsTabAlsoRecreatesMain() {
        val (controller, tab) = openTab<SettingFragment>(2)
        val recreated = useThemeTwo(controller) { tab.binding.settingTheme.performClick() }
        assertEquals(R.drawable.bg_theme_02_main_bg, mainBackground(recreated))
    }

    @Test
    fun edgeLightChangesAreOnTheViewAndSurviveANewStart() {
        val setting = start(MarqueeSettingActivity::class.java)
        var b = setting.get().binding
        // The edge light starts switched on, with its LED preview visible.
        assertTrue(b.titleLayout.switchBt.isChecked)
        assertEquals(View.VISIBLE, b.marqueeSettingLedView.visibility)
        // Sets width 40, the bangs shape with height 90 and colour row 2, which the assertions tie
        // to saved set index 1.
        b.boundarySettingLayout.boundarySettingWidth.progress = 40
        b.shapeSettingLayout.screenBangs.performClick()
        b.shapeSettingLayout.screenBangsSettingLayout.bangsHeight.progress = 90
        item(b.marqueeColorSelectLayout.marqueeRv, 2).performClick()
        idle()
        val colors = CustomizeColorManager.getCustomizeColorList()[1].colors
        var led = b.marqueeSettingLedView.configuration
        assertEquals(40f, led.borderWidth)
        assertEquals(ScreenShape.BANGS, led.screenShape)
        assertArrayEquals(colors, led.borderColors)
        png(setting.get().window.decorView, "edge_light_setting")
        // Pausing saves the config; the loop then waits up to 50 × 20 ms of real time until
        // config_data holds BANGS, before the caches are dropped.
        setting.pause()
        for (i in 0 until 50) if (SPUtil.getString("config_data", "").contains("BANGS")) break else Thread.sleep(20)

        // After the caches are cleared, a new setting screen must reload width 40, bangs height
        // 90, the bangs shape and the chosen set from what was saved.
        newStart()
        b = start(MarqueeSettingActivity::class.java).get().binding
        led = b.marqueeSettingLedView.configuration
        assertEquals(40, b.boundarySettingLayout.boundarySettingWidth.progress)
        assertEquals(90, b.shapeSettingLayout.screenBangsSettingLayout.bangsHeight.progress)
        assertTrue(b.shapeSettingLayout.screenBangs.isSelected)
        assertEquals(ScreenShape.BANGS, led.screenShape)
        assertArrayEquals(colors, led.borderColors)
        assertTrue(CustomizeColorManager.getCustomizeColorList()[1].isSelect)

        // Main's own edge-light view is shown with the same saved border width.
        val main = start(MainActivity::class.java, MainActivity.createIntent(app)).get()
        assertEquals(View.VISIBLE, main.binding.marqueeView.visibility)
        assertEquals(40f, main.binding.marqueeView.configuration.borderWidth)
        png(main.window.decorView, "edge_light_main")

        // Switching off hides the LED, shows the overlay and clears isMarqueeViewShow.
        b.titleLayout.switchBt.performClick()
        assertEquals(View.GONE, b.marqueeSettingLedView.visibility)
        assertEquals(View.VISIBLE, b.settingOverLay.visibility)
        assertFalse(MarqueeViewManager.isMarqueeViewShow)
    }

    @Test
    fun musicDanceFollowsTheAudioOnceRecordAudioIsGranted() {
        val setting = start(MarqueeSettingActivity::class.java).get()
        val dance = setting.binding.marqueeMusicDanceBt
        // The button is set pressed before the click, as a finger would leave it; the first click
        // leaves dance off and opens a conflict dialog whose first button asks for the permission.
        dance.isPressed = true
        dance.performClick()
        assertFalse(dance.isChecked)
        idle()
        (setting.supportFragmentManager.findFragmentByTag("conflict_dialog") as BottomShowDialog).binding.dialogFirstBt.performClick()
        // Robolectric does not answer permission requests itself, so the permission is granted on
        // the shadow app and the result is fed back by hand.
        val request = shadowOf(setting).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        setting.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(dance.isChecked && VisualizeMusicDance.isMusicDance)

        // The helper's private visualizer is reached by reflection, and its shadow gets a source
        // that fills every FFT byte with 20 and returns 0.
        val visualizer = VisualizerHelper::class.java.getDeclaredField("visualizer").apply { isAccessible = true }.get(VisualizerHelper)
        val shadow = Shadow.extract<ShadowVisualizer>(visualizer as Visualizer)
        shadow.setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getFft(bytes: ByteArray): Int = 0.also { bytes.fill(20) }
        })
        // After one capture, the border pixel half a border width from the left edge, halfway
        // down, must have an alpha from 100 to 250, so it is drawn but dimmer than fully opaque.
        shadow.triggerDataCapture()
        idle()
        val led = setting.binding.marqueeSettingLedView
        val alpha = Color.alpha(draw(led).getPixel((led.configuration.borderWidth / 2).toInt(), led.height / 2))
        assertTrue("dancing border is dimmer than full: $alpha", alpha in 100..250)
    }

    @Test
    fun colourSetAddedInCustomizeCanBeSelectedAndDeleted() {
        val edit = start(ThemeColorEditActivity::class.java)
        val rv = edit.get().binding.themeColorEditRv
        val adapter = edit.get().adapter
        // The edit list starts with the add row and two default sets, three items in all.
        assertTrue(adapter.data[0] is MarqueeColorAddData)
        assertEquals(3, adapter.itemCount)
        // Clicking the add row starts the customize screen, where red and blue are picked and
        // saved.
        item(rv, 0).performClick()

        addColourSet(shadowOf(edit.get()).nextStartedActivity, Color.RED, Color.BLUE)

        // Pausing and resuming reload the list, which then shows the new set as the fourth item.
        edit.pause().resume()
        idle()
        assertEquals(4, adapter.itemCount)
        val added = adapter.data[3] as MarqueeColorData
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), added.colors)
        // Selecting the new set marks it chosen and paints the edit screen's LED with its colours.
        item(rv, 3).performClick()
        assertTrue(added.isSelect)
        assertArrayEquals(added.colors, edit.get().binding.ledView.borderColors)

        idle()
        // Row 1 is selected before the long press on row 3; deleting row 3 leaves ids 1 and 2.
        item(rv, 1).performClick()
        idle()
        item(rv, 3).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.popupWindowDelete).performClick()
        idle()
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(1, 2), CustomizeColorManager.getCustomizeColorList().map { it.id })
    }

    /** Picks [colors] on the customize screen that [intent] opens, and saves them. */
    private fun addColourSet(intent: android.content.Intent, vararg colors: Int) {
        val customize = start(CustomizeColorActivity::class.java, intent).get()
        for (color in colors) {
            val list = customize.binding.customizeColorRv
            // The last row of the customize list opens the colour picker; on each pass one colour
            // is picked by HSV and confirmed.
            item(list, list.adapter!!.itemCount - 1).performClick()
            idle()
            val picker = customize.supportFragmentManager.findFragmentByTag("color_picker") as DialogColorPicker
            picker.binding.dialogColorPickerView.selectByHsvColor(color)
            picker.binding.dialogColorConfirm.performClick()
            idle()
        }
        // Saving finishes the customize screen.
        customize.binding.customizeSave.performClick()
        assertTrue(customize.isFinishing)
    }

    @Test
    fun aSetCanBeAddedWhenTheSavedSetsCannotBeRead() {
        // With unreadable saved sets, adding a set still works, and the list then holds only the
        // new set, id 1.
        SPUtil.putString("k_customize_data", "not a list")
        addColourSet(CustomizeColorActivity.createIntent(app, true), Color.RED, Color.BLUE)
        assertEquals(listOf(1), CustomizeColorManager.getCustomizeColorList().map { it.id })
    }

    @Test
    fun chosenColourSetStaysChosenAfterANewStart() {
        // Row 2 of the edit list is the second saved set, index 1.
        item(start(ThemeColorEditActivity::class.java).get().binding.themeColorEditRv, 2).performClick()
        val colors = CustomizeColorManager.getCustomizeColorList()[1].colors

        newStart()
        val edit = start(ThemeColorEditActivity::class.java).get()
        // After a new start the second set is still the only selected one, and its colours are the
        // edge-light border.
        assertEquals(listOf(false, true), edit.adapter.data.drop(1).map { (it as MarqueeColorData).isSelect })
        assertArrayEquals(colors, MarqueeViewManager.configData.borderColors)
    }

    @Test
    fun shapeButtonsSwitchTheShapeAndItsSizeSliders() {
        // Starts from HOLE_OVAL, so the hole button and its oval option both show selected.
        MarqueeViewManager.setCurrentConfigData(LedViewConfigData().apply { screenShape = ScreenShape.HOLE_OVAL })
        val b = start(MarqueeSettingActivity::class.java).get().binding
        val shape = b.shapeSettingLayout
        val hole = shape.screenHoleSettingLayout
        val led = b.marqueeSettingLedView
        assertTrue(shape.screenHole.isSelected && hole.holeOvalShape.isSelected)
        // Clicking the shape already in use keeps HOLE_OVAL and its width slider.
        shape.screenHole.performClick()
        assertEquals(ScreenShape.HOLE_OVAL, led.configuration.screenShape)
        assertEquals(View.VISIBLE, hole.holeSettingWidth.visibility)

        shape.screenWaterDrop.performClick()
        assertEquals(ScreenShape.WATER_DROP, led.configuration.screenShape)
        assertFalse(shape.screenHole.isSelected)
        assertEquals(View.VISIBLE, shape.screenWaterDropSettingLayout.root.visibility)
        assertEquals(View.GONE, hole.root.visibility)
        // The water-drop width slider writes bangsWidth directly, so progress 123 becomes 123f.
        shape.screenWaterDropSettingLayout.waterDropWidth.progress = 123
        assertEquals(123f, led.configuration.bangsWidth)

        shape.screenFull.performClick()
        assertEquals(ScreenShape.FULL, led.configuration.screenShape)
        assertEquals(View.GONE, shape.screenWaterDropSettingLayout.root.visibility)
        // FULL lights the top centre at the edge line, while BANGS leaves that point dark and
        // lights it bangsHeight pixels lower.
        assertTrue(topCentreLit(led, 0))

        // Returning to hole from another shape picks HOLE_CIRCLE with its size slider, not the
        // oval's width slider.
        shape.screenHole.performClick()
        assertEquals(ScreenShape.HOLE_CIRCLE, led.configuration.screenShape)
        assertEquals(View.VISIBLE, hole.holeSettingSize.visibility)
        assertEquals(View.GONE, hole.holeSettingWidth.visibility)
        hole.holeOvalShape.performClick()
        assertEquals(ScreenShape.HOLE_OVAL, led.configuration.screenShape)
        assertEquals(View.GONE, hole.holeSettingSize.visibility)

        shape.screenBangs.performClick()
        assertEquals(ScreenShape.BANGS, led.configuration.screenShape)
        assertFalse(topCentreLit(led, 0))
        assertTrue(topCentreLit(led, led.configuration.bangsHeight.toInt()))
    }

    /** Whether the border is drawn at the top centre, [depth] pixels below the edge line. */
    private fun topCentreLit(led: LedView, depth: Int): Boolean {
        // The edge line lies half a border width down, and depth moves the sample lower; any alpha
        // above zero counts as lit.
        val y = (led.configuration.borderWidth / 2).toInt() + depth
        return Color.alpha(draw(led).getPixel(led.width / 2, y)) > 0
    }

    @Test
    fun defaultSetsAreKept() {
        val edit = start(ThemeColorEditActivity::class.java)
        val rv = edit.get().binding.themeColorEditRv
        // A default set's delete entry is invisible, and clicking it anyway leaves all three
        // items.
        item(rv, 2).performLongClick()
        val delete = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.popupWindowDelete)
        assertEquals(View.INVISIBLE, delete.visibility)
        delete.performClick()
        assertEquals(3, edit.get().adapter.itemCount)

        // A saved custom set gets id 3 after the two defaults, and the first set stays selected
        // after a new start.
        CustomizeColorManager.saveCustomizeColor(CustomizeColorManager.generateCustomizeColorData(false, intArrayOf(Color.RED, Color.GREEN)))
        newStart()
        assertEquals(listOf(1, 2, 3), CustomizeColorManager.getCustomizeColorList().map { it.id })
        assertTrue(CustomizeColorManager.getCustomizeColorList()[0].isSelect)
    }
}
