/*
 * Appends -in-progress only once: card becomes card-in-progress, and card-in-progress is returned
 * unchanged.
 */
package app.payment;

import kotlin.text.StringsKt;

public final class InProgressSuffix {
    public static String withInProgressSuffix(String str) {
        if (StringsKt.endsWith(str, "-in-progress", false)) {
            return str;
        }
        return str.concat("-in-progress");
    }
}
