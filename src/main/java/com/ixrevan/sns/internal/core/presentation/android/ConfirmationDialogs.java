/*
 * Builds a message dialog with a positive and a negative button through SNSAlertDialogBuilder, and
 * offers static handlers shaped like dialog click and cancel callbacks. Every handler dismisses
 * the dialog before running its optional callback. When that callback is null, the negative and
 * cancel handlers only dismiss, while the positive one calls
 * ActivityExtensions.runDefaultPositiveAction on the activity.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.common.ActivityExtensions;

import kotlin.jvm.functions.Function0;
import handlers.DialogCancelListener;
import listeners.DialogClickListener;

public final class ConfirmationDialogs {

    /**
     * Shared instance; the class holds no instance state, so one object serves every caller.
     */
    public static final ConfirmationDialogs INSTANCE = new ConfirmationDialogs();

    // Bits 0x10 and 0x20 of the mask leave the negative and positive callbacks unset.
    public static AlertDialog createDialog$default(ConfirmationDialogs confirmationDialogs, Activity activity, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, Function0 function0, Function0 function02, int i, Object obj) {
        // The last argument is unused and only bits 0x10 and 0x20 are read, so the message and
        // both labels always reach createDialog unchanged.
        return confirmationDialogs.createDialog(activity, charSequence, charSequence2, charSequence3, (i & 0x10) != 0 ? null : function0, (i & 0x20) != 0 ? null : function02);
    }

    public static final void onNegativeClick(Function0 function0, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * The int argument is not read; the dialog is dismissed before either the callback or the
     * default action runs, so both find it already closed.
     */
    public static final void onPositiveClick(Function0 function0, Activity activity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (function0 != null) {
            function0.invoke();
        } else {
            ActivityExtensions.runDefaultPositiveAction(activity);
        }
    }

    public static final void onCancel(Function0 function0, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * charSequence2 labels the positive button and charSequence3 the negative one; the same
     * function0 is handed to both the negative-button listener and the cancel listener, while
     * function02 and the activity go to the positive-button listener.
     */
    public final AlertDialog createDialog(final Activity activity, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, final Function0 function0, final Function0 function02) {
        return new SNSAlertDialogBuilder(activity).setMessage(charSequence).setNegativeButton(charSequence3, new DialogClickListener(3, function0)).setPositiveButton(charSequence2, new com.onesignal.notifications.internal.registration.impl.b(1, function02, activity)).setOnCancelListener(new DialogCancelListener(1, function0)).create();
    }
}
