/*
 * Validates a payment launcher result and throws the first matching error, or returns normally if
 * no check fails. The checks run in a fixed order. A card response must use automatic capture,
 * must not already be canceled, succeeded or awaiting capture, and must carry a client secret and
 * a payment method. A non-card result must not be canceled or succeeded. Errors are thrown
 * unchecked through throwChecked.
 */
package app.core;

import com.stripe.android.model.StripeIntent$Status;

public abstract class IntentStatusChecker {
    public static void throwForIntent(app.intent.PaymentLauncherConfig intent) {
        app.errors.IntentStatusException checkedEx;
        // Only CardResponse is checked for its capture method; any other type moves straight on to
        // the status checks.
        if (intent instanceof app.intent.CardResponse) {
            app.intent.CardResponse cr = (app.intent.CardResponse) intent;
            checkedEx = cr.captureMethod != app.intent.CaptureMethod.Automatic
                    ? new app.errors.UnsupportedCaptureMethodException(cr.captureMethod) : null;
        } else {
            checkedEx = null;
        }
        if (checkedEx == null) {
            StripeIntent$Status successStatus = StripeIntent$Status.Succeeded;
            StripeIntent$Status cancelledStatus = StripeIntent$Status.Canceled;
            if (intent instanceof app.intent.CardResponse) {
                app.intent.CardResponse cr2 = (app.intent.CardResponse) intent;
                // For card results, RequiresCapture counts alongside Canceled and Succeeded; e.g.
                // a card response with status Succeeded throws PaymentIntentStatusException
                // carrying that status.
                Iterable terminalStatuses = app.collections.ArrayUtils.asList(
                        new StripeIntent$Status[]{cancelledStatus, successStatus, StripeIntent$Status.RequiresCapture}
                );
                if (app.collections.ListUtils.contains(terminalStatuses, cr2.status)) {
                    checkedEx = new app.errors.PaymentIntentStatusException(cr2.status);
                } else {
                    checkedEx = null;
                }
            } else {
                checkedEx = null;
            }
            if (checkedEx == null) {
                if (intent instanceof app.intent.CardResponse) {
                    app.intent.CardResponse cr3 = (app.intent.CardResponse) intent;
                    // If either field is null, the shared MissingIntentDataException instance is
                    // thrown.
                    checkedEx = (cr3.clientSecret == null || cr3.paymentMethod == null)
                            ? app.errors.MissingIntentDataException.INSTANCE : null;
                }
                if (checkedEx == null) {
                    if (intent instanceof app.intent.NonCardResult) {
                        app.intent.NonCardResult ncr = (app.intent.NonCardResult) intent;
                        // Only Canceled and Succeeded are listed here, so a non-card result in
                        // RequiresCapture passes this check.
                        Iterable terminalStatuses2 = app.collections.ArrayUtils.asList(
                                new StripeIntent$Status[]{cancelledStatus, successStatus}
                        );
                        if (app.collections.ListUtils.contains(terminalStatuses2, ncr.status)) {
                            checkedEx = new app.errors.SetupIntentStatusException(ncr.status);
                        } else {
                            checkedEx = null;
                        }
                    }
                } else {
                    throwChecked(checkedEx);
                }
            } else {
                throwChecked(checkedEx);
            }
        } else {
            throwChecked(checkedEx);
        }
        // Only the non-card status check reaches this point with an error, since every earlier
        // error is thrown where it is found.
        if (checkedEx != null) {
            throwChecked(checkedEx);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException throwChecked(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
