/*
 * Computes values on demand for a FormActivity, choosing the path by kind. Kind 0 reads a K_2 from
 * the launch intent's extras, kind 1 wraps a kind-2 provider in a G_2, and every other kind
 * returns the activity's j value or fails when it is null.
 */
package app.checkout;

import Be.G_2;
import Be.K_2;

import P7.W_2;

import android.os.Bundle;

import com.stripe.android.paymentelement.embedded.form.FormActivity;

public final class ActivityArgsProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
            public final FormActivity activity;

    public ActivityArgsProvider(FormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final FormActivity formActivity = activity;
        switch (this.kind) {
            case 0: {
                int ignored = FormActivity.p;
                Bundle extras = formActivity.getIntent().getExtras();
                K_2 result = null; // Default null jika extras tidak ada

                // Without extras the result stays null, so kind 0 can return null where the
                // default branch would throw.
                if (extras != null) {
                    // Mengambil objek K_2 dari bundle dengan key "extra_activity_args"
                    result = (K_2) W_2.a(
                            extras,
                            "extra_activity_args",
                            K_2.class
                    );
                }

                return result;
            }
            case 1: {
                int ignored = FormActivity.p;
                // Kind 2 lands in the default branch, so G_2 gets a callback that throws when j
                // holds null.
                return new G_2(0, new ActivityArgsProvider(formActivity, 2));
            }
            default: {
                int ignored = FormActivity.p;
                K_2 args = (K_2) formActivity.j.getValue();

                if (args != null) {
                    return args;
                }

                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }
}
