/*
 * Adds function modifiers such as inline, infix, operator and suspend to a callable.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionMember extends CallableMember, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
