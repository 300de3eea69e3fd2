/*
 * Empty base type for what NavigationController.navigate accepts; PopBackStackUpTo is one such
 * request.
 */
package app.navigation;

public abstract class NavigationRequest {
}
