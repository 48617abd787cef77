// Stand-in for the maker's base library (com.dorvirix.common): short toasts from a Context or a Fragment.
package com.dorvirix.common.ext

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(text: String) {
    requireContext().showToast(text)
}
