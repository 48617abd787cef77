// Stand-in for the maker's billing library (com.dorvirix.android.donate): a purchase the store reports.
package com.dorvirix.android.donate.vo

class Order(
    val sku: String,
    val subscription: Boolean,
    val renewing: Boolean
)
