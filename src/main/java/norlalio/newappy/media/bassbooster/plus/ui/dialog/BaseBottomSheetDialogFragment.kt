/*
 * Base for bottom-sheet dialogs whose content comes from a view binding that the subclass
 * supplies. onCreateView stores the binding from initBinding, and onViewCreated passes the view to
 * initView. After layout, it finds the sheet container, sets the peek height to the content's
 * measured height and adds a callback that blocks dragging while isDraggable is false. Cancelling
 * the dialog dismisses the fragment and then runs the listener given to setOnCancelListener.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import norlalio.newappy.media.bassbooster.plus.R

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Throws IllegalStateException when read while the backing field is null, which is before
     * onCreateView and after onDestroy.
     */
    val binding: T get() = checkNotNull(_binding)
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    private var onCancelListener: (() -> Unit)? = null

    fun setOnCancelListener(listener: () -> Unit) { onCancelListener = listener }

    /**
     * The sheet callback reads this on each state change, so a subclass may set it in initView or
     * later.
     */
    var isDraggable = true

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Posted so that the content has been measured and the dialog has its sheet container
        // before the peek height is taken from measuredHeight.
        binding.root.post {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.delegate?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior?.peekHeight = binding.root.measuredHeight
                behavior?.addBottomSheetCallback(bottomSheetCallback)
            }
            // The fragment is dismissed first, then the cancel listener runs.
            bottomSheetDialog?.setOnCancelListener {
                dismissAllowingStateLoss()
                onCancelListener?.invoke()
            }
        }
    }

    /**
     * dismissAllowingStateLoss does not throw if the host has already saved its state.
     */
    fun close() = dismissAllowingStateLoss()

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // Snaps the sheet back to collapsed when dragging is disabled.
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheets: View, newState: Int) {
            if (!isDraggable && newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
