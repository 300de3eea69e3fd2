/*
 * Row contract read by ItemListContent: a label, an optional icon and an enabled flag.
 */
package app.intercom.ui;

import com.stripe.android.core.strings.ResolvableString;

public interface SelectableItem {
    ResolvableString getLabel();

    Integer getIcon();

    boolean isEnabled();
}
