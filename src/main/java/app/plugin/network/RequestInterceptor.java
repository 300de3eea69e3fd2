/*
 * Empty type with no fields or methods, so its instances carry no state.
 */
package app.plugin.network;

public class RequestInterceptor {}
