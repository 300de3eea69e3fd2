/*
 * Holds an ActivityResultLauncher given at construction in the final field provider.
 */
package mandate;

import androidx.activity.result.ActivityResultLauncher;

public final class ProviderHolder {
    public final ActivityResultLauncher provider;

    public ProviderHolder(ActivityResultLauncher provider) {
        this.provider = provider;
    }
}
