/*
 * Builds and shows bottom dialogs that ask the user to grant notification access. There are two
 * variants that share the same body text: a first-time prompt, and a failure prompt that adds a
 * cancel button. Each builds a DialogConfig, creates a BottomShowDialog from it, attaches the
 * first-button handler and shows it under one fragment tag. The allow handler calls
 * NotificationListenerUtil.startSettings and MusicManager.start(). Only the first-time variant
 * also sends a local broadcast.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.music.MusicManager
import norlalio.newappy.media.bassbooster.plus.receiver.LocalReceiver
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

class NotifySettingDialogHelper {

    fun showSettingDialog(activity: FragmentActivity) {
        val allowContent1 = activity.getString(R.string.dialog_allow_notification_content1)
        val allowContent2 = activity.getString(R.string.dialog_allow_notification_content2)

        // The two string resources are joined with a blank line between them, so the body reads as
        // two paragraphs.
        val content = "$allowContent1\n\n$allowContent2"
        val title = activity.getString(R.string.dialog_allow_notification_title)
        val config = DialogConfig(
            title = title,
            content = content,
            firstBtContent = activity.getString(R.string.allow)
        )
        val bottomShowDialog = BottomShowDialog.newInstance(config)
        bottomShowDialog.setOnFirstBtClickListener {
            NotificationListenerUtil.startSettings(activity)
            // LocalBroadcastManager delivers the intent from LocalReceiver.createIntent() only to
            // receivers registered in this app's process.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(LocalReceiver.createIntent())
            MusicManager.start()
        }
        bottomShowDialog.show(activity.supportFragmentManager, "bottom_dialog_tag")
    }


    /**
     * Same body as showSettingDialog, but with the access-failure title and a second cancel
     * button. No second-button listener is set, and the allow handler sends no broadcast.
     */
    fun showErrorSettingDialog(activity: FragmentActivity) {
        val allowContent1 = activity.getString(R.string.dialog_allow_notification_content1)
        val allowContent2 = activity.getString(R.string.dialog_allow_notification_content2)

        val content = "$allowContent1\n\n$allowContent2"

        val title = activity.getString(R.string.access_fail_title)

        val config = DialogConfig(
            title = title,
            content = content,
            firstBtContent = activity.getString(R.string.allow),
            secondBtContent = activity.getString(R.string.cancel)
        )
        val bottomShowDialog = BottomShowDialog.newInstance(config)
        bottomShowDialog.setOnFirstBtClickListener {
            NotificationListenerUtil.startSettings(activity)
            MusicManager.start()
        }
        bottomShowDialog.show(activity.supportFragmentManager, "bottom_dialog_tag")
    }

}
