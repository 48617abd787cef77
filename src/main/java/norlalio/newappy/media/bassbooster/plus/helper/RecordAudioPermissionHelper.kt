/*
 * Checks the RECORD_AUDIO permission and, when it is missing, shows an explanatory bottom dialog
 * instead of acting directly.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import androidx.fragment.app.FragmentActivity
import permissions.dispatcher.PermissionUtils
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig

class RecordAudioPermissionHelper {

    /**
     * When the permission is held, only hasPermission runs, and nothing runs if it is null.
     * Otherwise nextAction runs only when the user taps the dialog's allow button.
     */
    fun checkPermission(activity: FragmentActivity, nextAction: () -> Unit, hasPermission: (() -> Unit)? = null) {
        if (PermissionUtils.hasSelfPermissions(activity, android.Manifest.permission.RECORD_AUDIO)) {
            hasPermission?.invoke()
        } else {
            showRecordAudioDialog(activity, nextAction)
        }
    }

    private fun showRecordAudioDialog(activity: FragmentActivity, nextAction: () -> Unit) {
        val title = activity.getString(R.string.start_record_audio)
        val desc = activity.getString(R.string.start_record_audio_desc)
        val confirm = activity.getString(R.string.allow)
        val cancel = activity.getString(R.string.cancel)
        val config = DialogConfig(title = title, content = desc, firstBtContent = confirm, secondBtContent = cancel)
        val bottomShowDialog = BottomShowDialog.newInstance(config)
        bottomShowDialog.show(activity.supportFragmentManager, "conflict_dialog")
        // The listener is attached after show(). show() commits the fragment transaction
        // asynchronously, so the dialog cannot be tapped before this line runs. No listener is set
        // for the cancel button.
        bottomShowDialog.setOnFirstBtClickListener { nextAction.invoke() }

    }
}
