// Stand-in for the maker's billing library (com.dorvirix.android.donate) with a stand-in store: it lists the
// products of SKUS_V1 and SKUS_V2, but has no purchases and takes no payment.
package com.dorvirix.android.donate.utility;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvirix.android.donate.vo.Order;
import com.dorvirix.android.donate.vo.Product;
import com.dorvirix.android.donate.vo.Sku;
import com.dorvirix.android.donate.vo.TimeUnit;

import java.util.ArrayList;
import java.util.List;

public class GoogleBillingClient {

    private final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    private ClientCallback callback;

    public void setCallback(ClientCallback callback) {
        this.callback = callback;
    }

    public LiveData<Boolean> getConnected() {
        return connected;
    }

    public void connect() {
        connected.setValue(true);
    }

    public void queryPurchases() {
        callback.onOrdersAvailable(new ArrayList<Order>());
    }

    /**
     * Answers with the stand-in store's product for each id it knows; other ids are left out.
     */
    public void querySkuDetails(List<Sku> skus) {
        List<Product> products = new ArrayList<>();
        for (Sku sku : skus) {
            Product product = storeProduct(sku.getId());
            if (product != null) products.add(product);
        }
        callback.onProductsAvailable(products);
    }

    private static Product storeProduct(String id) {
        switch (id) {
            case "pro.sub.month": case "pro.sub.month.v2": return new Product(id, "$1.99", "USD", 1, TimeUnit.MONTH, false);
            case "pro.sub.year": case "pro.sub.year.v2": return new Product(id, "$9.99", "USD", 12, TimeUnit.YEAR, true);
            case "pro.upgrade": case "pro.upgrade.v2": return new Product(id, "$29.99", "USD", 0, TimeUnit.NONE, false);
            default: return null;
        }
    }

    /**
     * The purchase never goes through: it answers as cancelled.
     */
    public void launch(Activity activity, String skuId, String oldSkuId) {
        callback.onPurchaseCanceled();
    }
}
