/*
 * Supplies the three main pages to a ViewPager2: home at 0, equalizer at 1 and settings at 2.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import norlalio.newappy.media.bassbooster.plus.ui.fragment.EqualizerFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.HomeFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.SettingFragment

class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Because getItemCount is 3, only positions 0 to 2 are requested. The else branch falls
        // back to the home page, and each call builds a new fragment.
        return when(position){
            0 -> HomeFragment.newInstance()
            1 -> EqualizerFragment.newInstance()
            2 -> SettingFragment.newInstance()
            else ->HomeFragment.newInstance()
        }
    }

    override fun getItemCount() = 3
}
