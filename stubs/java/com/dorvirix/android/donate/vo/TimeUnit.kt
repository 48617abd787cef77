// Stand-in for the maker's billing library (com.dorvirix.android.donate): the billing period of a product.
package com.dorvirix.android.donate.vo

enum class TimeUnit {
    NONE, MONTH, YEAR
}
