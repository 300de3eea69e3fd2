/*
 * Holds one composable lambda, built once when the class loads, that uses the shared
 * StubContentBlock instance as its body.
 */
package app.addoninfo;

public abstract class AddonSelectionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        StubContentBlock stubContentBlock = StubContentBlock.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2129907663, false, stubContentBlock);
    }
}
