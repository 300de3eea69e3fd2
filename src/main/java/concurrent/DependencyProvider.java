/*
 * Implements OptionalModuleApi by holding the Feature array passed to the constructor and handing
 * it back from getOptionalFeatures.
 */
package concurrent;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.Feature;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;

public final class DependencyProvider
		implements OptionalModuleApi {
		
		public final Feature[] dependencies;
		
		public final int variant;
		
		public DependencyProvider(final Feature[] statusInfoArray,
		                          final int variant) {
			this.variant = variant;
			this.dependencies = statusInfoArray;
		}
		
		@Override
		public final Feature[] getOptionalFeatures() {
			final Feature[] statusInfoArray;
			final Feature[] items;
			final int currentVariant = this.variant;
			statusInfoArray = this.dependencies;
			// Both branches read OptionalModuleUtils.EMPTY_FEATURES, which makes sure that class is loaded.
			switch (currentVariant) {
				default:
					items = OptionalModuleUtils.EMPTY_FEATURES;
					break;
				case 0:
					items = OptionalModuleUtils.EMPTY_FEATURES;
			}
			// The stored array reference comes back for every variant, so a caller that modifies
			// it changes what later calls return.
			return statusInfoArray;
		}
	}
