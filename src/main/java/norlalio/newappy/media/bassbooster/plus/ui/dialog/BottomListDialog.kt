/*
 * Bottom sheet that lists the player apps from MusicPlayerHelper.getPackageList and lets the user
 * pick one. When the list is empty, it starts a player through MusicManager and closes at once.
 * Otherwise a tap stores the chosen package and broadcast name, then starts playback by broadcast.
 * If notification listening is off, a notification-settings dialog opens first. The sheet
 * dismisses itself after any pick.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvirix.common.utils.AppInfo
import norlalio.newappy.media.bassbooster.plus.databinding.DialogListLayoutBinding
import norlalio.newappy.media.bassbooster.plus.helper.NotifySettingDialogHelper
import norlalio.newappy.media.bassbooster.plus.music.MusicManager
import norlalio.newappy.media.bassbooster.plus.music.MusicPlayerHelper
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

class BottomListDialog : BaseBottomSheetDialogFragment<DialogListLayoutBinding>() {
    companion object {
        private const val K_LIST = "k_list"
        fun newInstance(): BottomListDialog {
            return BottomListDialog()
        }
    }


    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogListLayoutBinding {
        return DialogListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        val adapter = AppAdapter()
        val dataList = MusicPlayerHelper.getPackageList(requireContext())
        if (dataList.isEmpty()) {
            MusicManager.startMusicPlayer(requireContext())
            dismissAllowingStateLoss()
            // Returning here skips the adapter and layout-manager setup, so nothing is bound while
            // the sheet closes.
            return
        }
        adapter.dataList = dataList
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.onItemClickListener = { _, _, data ->
            handClick(data)
        }
    }

    private fun handClick(data: AppInfo) {
        Log.e("信息", "data: $data")
        // The choice is saved before playback is requested, whichever branch follows.
        MusicPlayerHelper.setChoosePlayer(data.packageName, data.broadcastName)
        if (NotificationListenerUtil.isNotificationEnabled(requireContext())) {
            MusicManager.startByBroadcast(data.packageName, data.broadcastName)
        } else {
            val helper = NotifySettingDialogHelper()
            // Playback is requested right after the settings dialog is shown, without waiting for
            // the user to act on it.
            helper.showSettingDialog(requireActivity())
            MusicManager.startByBroadcast(data.packageName, data.broadcastName)
        }
        dismissAllowingStateLoss()
    }
}
