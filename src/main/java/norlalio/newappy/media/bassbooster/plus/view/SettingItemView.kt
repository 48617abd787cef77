/*
 * Inflates its row layout into itself, then fills the children from this view's XML attributes.
 * The subtitle is hidden when it is missing or empty. Exactly one of the switch and the right icon
 * is visible, chosen by the showSitch flag, which is off by default, so the right icon shows
 * unless the flag is set.
 */
package norlalio.newappy.media.bassbooster.plus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import norlalio.newappy.media.bassbooster.plus.R

/**
 * A settings row (layout_setting_item_view): left icon, contentTitle over an optional subtitle,
 * and on the right the rightIcon, or the switch when showSitch is set.
 */
class SettingItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * Exposed so that callers can read and set the checked state and attach listeners.
     */
    val switch: SwitchCompat

    init {
        // Attaching the inflated views to this layout is what lets the findViewById calls below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item_view, this, true)
        switch = findViewById(R.id.sc)
        val leftIcon = findViewById<AppCompatImageView>(R.id.item_left_icon)
        val content = findViewById<AppCompatTextView>(R.id.item_content)
        val subtitle = findViewById<AppCompatTextView>(R.id.item_subtitle)
        val rightIcon = findViewById<AppCompatImageView>(R.id.item_right_icon)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemView)
        content.text = typedArray.getString(R.styleable.SettingItemView_contentTitle)
        val subtitleText = typedArray.getString(R.styleable.SettingItemView_subtitle)
        subtitle.text = subtitleText
        subtitle.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A missing attribute gives a null drawable, which leaves the icon empty.
        leftIcon.setImageDrawable(typedArray.getDrawable(R.styleable.SettingItemView_leftIcon))
        rightIcon.setImageDrawable(typedArray.getDrawable(R.styleable.SettingItemView_rightIcon))
        val showSwitch = typedArray.getBoolean(R.styleable.SettingItemView_showSitch, false)
        switch.visibility = if (showSwitch) View.VISIBLE else View.GONE
        rightIcon.visibility = if (showSwitch) View.GONE else View.VISIBLE
        typedArray.recycle()
    }
}
