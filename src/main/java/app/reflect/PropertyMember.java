/*
 * Combines the receiver-taking property contract with ReflectMember, adding no methods.
 */
package app.reflect;

public interface PropertyMember extends MutablePropertyMember, ReflectMember {
}
