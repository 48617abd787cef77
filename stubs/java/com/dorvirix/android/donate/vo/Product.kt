// Stand-in for the maker's billing library (com.dorvirix.android.donate): a product with the price the store gives.
package com.dorvirix.android.donate.vo

/**
 * [price] is the store's formatted price (e.g. "$9.99"), [currency] its currency code, [time] the
 * period in months (0: lifetime).
 */
class Product(
    val id: String,
    val price: String,
    val currency: String,
    val time: Int,
    val timeUnit: TimeUnit,
    val hottest: Boolean
) {
    var selected: Boolean = false
}
