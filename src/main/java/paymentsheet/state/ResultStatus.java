/*
 * Reports a result's outcome as a status string.
 */
package paymentsheet.state;

public interface ResultStatus {
    String getStatus();
}
