/*
 * Shows the purchased plan, its privilege list and a button that opens the store's subscription
 * settings. A caller starts it through toThere with the product id, which travels as an intent
 * extra; onCreate reads it back to pick the title and to build the store link. The title comes
 * from getSubsTime for that id, formatted by ProfessionalAdapter.getPeriodText. The list uses
 * PrivilegeAdapter in its full form, with descriptions.
 */
package com.dorvirix.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirix.billing.adapter.PrivilegeAdapter;
import com.dorvirix.billing.adapter.ProfessionalAdapter;
import com.dorvirix.billing.vo.PrivilegeItem;
import com.dorvirix.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import radio.fm.live.online.podcasts.player.free.R;

/**
 * Shows the current purchase and its privileges; the manage button opens the store's page of
 * that subscription.
 */
public class ManageProfessionalActivity extends BaseActivity {

    /**
     * Extra key shared by toThere and onCreate; both must use it for the id to arrive.
     */
    private static final String K_SKU = "sku";

    public static void toThere(Activity activity, String sku) {
        Intent intent = new Intent(activity, ManageProfessionalActivity.class);
        intent.putExtra(K_SKU, sku);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_professional);
        String sku = getIntent().getStringExtra(K_SKU);

        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        int time = ProfessionalDorviRixActivity.getSubsTime(sku);
        TextView productTitle = findViewById(R.id.tv_product_title);
        // A negative time leaves the title as the layout sets it. 0 shows the lifetime text and 1
        // or more the months; for example, 12 gives the plural period string filled with 12.
        if (time >= 0) {
            productTitle.setText(ProfessionalAdapter.getPeriodText(this, time));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> openStoreSubscription(sku));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PrivilegeAdapter(getPrivileges(), false));
    }

    private void openStoreSubscription(String sku) {
        // The id is encoded so characters such as & or spaces can't break the query, and the app's
        // own package name goes with it as a second parameter.
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + Uri.encode(sku)
                + "&package=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Built fresh on each call with five entries in a fixed order; the adapter keeps this list as
     * given.
     */
    private List<PrivilegeItem> getPrivileges() {
        List<PrivilegeItem> result = new ArrayList<>();
        result.add(new PrivilegeItem(R.drawable.ic_pro_remove_ad, R.string.remove_ads, R.string.remove_ads_desc));
        result.add(new PrivilegeItem(R.drawable.ic_pro_shake, R.string.shake_phone_next, R.string.shake_phone_next_desc));
        result.add(new PrivilegeItem(R.drawable.ic_pro_history, R.string.sleep_timer, R.string.sleep_timer_desc));
        result.add(new PrivilegeItem(R.drawable.ic_pro_customer, R.string.priority_customer_support, R.string.customer_support_desc));
        result.add(new PrivilegeItem(R.drawable.ic_pro_new_features, R.string.new_features, R.string.enjoy_new_features_desc));
        return result;
    }
}
