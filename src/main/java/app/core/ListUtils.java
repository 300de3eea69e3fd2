/*
 * List-building helpers and a month/year expiry check.
 */
package app.core;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import collections.ListBuilder;

public abstract class ListUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The builder is sealed even when it is empty. An empty builder is then replaced by the shared
     * ListBuilder.EMPTY, so callers must not assume they get their own instance back.
     */
    public static ListBuilder sealOrEmpty(ListBuilder builder) {
        builder.prepare();
        builder.sealed = true;
        if (builder.size > 0) {
            return builder;
        }
        return ListBuilder.EMPTY;
    }

    public static ListBuilder createList() {
        return new ListBuilder(10);
    }

    public static final boolean isValidExpiry(int month, int year) {
        // Years below 100 are read as two-digit and placed in the current century, shifted by the
        // check below. For example, when the current year ends in 95, an input of 3 moves to the
        // next century.
        if (year < 100) {
            // Calendar field 1 is YEAR.
            int currentYear = Calendar.getInstance().get(1);
            int century = currentYear / 100;
            int yearOfCentury = currentYear % 100;
            // Two-digit years near a century boundary belong to the neighbouring century
            if (yearOfCentury > 80 && year < 20) {
                century++;
            } else if (yearOfCentury < 20 && year > 80) {
                century--;
            }
            year += century * 100;
        }
        Calendar now = Calendar.getInstance();
        // Months outside 1..12 and years outside 0..9980 are rejected outright.
        if (1 <= month && month < 13 && year >= 0 && year < 9981) {
            int currentYear = now.get(1);
            // Field 2 is the zero-based MONTH, hence the +1. An expiry in the current month still
            // counts as valid.
            if (year >= currentYear && (year > currentYear || month >= now.get(2) + 1)) {
                return true;
            }
        }
        return false;
    }

    public static List singletonOf(String componentsData) {
        List<String> singletonList = Collections.singletonList(componentsData);
        return singletonList;
    }
}
