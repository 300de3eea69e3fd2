/*
 * Abstract ListProcessor subtype that adds no members of its own.
 */
package app.config;

public abstract class BaseRequestHandler extends ListProcessor {}
