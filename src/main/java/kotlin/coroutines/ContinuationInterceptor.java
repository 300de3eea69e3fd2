/*
 * Marker type for context elements that intercept continuations; declares nothing new.
 */
package kotlin.coroutines;

public interface ContinuationInterceptor extends PaymentSelection2 {

}
