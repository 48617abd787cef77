/*
 * Bottom-sheet color picker that starts from the color given to newInstance, previews the
 * selection in a circle view and reports the chosen color on confirm. initView turns off sheet
 * dragging, seeds the picker and the preview with the initial color, links the brightness slider
 * and updates the preview from the picker's listener. Cancel and confirm both close the sheet.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import norlalio.newappy.media.bassbooster.plus.databinding.DialogColorPickerLayoutBinding

class DialogColorPicker : BaseBottomSheetDialogFragment<DialogColorPickerLayoutBinding>() {
    companion object {
        private const val K_COLOR = "k_color"
        fun newInstance(color: Int): DialogColorPicker {
            val args = Bundle()
            args.putInt(K_COLOR, color)
            val fragment = DialogColorPicker()
            fragment.arguments = args
            return fragment
        }
    }

    private fun getInitColor(): Int {
        // Falls back to -256 when no arguments or no stored color exist.
        return arguments?.getInt(K_COLOR, -256) ?: -256
    }



    /**
     * Called only from the confirm button, with the picker's color at that moment; cancel closes
     * without calling it.
     */
    var onConfirmListener: ((Int) -> Unit)? = null
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogColorPickerLayoutBinding {
        return DialogColorPickerLayoutBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        // With this false, the base class's sheet callback sets the sheet back to collapsed
        // whenever a drag starts.
        isDraggable = false
        binding.dialogColorPickerView.setInitialColor(getInitColor())
        // Reads the argument again rather than reusing the value above; both calls return the same
        // color.
        binding.dialogColorCircleView.setCenterColor(getInitColor())
        binding.dialogColorPickerView.attachBrightnessSlider(binding.dialogColorBrightnessSlide)
        binding.dialogColorPickerView.setColorListener(ColorEnvelopeListener { envelope, fromUser ->
            envelope?.let {
                // An envelope color of -1 (white) that the user did not pick leaves the preview
                // unchanged.
                if (fromUser || it.color != -1) {
                    binding.dialogColorCircleView.setCenterColor(it.color)
                }
            }
        })
        setListener()
    }

    private fun setListener() {
        binding.dialogColorCancel.setOnClickListener {
            // close dismisses with state loss allowed, so cancelling works even after the host has
            // saved its state.
            close()
        }
        binding.dialogColorConfirm.setOnClickListener {
            // Reports the picker's current color.
            val color = binding.dialogColorPickerView.color
            onConfirmListener?.invoke(color)
            close()
        }
    }


}
