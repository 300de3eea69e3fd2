/*
 * Callback contract: an implementation receives one Component per register call.
 */
package registry;

import di.Component;

public interface Registrar {
	void register(Component component);
}
