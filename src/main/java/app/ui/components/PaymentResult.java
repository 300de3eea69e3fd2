/*
 * Immutable result whose options, code and message are cast from fields b, c and d of an Na.b
 * holder.
 */
package app.ui.components;

public final class PaymentResult {
    public final PaymentOptions options;
    final public Integer code;
    final public ResultMessage message;

    public PaymentResult(Na.b holder) {
        this.options = (PaymentOptions) holder.b;
        this.code = (Integer) holder.c;
        this.message = (ResultMessage) holder.d;

    }
}
