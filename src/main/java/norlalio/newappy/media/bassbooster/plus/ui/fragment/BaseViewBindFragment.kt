package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment inflates [layoutId] itself; subclasses bind the inflated view in [initBinding].
 * [initView] runs before [initData], so view models set up in initView can be used in initData.
 */
abstract class BaseViewBindFragment<T : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    private var _binding: T? = null

    /**
     * Throws if read before onViewCreated. It is kept after the view is destroyed because
     * subclasses observe with the fragment as lifecycle owner.
     */
    val binding: T get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = initBinding(view)
        initView(view)
        initData()
    }

    abstract fun initBinding(view: View): T

    abstract fun initView(view: View)

    abstract fun initData()
}
