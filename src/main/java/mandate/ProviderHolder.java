package mandate;

import results.ResultLauncher;

/**
 * holds the launcher passed at construction; the reference never changes
 */
public final class ProviderHolder {
    public final ResultLauncher provider;

    public ProviderHolder(ResultLauncher provider) {
        this.provider = provider;
    }
}
