/*
 * Keeps the user's marquee color presets in an in-memory list that is loaded lazily from a JSON
 * string in preferences and rewritten in full after each change. getCustomizeColorList must run
 * before saving, updating, deleting or generating ids, because those work on the cache, and
 * saveLocal would otherwise replace the stored list with just the new items. With nothing stored,
 * two built-in presets with ids 1 and 2 are used.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvirix.common.utils.SPUtil

import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorAddData
import norlalio.newappy.media.bassbooster.plus.adapter.MarqueeColorData
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper

object CustomizeColorManager {
    private var dataList = mutableListOf<MarqueeColorData>()

    /**
     * Shares the defaultColors array itself, so element changes through either name are seen by
     * both.
     */
    private val defaultColorsOne = defaultColors
    private val defaultColorsTwo = intArrayOf(0xffec4141.toInt(), 0xfff3c170.toInt(), 0xff102ffc.toInt())
    private val addColors = intArrayOf(0xff6a5fd7.toInt(), 0xfff34451.toInt())

    private const val K_CUSTOMIZE_DATA = "k_customize_data"


    fun getCustomizeColorList(): List<MarqueeColorData> {
        // An empty cache triggers a reload on every call, so a stored empty list or a parse
        // failure is retried next time; the defaults stay in memory only until the next save
        // writes them.
        if (dataList.isEmpty()) {
            dataList.clear()
            val value = SPUtil.getString(K_CUSTOMIZE_DATA, "")
            if (value.isNotEmpty()) {
                try {
                    val list: MutableList<MarqueeColorData> =
                        Gson().fromJson(value, object : TypeToken<List<MarqueeColorData>>() {}.type)
                    dataList.addAll(list)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                dataList.addAll(getDefaultColorSelectData())
            }
        }
        // Returns the cache itself, so callers see later changes made here.
        return dataList
    }

    fun saveCustomizeColor(data: MarqueeColorData) {
        dataList.add(data)
        saveLocal()
    }

    fun saveLocal() {
        try {
            val json = Gson().toJson(dataList)
            SPUtil.putString(K_CUSTOMIZE_DATA, json)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun deleteCustomizeColor(data: MarqueeColorData) {
        if (dataList.remove(data)) {
            saveLocal()
        }
    }

    fun updateCustomizeColor(data: MarqueeColorData) {
        // Matches by id, and a replaced entry moves to the end, so ids 1, 2, 3 updated at 2 become
        // 1, 3, 2.
        val find = dataList.firstOrNull { it.id == data.id }
        if (find == null) {
            saveCustomizeColor(data)
        } else {
            dataList.remove(find)
            dataList.add(data)
            saveLocal()
        }
    }

    /**
     * The new entry is not added to the cache; pass it to saveCustomizeColor or
     * updateCustomizeColor to keep it.
     */
    fun generateCustomizeColorData(
        isSelect: Boolean,
        colors: IntArray
    ): MarqueeColorData {
        val id = getCustomizeId()
        return MarqueeColorData(
            id = id,
            isSelect = isSelect,
            colors = colors,
            theme = ThemeHelper.getCurrentThemeType()
        )
    }

    /**
     * The next id is the largest id plus one; ids 1, 2, 5 give 6, and an empty list gives 1. The
     * cache must already be loaded.
     */
    private fun getCustomizeId(): Int {
        return (dataList.map { it.id }.sorted().maxOrNull() ?: 0) + 1
    }

    private fun getDefaultColorSelectData(): MutableList<MarqueeColorData> {
        val data: MutableList<MarqueeColorData> = mutableListOf()

        data.add(
            MarqueeColorData(
                id = 1,
                isSelect = true,
                colors = defaultColorsOne,
                theme = ThemeHelper.THEME_STYLE_ONE,
                canEdit = true
            )
        )
        data.add(
            MarqueeColorData(
                id = 2,
                isSelect = false,
                colors = defaultColorsTwo,
                theme = ThemeHelper.THEME_STYLE_TWO,
                canEdit = true
            )
        )
        return data
    }

    val addListData: MarqueeColorAddData get() {
        return MarqueeColorAddData(isSelect = false, colors = addColors)
    }
}
