/*
 * Shows an alert dialog listing the value strings passed in its arguments, and reports the tapped
 * row's key and value through onItemClickListener before dismissing. newInstance packs a key
 * array, a value array and the last chosen key into the arguments bundle. The private getters read
 * them back on every access and fall back to empty when absent. When the dialog opens, the list
 * scrolls to the row whose key matches the last key, unless that row is the first one or no key
 * matches.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialogFragment
import com.dorvirix.common.utils.DialogUtil
import norlalio.newappy.media.bassbooster.plus.R

class EqDialogFragment : AppCompatDialogFragment() {

    var onItemClickListener: ((String, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // show() runs before findViewById because the AlertDialog installs its view only when
        // shown; the !! throws if dialog_RV is not in the layout.
        val dialog =
            AlertDialog.Builder(
                requireActivity(),
                R.style.AppThemeOverlay_Dialog_Alert
            )
                .setView(R.layout.dialog_eq)
                .show()
        val listView: ListView = dialog.findViewById(R.id.dialog_RV)!!
        DialogUtil.setMaterialShapeBackground(dialog, requireActivity(), R.color.dialog_eq_bg)
        loadData(listView)
        return dialog
    }

    private fun loadData(listView: ListView) {
        listView.adapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_eq_item,
            valueArray
        )
        if (findLastPosition() != 0) {
            // Posting defers the scroll until the list has been laid out with its adapter rows.
            listView.post {
                listView.smoothScrollToPosition(findLastPosition())
            }
        }

        listView.setOnItemClickListener { _, _, i, _ ->
            if (i < valueArray.size && i < keyArray.size) {
                onItemClickListener?.invoke(keyArray[i], valueArray[i])
            }
            dismiss()
        }
    }

    /**
     * Returns the index of lastKey in keyArray, or 0 when it is not found; e.g. keys [a, b, c]
     * with lastKey "c" gives 2.
     */
    private fun findLastPosition(): Int {
        val indexOf = keyArray.indexOf(lastKey)
        return if (indexOf < 0 || indexOf >= keyArray.size) {
            0
        } else {
            indexOf
        }
    }

    private val keyArray: Array<String>
        get() = arguments?.getStringArray(K_KEY) ?: arrayOf()

    private val valueArray: Array<String>
        get() = arguments?.getStringArray(K_VALUE) ?: arrayOf()

    private val lastKey: String
        get() = arguments?.getString(K_LAST_KEY) ?: ""

    companion object {
        private const val K_KEY = "key"
        private const val K_VALUE = "value"
        private const val K_LAST_KEY = "key_last_key"

        fun newInstance(
            key: Array<String>,
            value: Array<String>,
            lastKey: String,
        ): EqDialogFragment {
            val fragment = EqDialogFragment()
            val bundle = Bundle()
            bundle.putStringArray(K_KEY, key)
            bundle.putStringArray(K_VALUE, value)
            bundle.putString(K_LAST_KEY, lastKey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
