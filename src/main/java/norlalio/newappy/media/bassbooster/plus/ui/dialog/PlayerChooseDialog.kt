/*
 * Bottom sheet whose left button opens BottomListDialog and then dismisses itself.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norlalio.newappy.media.bassbooster.plus.databinding.DialogBottomChoosePlayerBinding

class PlayerChooseDialog : BaseBottomSheetDialogFragment<DialogBottomChoosePlayerBinding>() {

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBottomChoosePlayerBinding =
        DialogBottomChoosePlayerBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.clickLeft.setOnClickListener {
            val choosePlayer = BottomListDialog.newInstance()
            // Uses the activity's fragment manager so the new dialog is not a child of this one
            // and stays open after this one is dismissed.
            choosePlayer.show(requireActivity().supportFragmentManager, "choose_tag")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): PlayerChooseDialog {
            return PlayerChooseDialog()
        }
    }
}
