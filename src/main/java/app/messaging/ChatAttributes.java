/*
 * Holds a shared array of four theme attribute ids from R.attr, in a fixed order.
 */
package app.messaging;

import tormevan.app.R;

public abstract class ChatAttributes {

	public static final int[] styleAttributes = {
			R.attr.tintColorAdditional,
			R.attr.tintColorMax,
			R.attr.tintColorMedium,
			R.attr.tintColorMin
	};
}
