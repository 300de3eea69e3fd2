/*
 * Declares a static composition local whose default comes from ViewModelDefaults.INSTANCE, used
 * wherever no value is provided.
 */
package app.ui.activity;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ViewModelLocals {
    public static final StaticProvidableCompositionLocal localViewModel = new StaticProvidableCompositionLocal(ViewModelDefaults.INSTANCE);
}
