/*
 * Static composition locals whose default values come from factories. colorsProvider yields a
 * PrimaryButtonShape with NaN sizes and shapesProvider yields a TextSpec, through
 * DefaultValueProvider kinds 0 and 1.
 */
package app.payment.ui;

import app.navigation.ServiceFactory;

import compose.StaticLocal;

public abstract class DefaultProviders {

    public static final StaticLocal emptyProvider;
    public static final StaticLocal colorsProvider;
    public static final StaticLocal shapesProvider;

    static {
        emptyProvider = new StaticLocal(new ServiceFactory(0x1D));

        colorsProvider = new StaticLocal(new DefaultValueProvider(0));

        shapesProvider = new StaticLocal(new DefaultValueProvider(1));
    }
}
