/*
 * Renders one month of a date-range picker in Compose. CalendarMonthContent draws the month title
 * and passes each week to DayRow, which builds one DateRangeItem cell per day. Each cell checks
 * whether it lies inside the allowed rangeStart..rangeEnd window, which decides whether it is
 * clickable. DayRowContent then paints the selection background for the chosen start..end span.
 * Days are passed as a pair of day-of-month text and its CalendarMonth, and compareDate orders
 * them. Blank strings mark padding cells, and they are checked before any comparison because
 * compareDate parses the text as an integer.
 */
@file:JvmName("CalendarKt")

package app.ui.pricing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.components.SubscriptionText
import app.theme.AppTheme as SpaceTheme
import java.time.LocalDate

/**
 * Shared size in dp, used as the minimum cell height in DateRangeItem and as the width of the
 * right-edge strip that Dot draws.
 */
private val contentPadding = 40f

@Composable
@JvmName("Divider")
fun Divider(color: Color) {
    // Fills the whole area of the enclosing cell, so the colour covers anything drawn earlier in
    // the same Box.
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawRect(color = color)
    }
}

@Composable
fun RowScope.DateRangeItem(
    day: Pair<String, CalendarMonth>,
    onClick: () -> Unit,
    start: Pair<String, CalendarMonth>?,
    end: Pair<String, CalendarMonth>?,
    rangeStart: Pair<String, CalendarMonth>?,
    rangeEnd: Pair<String, CalendarMonth>?,
    isStartDay: Boolean,
    isEndDay: Boolean
) {
    // Blank padding cells and the start day are excluded first, and this short-circuit also keeps
    // compareDate from parsing an empty string. Both ends of the range are inclusive.
    val inRange = remember(isStartDay, day, rangeEnd, rangeStart) {
        !isStartDay && day.first != "" && rangeStart != null && day.compareDate(rangeStart) >= 0 && rangeEnd != null && day.compareDate(
            rangeEnd
        ) <= 0
    }
    Box(
        modifier = Modifier.heightIn(min = contentPadding.dp).weight(1f)
            .then(if (inRange) Modifier.clickable {
                onClick.invoke()
            } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // Fallback colour handed to DayRowContent, which keeps it only for days outside the
        // selected span.
        val color = if (isStartDay) {
            Palette.peach
        } else if (isEndDay) {
            Palette.mint
        } else if (inRange) {
            Palette.ink
        } else {
            Palette.peach
        }

        DayRowContent(day, start, end, color) { textColor ->
            Box(modifier = Modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
                SubscriptionText(
                    text = day.first.toString(),
                    textSize = 18.sp,
                    color = if (isStartDay) Palette.ink else textColor,
                    fontWeight = FontWeight.W700,
                )
            }
        }
    }
}

@Composable
@JvmName("DayRowContent")
fun DayRowContent(
    day: Pair<String, CalendarMonth>,
    start: Pair<String, CalendarMonth>?,
    end: Pair<String, CalendarMonth>?,
    color: Color,
    content: @Composable (Color) -> Unit
) {
    // With no start picked there is no selection, so every day uses the fallback colour; blank
    // cells skip the comparison here too.
    if (start != null && day.first != "") {
        val startDaysCompare = day.compareDate(start)

        val selectedColor = SpaceTheme.colors.accent
        if (end != null) {
            val endDayCompare = day.compareDate(end)
            if (startDaysCompare >= 0 && endDayCompare <= 0) {
                // Canvases in this Box draw in order, so a later Divider paints over any Dot
                // beneath it.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Rendering the selection dates range
                    if (start.compareDate(end) != 0) {
                        val bgcolor = selectedColor.copy(alpha = 0.1f)
                        // The first and last days of a multi-day span get a solid accent fill with
                        // onAccent text; the faint 10% alpha Dot underneath is covered by the
                        // Divider.
                        if (startDaysCompare == 0) {
                            Dot(bgcolor, false)
                            Divider(selectedColor)
                            content(SpaceTheme.colors.onAccent)
                        } else if (endDayCompare == 0) {
                            Dot(bgcolor, true)
                            Divider(selectedColor)
                            content(SpaceTheme.colors.onAccent)
                        } else {
                            // Interior days get only the faint tint: Dot(false) covers the whole
                            // cell and Dot(true) the right strip, and the text takes the accent
                            // colour.
                            Dot(bgcolor, false)
                            Dot(bgcolor, true)
                            content(selectedColor)
                        }
                        // Else rendering the selection of a single date
                    } else {
                        // Start equals end, so the selection is a single day drawn as a solid
                        // accent cell.
                        Divider(selectedColor)
                        content(SpaceTheme.colors.onAccent)
                    }
                }
            } else {
                content(color)
            }
        } else if (startDaysCompare == 0) {
            // Only a start is picked, so just that day is highlighted and every other day falls
            // through to the fallback colour.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {
                Divider(selectedColor)
                content(SpaceTheme.colors.onAccent)
            }
        } else {
            content(color)
        }
    } else {
        content(color)
    }
}

@Composable
@JvmName("Dot")
fun Dot(color: Color, selected: Boolean) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // With only topLeft given, drawRect sizes the rectangle to the rest of the canvas. So
        // selected=false fills the whole cell, and selected=true fills only the rightmost
        // contentPadding dp.
        drawRect(color = color, topLeft = Offset(x = if (selected) size.width - contentPadding.dp.toPx() else 0f, y = 0f))
    }
}

/**
 * Orders by year, then month number, then day parsed as Int, and a negative result means this date
 * is earlier. For example, "5" against "12" in the same month compares 5 with 12 and gives a
 * negative value, whereas comparing the strings would put "5" after "12". It throws on a blank
 * day.
 */
private fun Pair<String, CalendarMonth>.compareDate(other: Pair<String, CalendarMonth>) =
    if (second.year == other.second.year) {
        if (second.monthNumber == other.second.monthNumber) {
            first.toInt().compareTo(other.first.toInt())
        } else {
            second.monthNumber.compareTo(other.second.monthNumber)
        }
    } else {
        second.year.compareTo(other.second.year)
    }

@Composable
fun CalendarMonthContent(
    month: CalendarMonth,
    onDayClick: (String, CalendarMonth) -> Unit,
    start: Pair<String, CalendarMonth>?,
    end: Pair<String, CalendarMonth>?,
    rangeStart: Pair<String, CalendarMonth>?,
    rangeEnd: Pair<String, CalendarMonth>?,
    selectedStarts: List<LocalDate>?,
    selectedEnds: List<LocalDate>?
) {
    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp)
    ) {
        SubscriptionText(
            month.name,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            textSize = 18.sp,
            color = ThemeProvider.colors.onSurface,
            fontWeight = FontWeight.W700,
            lineHeightSp = 24.sp
        )
        // Each week row gets a click callback bound to this month, so DayRow only reports the day
        // text.
        month.weeks.forEach { Week ->
            DayRow(month, Week, { onDayClick(it, month) }, start, end, rangeStart, rangeEnd, selectedStarts, selectedEnds)
        }
    }
}

@Composable
private fun DayRow(
    month: CalendarMonth,
    week: List<String>,
    onDayClick: (String) -> Unit,
    start: Pair<String, CalendarMonth>?,
    end: Pair<String, CalendarMonth>?,
    rangeStart: Pair<String, CalendarMonth>?,
    rangeEnd: Pair<String, CalendarMonth>?,
    selectedStarts: List<LocalDate>?,
    selectedEnds: List<LocalDate>?
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f).height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        week.forEach { day ->
            val selectedStart = remember(day, selectedStarts) {
                // Matches on the day-of-month number alone, so an entry from any month with the
                // same number marks this cell. A null list yields false, and blank cells never
                // match.
                selectedStarts?.any { it.dayOfMonth.toString() == day } == true
            }
            val selectedEnd = remember(day, selectedEnds) {
                selectedEnds?.any { it.dayOfMonth.toString() == day } == true
            }

            DateRangeItem(
                Pair(day, month),
                onClick = { onDayClick(day) },
                start,
                end,
                rangeStart,
                rangeEnd,
                selectedStart,
                selectedEnd
            )
        }
    }
}
