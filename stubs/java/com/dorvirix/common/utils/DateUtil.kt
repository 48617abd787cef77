// Stand-in for the maker's base library (com.dorvirix.common): date helpers.
package com.dorvirix.common.utils

import java.util.Calendar

object DateUtil {
    /** Today's 00:00:00.000 in the device's time zone, in epoch milliseconds. */
    fun getDayFirstTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
