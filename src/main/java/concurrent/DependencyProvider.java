package concurrent;

import provider.Dependencies;
import status.StatusInfo;

public final class DependencyProvider
		implements Dependencies {
		
		public final StatusInfo[] dependencies;
		
		public final int variant;
		
		/**
		 * The array is kept by reference and not checked for null.
		 */
		public DependencyProvider(final StatusInfo[] statusInfoArray,
		                          final int variant) {
			this.variant = variant;
			this.dependencies = statusInfoArray;
		}
		
		@Override
		public final StatusInfo[] getDependencies() {
			final StatusInfo[] statusInfoArray;
			final StatusInfo[] items;
			final int currentVariant = this.variant;
			statusInfoArray = this.dependencies;
			// Both branches read StatusDefaults.items, which makes sure that class is loaded.
			switch (currentVariant) {
				default:
					items = StatusDefaults.items;
					break;
				case 0:
					items = StatusDefaults.items;
			}
			// The stored array itself is returned, not a copy; variant never changes the result.
			return statusInfoArray;
		}
	}
