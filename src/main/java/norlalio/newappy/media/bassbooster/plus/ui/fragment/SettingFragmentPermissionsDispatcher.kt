@file:JvmName("SettingFragmentPermissionsDispatcher")

package norlalio.newappy.media.bassbooster.plus.ui.fragment

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKRECORDAUDIOPERMISSION: Int = 2
private val PERMISSION_CHECKRECORDAUDIOPERMISSION = arrayOf("android.permission.RECORD_AUDIO")

/**
 * Runs checkRecordAudioPermission at once if RECORD_AUDIO is already held. Otherwise the fragment
 * asks, and the answer arrives in onRequestPermissionsResult below with the same request code.
 */
fun SettingFragment.checkRecordAudioPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_CHECKRECORDAUDIOPERMISSION)) {
        checkRecordAudioPermission()
    } else {
        this.requestPermissions(PERMISSION_CHECKRECORDAUDIOPERMISSION, REQUEST_CHECKRECORDAUDIOPERMISSION)
    }
}

fun SettingFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKRECORDAUDIOPERMISSION -> {
            // Proceeds only when every result is granted; a denial does nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkRecordAudioPermission()
            }
        }
    }
}
