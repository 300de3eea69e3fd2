/*
 * Immutable holder of a single int code set at construction.
 */
package app.auth.sms;

public final class ResultCode {
    public final int code;

    public ResultCode(int i) {
        this.code = i;
    }
}
