// Stand-in for the maker's billing library (com.dorvirix.android.donate): the product catalogs the pro page asks for.
package com.dorvirix.android.donate

import com.dorvirix.android.donate.vo.Sku

val SKUS_V1: List<Sku> = listOf(
    Sku("pro.sub.month"),
    Sku("pro.sub.year"),
    Sku("pro.upgrade")
)

val SKUS_V2: List<Sku> = listOf(
    Sku("pro.sub.month.v2"),
    Sku("pro.sub.year.v2"),
    Sku("pro.upgrade.v2")
)
