/*
 * Describes a use of a type: its arguments, its classifier and whether it is marked nullable.
 */
package app.reflect;

import java.util.List;

public interface TypeMember extends Annotated {
    List getArguments();

    ModelClass getClassifier();

    boolean isMarkedNullable();
}
