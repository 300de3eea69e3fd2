/*
 * Extends the androidx ActivityResultContract with untyped input and output; both createIntent and
 * parseResult throw, since throw null raises a NullPointerException.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object obj) {
        throw null;
    }

    @Override
    public Object parseResult(int i, Intent intent) {
        throw null;
    }
}
