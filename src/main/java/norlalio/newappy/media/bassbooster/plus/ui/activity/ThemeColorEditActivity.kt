/*
 * Screen for choosing and managing marquee border color sets, shown in a three-column grid next to
 * a live LED preview. On every resume, refreshData loads the color list from CustomizeColorManager
 * and puts an "add" cell first. Tapping a color makes it the only selected one, saves that choice
 * and recolors the preview. Long-pressing a color opens a popup with edit and delete actions.
 * Pressing back returns RESULT_OK and writes the preview's configuration through
 * MarqueeViewManager.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemLongClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorAdapter
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorAddData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorData
import norlalio.newappy.media.bassbooster.plus.databinding.ActivityThemeColorEditBinding
import norlalio.newappy.media.bassbooster.plus.databinding.LayoutThemeColorPupWindowBinding
import norlalio.newappy.media.bassbooster.plus.manager.CustomizeColorManager
import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager

class ThemeColorEditActivity : BaseViewBindActivity<ActivityThemeColorEditBinding>() {

    /**
     * Measured width of the most recently built popup, used to shift it left so it lines up with
     * its anchor.
     */
    var popupWindowWidth = 0
    val adapter by lazy { MarqueeColorAdapter() }

    override fun initBinding(): ActivityThemeColorEditBinding {
        return ActivityThemeColorEditBinding.inflate(layoutInflater);
    }

    /**
     * Gives the preview the stored configuration from MarqueeViewManager; it is then recolored
     * from the selected item in onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setFullscreen(true, false)
        initRv()
        setTitle()
        binding.ledView.configuration = MarqueeViewManager.getConfigData()
    }

    /**
     * Pushes the title bar down by the status bar inset so it does not sit under the status bar in
     * fullscreen mode.
     */
    override fun setInsertTop(systemWindowInsetTop: Int) {
        super.setInsertTop(systemWindowInsetTop)
        (binding.titleLayout.root.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            systemWindowInsetTop
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun setTitle() {
        binding.titleLayout.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRv() {
        binding.themeColorEditRv.adapter = adapter
        binding.themeColorEditRv.layoutManager = GridLayoutManager(this, 3)
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = (adapter.data[position])
            // The add cell opens CustomizeColorActivity with true and no color data.
            if (data is MarqueeColorAddData) {
                startActivity(CustomizeColorActivity.createIntent(this@ThemeColorEditActivity, true))
                return@setOnItemClickListener
            }
            if (data is MarqueeColorData) {
                // Tapping the color that is already selected returns early, so nothing is saved
                // and the grid is not redrawn.
                if (data.isSelect) {
                    return@setOnItemClickListener
                }
                // Clears every other selection so only one MarqueeColorData has isSelect set.
                adapter.data.forEach {
                    if (it is MarqueeColorData) {
                        if (it.isSelect) {
                            it.isSelect = false
                        }
                    }
                }
                data.isSelect = true
                CustomizeColorManager.saveLocal()
                binding.ledView.setBorderColors(data.colors)
                // A full rebind is used because at least two cells changed: the old selection and
                // the new one.
                adapter.notifyDataSetChanged()
            }
        }
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // The popup is anchored to the cell's top icon. If that view is not found, the
                // long press is still consumed and no popup opens.
                val tView =
                    adapter.getViewByPosition(position, R.id.marqueeColorTopIc) ?: return true
                val data = adapter.data[position]
                // Only color entries get the popup. A long press on the add cell is consumed
                // silently.
                if (data is MarqueeColorData)
                    showPopWindow(tView, data)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so colors created or edited in CustomizeColorActivity appear when
        // the user comes back.
        refreshData()
    }

    private fun refreshData() {
        // Colors are ordered by id and the add cell goes at index 0. For example, ids 3 and 1
        // become [add, 1, 3], so each color's adapter position is its list index plus one.
        val data = CustomizeColorManager.getCustomizeColorList().sortedBy {
            it.id
        }
        val newList = data.toMutableList<MultiItemEntity>()
        newList.add(0, CustomizeColorManager.addListData)
        adapter.setList(newList)
        val sData = data.find {
            it.isSelect
        }
        if (sData != null) {
            binding.ledView.setBorderColors(sData.colors)
        } else {
            if (data[0].isSelect) {
            } else {
            }
        }
    }

    private fun showPopWindow(showView: View, data: MarqueeColorData) {
        val pw = PopupWindow(this@ThemeColorEditActivity)
        pw.width = LinearLayout.LayoutParams.WRAP_CONTENT
        pw.height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindowViewLayoutBinding =
            LayoutThemeColorPupWindowBinding.inflate(layoutInflater)
        pw.contentView = popupWindowViewLayoutBinding.root
        //设置透明背景
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //isOutsideTouchable 如过希望点击PopupWindow之外消失，就直接设置为true即可
        pw.isOutsideTouchable = false
        // Being focusable lets the popup take touches and the back key, while outside taps do not
        // close it.
        pw.isFocusable = true

        //测量弹窗内容，用于获取宽度
        popupWindowViewLayoutBinding.root.measure(0, 0)
        popupWindowViewLayoutBinding.popupWindowDelete.setOnClickListener {
            // Default colors can never be deleted, even if the button is tapped.
            if (data.isDefaultInitData) {
                return@setOnClickListener
            }
            pw.dismiss()
            CustomizeColorManager.deleteCustomizeColor(data)
            // After the deletion, the grid is rebuilt from CustomizeColorManager.
            refreshData()
        }
        if (data.isDefaultInitData || data.isSelect) {
            // INVISIBLE keeps the button's space, so the popup stays the same width while delete
            // is hidden for default or selected colors.
            popupWindowViewLayoutBinding.popupWindowDelete.visibility = View.INVISIBLE
        }
        // Edit opens CustomizeColorActivity with false and the chosen color data.
        popupWindowViewLayoutBinding.popupWindowEdit.setOnClickListener {
            startActivity(
                CustomizeColorActivity.createIntent(
                    this@ThemeColorEditActivity,
                    false,
                    data
                )
            )
            pw.dismiss();
        }
        // The x offset is -(popup width - anchor width). For example, a 300 px popup on an 80 px
        // icon gets an offset of -220, which puts their right edges together.
        popupWindowWidth = popupWindowViewLayoutBinding.root.measuredWidth //获取测量后的宽度
        val location = IntArray(2)
        showView.getLocationOnScreen(location)
        //弹窗右边缘与showView右边缘对齐
        pw.showAsDropDown(showView, -(popupWindowWidth - showView.width), 0)
    }

    /**
     * Sets RESULT_OK before finishing, then saves the preview configuration on Dispatchers.IO to
     * keep the write off the main thread.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        lifecycleScope.launch(Dispatchers.IO) {
            MarqueeViewManager.setCurrentConfigData(binding.ledView.configuration)
        }
    }
}
