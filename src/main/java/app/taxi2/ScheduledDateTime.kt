/*
 * Pairs the date chosen for a scheduled ride with an optional time.
 */
package app.taxi2

import tormevan.rider.data.taxi.ScheduledDate
import tormevan.rider.data.taxi.ScheduledTime

data class ScheduledDateTime(val date: ScheduledDate, val time: ScheduledTime?)
