/*
 * Annotation kept at runtime whose with class defaults to KSerializer.class itself.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableAnnotation {
    Class with() default KSerializer.class;
}
