/*
 * Shows a list of AppInfo entries, each as a row with the app's icon and label, and reports taps
 * to an optional callback. Each view holder inflates its own row binding. On bind, the entry at
 * the given position fills the row and gets a click handler, which passes the tapped view, the
 * position and the entry to onItemClickListener.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvirix.common.utils.AppInfo
import norlalio.newappy.media.bassbooster.plus.databinding.ItemAppListLayoutBinding

class AppAdapter : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so set it before the adapter is
     * attached or refresh the view afterwards.
     */
    var dataList: List<AppInfo> = emptyList()
    var onItemClickListener: ((View, Int, AppInfo) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding =
            ItemAppListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
        // The handler is replaced on every bind and captures the position and entry of that bind;
        // when no listener is set, a tap does nothing.
        holder.binding.root.setOnClickListener { view ->
            onItemClickListener?.let { it(view, position, data) }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class AppViewHolder(val binding: ItemAppListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(appInfo: AppInfo) {
            binding.appIcon.setImageDrawable(appInfo.icon)
            binding.appName.text = appInfo.label
        }
    }
}
