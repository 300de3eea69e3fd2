/*
 * Declares a single callback that receives an OperationResult.
 */
package app.callbacks;

import app.results.OperationResult;

public interface ResultListener {
    void onResult(OperationResult result);
}
