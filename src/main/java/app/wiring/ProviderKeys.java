/*
 * Holds seven KeyedFactory singletons, each built once at class load with its own integer.
 * AppComponents wraps them with Caching.cache to form its keyed leaf providers.
 */
package app.wiring;

import app.paymentsheet.embedded.KeyedFactory;

public abstract class ProviderKeys {
    public static final KeyedFactory clockKey = new KeyedFactory(20);
    public static final KeyedFactory pipelineKey = new KeyedFactory(21);
    public static final KeyedFactory timeSourceKey = new KeyedFactory(22);
    public static final KeyedFactory uiKey = new KeyedFactory(23);
    public static final KeyedFactory idKey = new KeyedFactory(24);
    public static final KeyedFactory storageKey = new KeyedFactory(25);
    public static final KeyedFactory packageKey = new KeyedFactory(26);
}
