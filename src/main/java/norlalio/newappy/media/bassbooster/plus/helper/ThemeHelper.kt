/*
 * Holds the current theme name in memory, persists it in SPUtil, and maps it to a style resource.
 * initData loads the saved name, and setCurrentTheme updates memory and storage together. Any
 * unrecognised name maps to theme_one.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import com.dorvirix.common.utils.SPUtil
import com.dorvirix.mediation.RemoteConfigHelper
import norlalio.newappy.media.bassbooster.plus.R

object ThemeHelper {

    const val THEME_STYLE_ONE = "theme_one"
    const val THEME_STYLE_TWO = "theme_two"

    /**
     * Volatile, so other threads see the latest write. The setter is private, so changes go
     * through initData, setCurrentTheme or the reload in currentThemeRes.
     */
    @Volatile
    @get:JvmName("currentThemeType") // keeps clear of getCurrentThemeType() on the JVM
    var currentThemeType: String = THEME_STYLE_ONE
        private set

    private const val K_CURRENT_THEME = "k_current_theme"

    fun initData() {
        currentThemeType = SPUtil.getString(K_CURRENT_THEME, THEME_STYLE_ONE)
    }

    val currentThemeRes: Int
        @Synchronized get() {
        // Reloads from storage when the in-memory name is empty.
        if (currentThemeType.isEmpty()) {
            currentThemeType = SPUtil.getString(K_CURRENT_THEME, THEME_STYLE_ONE)
        }
        return parseTheme(currentThemeType)
    }

    fun getCurrentThemeType(): String {
        return currentThemeType
    }

    fun setCurrentTheme(style: String) {
        // The style is not validated here. An unrecognised value is stored as given and later
        // resolves to theme_one in parseTheme.
        currentThemeType = style
        SPUtil.putString(K_CURRENT_THEME, style)
    }

    private fun parseTheme(style: String): Int {
        return when (style) {
            THEME_STYLE_ONE -> {
                R.style.theme_one
            }
            THEME_STYLE_TWO -> {
                R.style.theme_two
            }
            else -> {
                R.style.theme_one
            }
        }
    }

    private const val K_USER_SET_THEME = "k_user_set_theme"

    fun setUserSetTheme() {
        SPUtil.putBoolean(K_USER_SET_THEME, true)
    }

    /**
     * Returns the remote default_theme only until setUserSetTheme has been called; after that it
     * returns an empty string.
     */
    fun getRemoteTheme(): String {
        val userSetTheme = SPUtil.getBoolean(K_USER_SET_THEME, false)
        if (!userSetTheme) {
            return RemoteConfigHelper.getString("default_theme")
        }
        return ""
    }
}
