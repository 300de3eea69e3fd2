/*
 * Five flow steps, which DurationTracker uses as keys for start times.
 */
package payments.flow;

public enum FlowStep {
    Loading,
    Checkout,
    LinkSignup,
    ConfirmButtonClicked,
    CardScan
}
