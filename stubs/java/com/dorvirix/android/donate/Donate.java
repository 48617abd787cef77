// Stand-in for the maker's billing library (com.dorvirix.android.donate): no store is ever reached, so nobody has paid.
package com.dorvirix.android.donate;

import android.app.Application;

import com.dorvirix.android.donate.utility.GoogleBillingClient;

public class Donate {

    public static GoogleBillingClient client;

    private static boolean donated = false;

    public static void initialize(Application application, boolean debug) {
        client = new GoogleBillingClient();
        client.connect();
    }

    /**
     * Unpaid unless a test in this package has called setDonated(true).
     */
    public static boolean donated() {
        return donated;
    }

    // For tests only; package-private, so the app itself can't make itself paid.
    static void setDonated(boolean value) {
        donated = value;
    }
}
