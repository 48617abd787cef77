// Stand-in for the maker's billing library (com.dorvirix.android.donate): what the billing client reports to its caller.
package com.dorvirix.android.donate.utility;

import com.dorvirix.android.donate.vo.Order;
import com.dorvirix.android.donate.vo.Product;

import java.util.List;

public interface ClientCallback {

    void onProductsAvailable(List<Product> productList);

    void onOrdersAvailable(List<Order> orderList);

    void onPurchaseAvailable(List<Order> orderList);

    void onPurchaseCanceled();

    void onFailure(int code, String message);
}
