package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import norlalio.newappy.media.bassbooster.plus.databinding.DialogExitChooseLayoutBinding
import norlalio.newappy.media.bassbooster.plus.manager.AdManager

class ExitDialog : BaseBottomSheetDialogFragment<DialogExitChooseLayoutBinding>() {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogExitChooseLayoutBinding =
        DialogExitChooseLayoutBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.clickLeft.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.clickRight.setOnClickListener {
            // The listener runs before dismissing, while the dialog is still attached.
            onRightBtCloseListener?.invoke()
            dismissAllowingStateLoss()
        }
        showAd()
    }

    /**
     * Set by the caller and not saved, so a recreated dialog dismisses without calling it.
     */
    var onRightBtCloseListener: (() -> Unit)? = null

    /**
     * Shows only when the placement is enabled and already loaded; release runs on success and on
     * failure alike.
     */
    private fun showAd() {
        if (AdManager.isAdAlways("speaker_exit") && MediationAds.isLoaded("speaker_exit")) {
            MediationAds.show("speaker_exit", requireActivity(), binding.exitAdLayout)
            MediationAds.setCallback("speaker_exit", object : SimpleCallback() {

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    MediationAds.release("speaker_exit")
                }

                override fun onShowFailure(errorMsg: String?) {
                    super.onShowFailure(errorMsg)
                    MediationAds.release("speaker_exit")
                }
            })
        }
    }

    companion object {
        fun newInstance(): ExitDialog {
            return ExitDialog()
        }
    }
}
