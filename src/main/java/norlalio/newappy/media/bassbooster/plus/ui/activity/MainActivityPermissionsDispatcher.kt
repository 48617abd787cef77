/*
 * Dispatches the runtime permission for MainActivity's record-audio check and is exposed to Java
 * as MainActivityPermissionsDispatcher through JvmName. Callers use
 * checkRecordAudioPermissionWithPermissionCheck, which runs checkRecordAudioPermission at once
 * when RECORD_AUDIO is held, or otherwise asks the system for it under request code 0.
 * MainActivity must pass its permission result to onRequestPermissionsResult here for the deferred
 * check to run.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKRECORDAUDIOPERMISSION = 0

private val PERMISSION_CHECKRECORDAUDIOPERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)

fun MainActivity.checkRecordAudioPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_CHECKRECORDAUDIOPERMISSION
        )
    ) {
        checkRecordAudioPermission()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_CHECKRECORDAUDIOPERMISSION,
            REQUEST_CHECKRECORDAUDIOPERMISSION
        )
    }
}

/**
 * Other request codes are ignored. For code 0 the check runs only when verifyPermissions accepts
 * every grant result, and a denial does nothing further.
 */
fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKRECORDAUDIOPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkRecordAudioPermission()
            }
        }
        else -> {
        }
    }
}
