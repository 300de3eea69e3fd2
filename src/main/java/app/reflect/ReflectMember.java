/*
 * Subtype of CallableMember that adds no methods of its own.
 */
package app.reflect;

public interface ReflectMember extends CallableMember {
}
