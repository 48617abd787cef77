// Stand-in for the maker's base library (com.dorvirix.common): device identity.
package com.dorvirix.common.utils

import android.provider.Settings
import com.dorvirix.common.base.BaseApp

object DevUtil {
    /** The device's ANDROID_ID, or "" where the system has none. */
    fun getDeviceId(): String =
        Settings.Secure.getString(BaseApp.getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
