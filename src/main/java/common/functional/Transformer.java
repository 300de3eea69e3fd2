/*
 * Generic single-method function that maps one input of type T to a result of type R.
 */
package common.functional;

public interface Transformer<T, R> {
    R apply(T input);
}
