package app.core;

import android.app.Activity;
import idverification.IdVerificationRequiredViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The document-required alert's confirm button, kind 15 of the merged
 * io.intercom.android.sdk.m5.home.ui.c_2: it starts the rider's identity check from the screen's
 * activity.
 */
public final class DocumentRequiredConfirm implements Function0 {
    public final int kind;
    public final IdVerificationRequiredViewModel viewModel;
    public final Activity activity;

    public DocumentRequiredConfirm(int kind, IdVerificationRequiredViewModel viewModel, Activity activity) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onConfirm(this.activity);
        return Unit.INSTANCE;
    }
}
