/*
 * Maps an index in the CountryPicker's country list to a value for that country. Variant 0 returns
 * the display label for the country code. Any other variant returns how many digits the country's
 * phone format expects. Both read picker.countries.entries when called, so the index must be in
 * range for the list as it is at that moment.
 */
package app.intercom.ui;

import app.core.CountryLabels;

import app.country.CountryEntry;
import app.enums.EnumEntryList;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CountryCodeMapper implements Function1 {
    // Selects which mapping invoke performs.
    public final int variant;
    public final CountryPicker picker;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CountryPicker picker = this.picker;
        int variant = this.variant;
        // A null argument fails unboxing, and an out-of-range index throws from ArrayList.get.
        int index = (Integer) obj;
        switch (variant) {
            case 0: {
                EnumEntryList entries = CountryFormats.ENTRIES;
                return CountryLabels.labelFor(((CountryEntry) ((ArrayList) picker.countries.entries).get(index)).country.code);
            }
            default: {
                EnumEntryList entries = CountryFormats.ENTRIES;
                String code = ((CountryEntry) ((ArrayList) picker.countries.entries).get(index)).country.code;
                // Uppercasing with Locale.ROOT keeps the lookup independent of the device locale,
                // so code "gb" finds the "GB" key.
                PhoneFormat format = (PhoneFormat) ((Map) CountryFormats.FORMATS).get(code.toUpperCase(Locale.ROOT));
                if (format != null) {
                    String pattern = format.pattern;
                    if (pattern != null) {
                        // Counts the digit placeholders in the format pattern.
                        int count = 0;
                        for (int i = 0; i < pattern.length(); i++) {
                            // Example: the pattern "### ### ####" gives 10.
                            if (pattern.charAt(i) == '#') {
                                count++;
                            }
                        }
                        return count;
                    }
                }
                // Null means no format or no pattern is known for the country, which is different
                // from a count of 0.
                return null;
            }
        }
    }

    public CountryCodeMapper(CountryPicker countryPicker, int i) {
        this.variant = i;
        this.picker = countryPicker;
    }
}
