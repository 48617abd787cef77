/*
 * Stores the user's chosen player package and its component name in SPUtil preferences, and lists
 * installed apps that answer media buttons or the music-player intent. showChoosePlayerDialog
 * picks between launching the saved player, asking for notification access and showing the chooser
 * list. setErrorChoosePlayer overwrites the saved package with a marker that
 * MusicManager.startMusicPlayer skips.
 */
package norlalio.newappy.media.bassbooster.plus.music

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.dorvirix.common.utils.AppInfo
import com.dorvirix.common.utils.SPUtil
import com.dorvirix.common.utils.SystemSettingUtil

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.helper.NotifySettingDialogHelper
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomListDialog
import norlalio.newappy.media.bassbooster.plus.utils.NotificationListenerUtil

object MusicPlayerHelper {

    const val ERROR_SELECT_PLAYER = "error_select_player"
    private const val K_CHOOSE_PLAYER_PACKAGE_NAME = "k_choose_player_package_name"
    private const val K_CHOOSE_PLAYER_BROADCAST_NAME = "k_choose_player_broadcast_name"

    // True when notification access is granted and a player has been chosen
    fun musicPlayerEnable(): Boolean {
        return NotificationListenerUtil.isNotificationEnabled(SpeakerApp.instance) && isChoosePlayer()
    }

    fun showChoosePlayerDialog(activity: FragmentActivity) {
        // A saved error marker also passes this check, and then startMusicPlayer falls through to
        // the default player.
        if (getChoosePlayerPackage().isNotEmpty() && NotificationListenerUtil.isNotificationEnabled(activity)) {
            MusicManager.startMusicPlayer(activity)
            return
        }
        // A saved player without notification access leads to the settings dialog instead of a
        // launch.
        if (getChoosePlayerPackage().isNotEmpty()) {
            NotifySettingDialogHelper().showSettingDialog(activity)
            return
        }
        BottomListDialog.newInstance().show(activity.supportFragmentManager, "choose_tag")
    }

    /**
     * Only emptiness is checked, so the error marker counts as a chosen player.
     */
    fun isChoosePlayer(): Boolean {
        val playerPackageName = SPUtil.getString(K_CHOOSE_PLAYER_PACKAGE_NAME, "")
        return playerPackageName.isNotEmpty()
    }

    fun getChoosePlayerPackage(): String {
        return SPUtil.getString(K_CHOOSE_PLAYER_PACKAGE_NAME, "")
    }

    fun getChoosePlayerBroadCastName(): String {
        return SPUtil.getString(K_CHOOSE_PLAYER_BROADCAST_NAME, "")
    }

    /**
     * The default empty broadcastName clears any name stored with an earlier choice.
     */
    fun setChoosePlayer(playerPackage: String, broadcastName: String = "") {
        SPUtil.putString(K_CHOOSE_PLAYER_PACKAGE_NAME, playerPackage)
        SPUtil.putString(K_CHOOSE_PLAYER_BROADCAST_NAME, broadcastName)
    }

    /**
     * Only the package key changes; the stored broadcast name is left as it was.
     */
    fun setErrorChoosePlayer() {
        SPUtil.putString(K_CHOOSE_PLAYER_PACKAGE_NAME, ERROR_SELECT_PLAYER)
    }

    fun getPackageList(context: Context): List<AppInfo> {
        try {
            val resolveInfoListBroadcast = SystemSettingUtil.getActivityInfo(context, Intent.ACTION_MEDIA_BUTTON).toMutableList()
            val resolveInfoListOther = SystemSettingUtil.getActivityInfo(context, MediaStore.INTENT_ACTION_MUSIC_PLAYER).toMutableList()
            // Keyed by package, so a package matched by both queries keeps the name from the
            // music-player query, which is filled second.
            val packageInfoMap = HashMap<String, String>()
            for (value in resolveInfoListBroadcast) {
                val packageName = SystemSettingUtil.d(value)
                val broadcastName = value.activityInfo.name ?: ""
                packageInfoMap[packageName] = broadcastName
            }
            for (value in resolveInfoListOther) {
                val packageName = SystemSettingUtil.d(value)
                val broadcastName = value.activityInfo.name ?: ""
                packageInfoMap[packageName] = broadcastName
            }
            // Built in the HashMap's key order, not in the order the queries returned.
            val result = LinkedHashSet<AppInfo>()
            for (key in packageInfoMap.keys) {
                val info = AppInfo()
                // getApplicationInfo throws for a package that is no longer installed, and the
                // catch below then returns an empty list for the whole call.
                val ai = context.packageManager.getApplicationInfo(key, 0)
                info.uid = ai.uid
                info.label = ai.loadLabel(context.packageManager).toString()
                info.packageName = ai.packageName
                info.icon = context.packageManager.getApplicationIcon(ai)
                info.broadcastName = packageInfoMap[key];
                result.add(info)
            }
            return result.toList()
        } catch (e: Throwable) {
            e.printStackTrace()
            return emptyList()
        }
    }

}
