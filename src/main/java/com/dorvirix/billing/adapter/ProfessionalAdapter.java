/*
 * Shows the purchasable plans as rows with a period title, price, currency and a highlight badge,
 * and marks the selected row. The page hands in its list through setDataList and a click callback
 * through setOnItemClickListener. Each tap reports the row's view, position and product back to
 * the page. getPeriodText turns a month count into the row title and is also used by the manage
 * page for the current plan's title.
 */
package com.dorvirix.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirix.android.donate.vo.Product;

import java.util.ArrayList;
import java.util.List;

import radio.fm.live.online.podcasts.player.free.R;
import radio.fm.live.online.podcasts.player.free.databinding.LayoutProfessionalGoodsItemBinding;

/**
 * The products of the pro page. The list is kept as given, so the page can change the selection
 * of its products and call notifyDataSetChanged.
 */
public class ProfessionalAdapter extends RecyclerView.Adapter<ProfessionalAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Product item);
    }

    /**
     * Starts empty, so getItemCount is 0 until a list is set.
     */
    private List<Product> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setDataList(List<Product> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutProfessionalGoodsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product item = dataList.get(position);
        LayoutProfessionalGoodsItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        binding.itemProfessionalTitle.setText(getPeriodText(context, item.getTime()));
        binding.itemProfessionalPrice.setText(item.getPrice());
        binding.itemProfessionalCurrencyType.setText(item.getCurrency());
        // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout whether
        // or not it shows.
        binding.itemProfessionalEconomize.setVisibility(item.getHottest() ? View.VISIBLE : View.INVISIBLE);
        // The item's background follows the selected state.
        binding.getRoot().setSelected(item.getSelected());
        // A listener must be set before any row is tapped, as the click calls it without a check;
        // position is the one captured at bind time.
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(v, position, item));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * time is the period in months; 0 is the lifetime purchase.
     */
    public static String getPeriodText(Context context, int time) {
        // Examples: 0 gives the lifetime string, 1 the singular period_unit filled with 1, and 6
        // the plural period_units filled with 6.
        if (time == 0) {
            return context.getString(R.string.lifetime);
        } else if (time == 1) {
            return context.getString(R.string.period_unit, time);
        }
        return context.getString(R.string.period_units, time);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutProfessionalGoodsItemBinding binding;

        ViewHolder(LayoutProfessionalGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
