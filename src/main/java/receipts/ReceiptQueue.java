/*
 * Accepts a message id for which a receive receipt is to be queued.
 */
package receipts;

public interface ReceiptQueue {
    void enqueueReceiveReceipt(String messageId);
}
