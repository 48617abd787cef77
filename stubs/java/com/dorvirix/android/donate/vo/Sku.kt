// Stand-in for the maker's billing library (com.dorvirix.android.donate): a product id of a catalog.
package com.dorvirix.android.donate.vo

class Sku(val id: String)
