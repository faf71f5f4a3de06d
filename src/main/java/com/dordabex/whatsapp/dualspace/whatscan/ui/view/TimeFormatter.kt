/*
 * Formats times for display with three patterns in the device's default locale, plus a yesterday
 * check and a seconds-to-length formatter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times of messages (epoch milliseconds) and lengths of media (seconds) as shown in the lists. */
object TimeFormatter {
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val timestampFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    /** The clock time, e.g. "09:41". */
    fun formatTime(millis: Long): String = timeFormat.format(Date(millis))

    /** The date and clock time, e.g. "2024/05/01 09:41". */
    fun formatTimestamp(millis: Long): String = timestampFormat.format(Date(millis))

    /**
     * Adds one day and asks whether the result falls today; for example, yesterday at 23:50 plus a
     * day is today at 23:50, so it counts.
     */
    fun isYesterday(millis: Long): Boolean = DateUtils.isToday(millis + DateUtils.DAY_IN_MILLIS)

    /** A length in seconds as "mm:ss", or "h:mm:ss" from an hour; an unknown (negative) one as "00:00". */
    fun format(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        // For example, 3725 seconds gives 1:02:05 and 125 gives 02:05; Locale.US keeps the digits
        // ASCII.
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
