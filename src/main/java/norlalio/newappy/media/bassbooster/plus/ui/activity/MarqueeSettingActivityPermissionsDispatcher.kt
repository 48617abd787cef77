/*
 * Runs MarqueeSettingActivity's checkRecordAudioPermission only once the RECORD_AUDIO runtime
 * permission is held. The WithPermissionCheck entry point calls it directly if the permission is
 * already granted, and otherwise asks the system for it. The activity must forward its permission
 * results to onRequestPermissionsResult here, which calls the method once the grant is confirmed.
 */
@file:JvmName("MarqueeSettingActivityPermissionsDispatcher")

package norlalio.newappy.media.bassbooster.plus.ui.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKRECORDAUDIOPERMISSION: Int = 1
private val PERMISSION_CHECKRECORDAUDIOPERMISSION = arrayOf("android.permission.RECORD_AUDIO")

fun MarqueeSettingActivity.checkRecordAudioPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKRECORDAUDIOPERMISSION)) {
        checkRecordAudioPermission()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHECKRECORDAUDIOPERMISSION, REQUEST_CHECKRECORDAUDIOPERMISSION)
    }
}

fun MarqueeSettingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Other request codes are ignored, and a denial calls nothing and does not ask again.
    when(requestCode) {
        REQUEST_CHECKRECORDAUDIOPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkRecordAudioPermission()
            }
        }
    }
}
