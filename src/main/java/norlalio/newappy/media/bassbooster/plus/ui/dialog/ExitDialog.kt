/*
 * Bottom sheet asking whether to exit: the left button only dismisses, and the right button calls
 * onRightBtCloseListener and then dismisses. initView wires both buttons and then tries to place
 * the exit ad into exitAdLayout.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.dorvirix.mediation.sdk.distribution.MediationAds
import com.dorvirix.mediation.sdk.distribution.SimpleCallback
import norlalio.newappy.media.bassbooster.plus.databinding.DialogExitChooseLayoutBinding
import norlalio.newappy.media.bassbooster.plus.manager.AdManager
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

class ExitDialog : BaseBottomSheetDialogFragment<DialogExitChooseLayoutBinding>() {
    /**
     * Inflates from the fragment's own layoutInflater without attaching to container.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogExitChooseLayoutBinding =
        DialogExitChooseLayoutBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.clickLeft.setOnClickListener {
            // dismissAllowingStateLoss avoids an exception if the host's state was already saved.
            dismissAllowingStateLoss()
        }
        binding.clickRight.setOnClickListener {
            onRightBtCloseListener?.invoke()
            dismissAllowingStateLoss()
        }
        showAd()
    }

    /**
     * Assigned by the caller; left null, the right button just dismisses.
     */
    var onRightBtCloseListener: (() -> Unit)? = null

    private fun showAd() {
        // The ad is shown only when AdManager allows it for this placement and an ad is already
        // loaded; no load is started here.
        if (AdManager.isAdAlways(ConfigConstant.PID_EXIT) && MediationAds.isLoaded(ConfigConstant.PID_EXIT)) {
            MediationAds.show(ConfigConstant.PID_EXIT, requireActivity(), binding.exitAdLayout)
            // Both show success and failure release the placement.
            MediationAds.setCallback(ConfigConstant.PID_EXIT, object : SimpleCallback() {

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    MediationAds.release(ConfigConstant.PID_EXIT)
                }

                override fun onShowFailure(errorMsg: String?) {
                    super.onShowFailure(errorMsg)
                    MediationAds.release(ConfigConstant.PID_EXIT)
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
