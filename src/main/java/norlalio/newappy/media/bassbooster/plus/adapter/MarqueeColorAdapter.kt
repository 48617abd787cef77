package norlalio.newappy.media.bassbooster.plus.adapter

import norlalio.newappy.media.bassbooster.plus.R

/**
 * The colour sets of ThemeColorEditActivity: the add entry first, then one swatch per
 * MarqueeColorData with a check on the selected one and the top icon that anchors the edit /
 * delete popup.
 */
class MarqueeColorAdapter : MarqueeSettingColorAdapter(
    R.layout.item_marquee_list_color_select_add_layout, R.id.marqueeLightView, true
)
