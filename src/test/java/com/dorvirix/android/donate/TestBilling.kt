package com.dorvirix.android.donate

/** Lets tests play a paid user; the billing stand-in answers unpaid otherwise. */
object TestBilling {
    fun setPaid(paid: Boolean) = Donate.setDonated(paid)
}
