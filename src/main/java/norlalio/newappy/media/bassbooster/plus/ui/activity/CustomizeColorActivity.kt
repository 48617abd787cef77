/*
 * Builds a grid of colour dots from the set being edited, or from nothing when adding, with an add
 * entry kept at the end. Tapping the add entry or a dot opens DialogColorPicker. Its confirmed
 * colour becomes a new dot or replaces the tapped dot's colour, and a dot's delete button removes
 * it. Save turns the dots into a colour array and either creates a set or updates editData. initRv
 * reads editData, so initData has to run before initView for edit mode to show the set's colours.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvirix.common.ext.showToast
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.CustomizeColorAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.CustomizeColorData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorData
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityCustomizeColorBinding
import norlalio.newappy.media.bassbooster.plus.manager.CustomizeColorManager
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogColorPicker

/**
 * Adds a new colour set, or edits the colours of an existing one, and saves it through
 * CustomizeColorManager. The callers reload their lists on resume.
 */
class CustomizeColorActivity : BaseViewBindActivity<ActivityCustomizeColorBinding>() {

    companion object {
        private const val K_IS_ADD = "k_is_add"
        /**
         * The id extra is put only when a set is given, so an add intent carries just the flag.
         */
        private const val K_DATA_ID = "k_data_id"

        /**
         * Only the id of [data] travels; the set itself is read back from CustomizeColorManager.
         */
        fun createIntent(context: Context, isAdd: Boolean, data: MarqueeColorData? = null): Intent {
            val intent = Intent(context, CustomizeColorActivity::class.java)
            intent.putExtra(K_IS_ADD, isAdd)
            data?.let { intent.putExtra(K_DATA_ID, it.id) }
            return intent
        }
    }

    private val adapter by lazy { CustomizeColorAdapter() }

    /**
     * The set being edited; null when adding.
     */
    private var editData: MarqueeColorData? = null

    override fun initBinding(): ActivityCustomizeColorBinding {
        return ActivityCustomizeColorBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Also loads the manager's list, which generateCustomizeColorData needs for the next id.
        val list = CustomizeColorManager.getCustomizeColorList()
        // A missing flag counts as adding. In edit mode, an id that is missing (-1) or not in the
        // list leaves editData null, so the screen behaves as adding and save creates a new set.
        if (!intent.getBooleanExtra(K_IS_ADD, true)) {
            val id = intent.getIntExtra(K_DATA_ID, -1)
            editData = list.find { it.id == id }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        binding.titleLayout.back.setOnClickListener { onBackPressed() }
        binding.titleLayout.centerTitle.text = getString(R.string.customize_border_color)
        binding.titleLayout.centerTitle.visibility = View.VISIBLE
        initRv()
        binding.customizeSave.setOnClickListener { save() }
    }

    /**
     * Moves the title bar down below the top system inset.
     */
    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        (binding.titleLayout.root.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            systemWindowInsetTop
    }

    private fun initRv() {
        binding.customizeColorRv.layoutManager = GridLayoutManager(this, 5)
        binding.customizeColorRv.adapter = adapter
        // In edit mode the grid starts with the set's colours in order; when adding it starts with
        // only the add entry.
        val items = editData?.colors?.map { colorItem(it) }?.toMutableList() ?: mutableListOf()
        // The add entry stays last; new colours go in front of it.
        items.add(
            CustomizeColorData(
                isAddItem = true,
                centerColor = Color.TRANSPARENT,
                ringColor = ContextCompat.getColor(this, R.color.customize_add_color)
            )
        )
        adapter.setList(items)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.isAddItem) {
                showColorPicker(ContextCompat.getColor(this, R.color.customize_dialog_init_color)) {
                    // size - 1 is the add entry's index, so the new dot lands just before it; e.g.
                    // 3 dots plus the add entry give size 4, and the dot is inserted at 3.
                    adapter.addData(adapter.data.size - 1, colorItem(it))
                }
            } else {
                // The item is changed in place, so notifyItemChanged is needed for the dot to
                // redraw.
                showColorPicker(item.centerColor) {
                    item.centerColor = it
                    adapter.notifyItemChanged(position)
                }
            }
        }
        adapter.addChildClickViewIds(R.id.itemColorDelete)
        // Removing a dot only changes the adapter; storage changes only when save runs.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
        }
    }

    /**
     * Every colour dot shares one ring colour; only the add entry has a transparent centre and its
     * own ring colour.
     */
    private fun colorItem(color: Int): CustomizeColorData {
        return CustomizeColorData(
            centerColor = color,
            ringColor = ContextCompat.getColor(this, R.color.customize_border_color)
        )
    }

    /**
     * The dialog opens at color, and onConfirm receives the colour confirmed in it.
     */
    private fun showColorPicker(color: Int, onConfirm: (Int) -> Unit) {
        val dialog = DialogColorPicker.newInstance(color)
        dialog.onConfirmListener = onConfirm
        dialog.show(supportFragmentManager, "color_picker")
    }

    /**
     * A set needs two colours or more. A new set is added unselected; an edited set keeps its id
     * and selection.
     */
    private fun save() {
        // Colours are saved in grid order, without the add entry.
        val colors = adapter.data.filter { !it.isAddItem }.map { it.centerColor }.toIntArray()
        if (colors.size < 2) {
            showToast(getString(R.string.add_two_more_colors))
            return
        }
        val data = editData
        if (data == null) {
            CustomizeColorManager.saveCustomizeColor(
                CustomizeColorManager.generateCustomizeColorData(false, colors)
            )
        } else {
            // The loaded set keeps its id and gets the new colours before it is handed to
            // updateCustomizeColor.
            data.colors = colors
            CustomizeColorManager.updateCustomizeColor(data)
        }
        finish()
    }
}
