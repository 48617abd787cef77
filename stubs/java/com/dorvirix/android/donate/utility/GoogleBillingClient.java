// Stand-in for the maker's billing library (com.dorvirix.android.donate): connects, but the store has no products, no purchases and takes no payment.
package com.dorvirix.android.donate.utility;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvirix.android.donate.vo.Order;
import com.dorvirix.android.donate.vo.Product;
import com.dorvirix.android.donate.vo.Sku;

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

    public void querySkuDetails(List<Sku> skus) {
        callback.onProductsAvailable(new ArrayList<Product>());
    }

    /**
     * The purchase never goes through: it answers as cancelled.
     */
    public void launch(Activity activity, String skuId, String oldSkuId) {
        callback.onPurchaseCanceled();
    }
}
