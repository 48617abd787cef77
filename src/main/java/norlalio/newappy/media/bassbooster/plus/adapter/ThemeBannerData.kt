package norlalio.newappy.media.bassbooster.plus.adapter

/**
 * drawableRes is the theme's preview image; currentTheme is the theme type it stands for.
 */
data class ThemeBannerData(val drawableRes: Int, val currentTheme: String)
