/*
 * Binds a fixed list of privilege entries to rows that show an icon, a name and, on the fuller
 * layout, a description. The simple flag, set once in the constructor, picks the row layout for
 * every holder. onBindViewHolder fills whatever views that layout provides.
 */
package com.dorvirix.billing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirix.billing.vo.PrivilegeItem;

import java.util.List;

import radio.fm.live.online.podcasts.player.free.R;

/**
 * The privileges of the pro version. simple lists icon and name (layout_manage_privilege_item1,
 * the abandon dialog); otherwise each row also shows the description (layout_manage_privilege_item,
 * the manage page).
 */
public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.ViewHolder> {

    /**
     * Stored as passed, not copied, so the item count follows the caller's list.
     */
    private final List<PrivilegeItem> dataList;
    private final boolean simple;

    public PrivilegeAdapter(List<PrivilegeItem> dataList, boolean simple) {
        this.dataList = dataList;
        this.simple = simple;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = simple ? R.layout.layout_manage_privilege_item1 : R.layout.layout_manage_privilege_item;
        // Inflating against parent with attachToParent false gives the row its layout params
        // without adding it; the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrivilegeItem item = dataList.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        // findViewById returned null when the inflated layout lacks tv_desc, so simple rows skip
        // the description.
        if (holder.desc != null) {
            holder.desc.setText(item.getDesc());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        // Only the full layout has it.
        final TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
