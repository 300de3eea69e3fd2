/*
 * Holds one shared state object, created during class initialization by LazyFactory from a
 * CheckoutMapper.
 */
package app.conversation.ui;

import app.checkout.CheckoutMapper;
import app.ui.payment.LazyFactory;

public abstract class LazyStateHolder {
    public static final Rh.s_2 lazyState = LazyFactory.create(new CheckoutMapper(15));
}
