/*
 * Bottom-sheet message dialog driven by a DialogConfig passed through the fragment arguments.
 * newInstance stores the config as a Serializable. initView reads it back to fill the icon, title,
 * text and up to two buttons. initListener wires each button to its callback and then dismisses
 * the dialog. Button callbacks are set on the instance before it is shown.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norlalio.newappy.media.bassbooster.plus.databinding.DialogBottomSheetBinding

class BottomShowDialog : BaseBottomSheetDialogFragment<DialogBottomSheetBinding>() {
    companion object {
        private const val K_DATA = "K_data"
        fun newInstance(data: DialogConfig): BottomShowDialog {
            val fragment = BottomShowDialog()
            val args = Bundle()
            args.putSerializable(K_DATA, data)
            fragment.arguments = args
            return fragment
        }
    }


    private var onFirstBtClickListener: ((View) -> Unit)? = null
    private var onSecondBtClickListener: ((View) -> Unit)? = null

    fun setOnFirstBtClickListener(listener: (View) -> Unit) { onFirstBtClickListener = listener }
    fun setOnSecondBtClickListener(listener: (View) -> Unit) { onSecondBtClickListener = listener }

    /**
     * Returns null when there are no arguments or the stored value is not a DialogConfig; the
     * layout then keeps its default content, but the buttons still get their listeners.
     */
    private fun getData(): DialogConfig? {
        return arguments?.getSerializable(K_DATA) as? DialogConfig
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBottomSheetBinding {
        return DialogBottomSheetBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initView()
        initListener()
    }

    private fun initView() {
        val data = getData() ?: return
        // -1 means no icon; any other value is applied as the background resource of the top
        // image.
        if (data.topIconRes != -1) {
            binding.dialogTopIv.setBackgroundResource(data.topIconRes)
        }
        // An empty title or content keeps whatever text the layout already has.
        if (data.title.isNotEmpty()) {
            binding.dialogTitle.text = data.title
        }
        if (data.content.isNotEmpty()) {
            binding.dialogContent.text = data.content
        }
        // Unlike the texts, a button with an empty label is hidden, so a config with both labels
        // empty shows no buttons.
        if (data.firstBtContent.isNotEmpty()) {
            binding.dialogFirstBt.text = data.firstBtContent
            binding.dialogFirstBt.visibility = View.VISIBLE
        } else {
            binding.dialogFirstBt.visibility = View.GONE
        }
        if (data.secondBtContent.isNotEmpty()) {
            binding.dialogSecondBt.text = data.secondBtContent
            binding.dialogSecondBt.visibility = View.VISIBLE
        } else {
            binding.dialogSecondBt.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.dialogFirstBt.setOnClickListener { view ->
            onFirstBtClickListener?.invoke(view)
            // The dialog closes after the click whether or not a callback was set.
            dismissAllowingStateLoss()
        }
        binding.dialogSecondBt.setOnClickListener { view ->
            onSecondBtClickListener?.invoke(view)
            dismissAllowingStateLoss()
        }
    }
}
