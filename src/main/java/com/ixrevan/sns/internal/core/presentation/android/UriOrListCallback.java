/*
 * Forwards an activity result to a PickerOwner, using the kind fixed at construction to cast it to
 * a single Uri or a List and pick the matching static handler.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.net.Uri;

import java.util.List;

import androidx.activity.result.ActivityResultCallback;

public final class UriOrListCallback implements ActivityResultCallback {
    public final int kind;
    public final PickerOwner owner;

    public UriOrListCallback(PickerOwner pickerOwner, int i) {
        this.kind = i;
        this.owner = pickerOwner;
    }

    // Kind 0 delivers a single Uri, any other kind a list of results.
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        PickerOwner pickerOwner = this.owner;
        // The casts are unchecked: a result of the other type throws ClassCastException, while a
        // null result passes through to the handler.
        switch (i) {
            case 0:
                PickerOwner.handleUri(pickerOwner, (Uri) obj);
                return;
            default:
                PickerOwner.handleUris(pickerOwner, (List) obj);
                return;
        }
    }
}
