package app.intercom.ui;

import app.text.PaymentResult;

/**
 * Entry shown in the selectable menu; getIcon may be null.
 */
public interface SelectableItem {
    PaymentResult getLabel();

    Integer getIcon();

    boolean isEnabled();
}
