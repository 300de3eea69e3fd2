/*
 * One-argument callback whose kind selects the job. Kind 0 turns a Context into a VIEW intent for
 * the captured file, using a FileProvider content URI and flag 1, the read-URI-permission grant.
 * Any other kind copies a ScanIdViewState with the file set and a flag saying whether the current
 * step equals the upload count.
 */
package app.actions;

import app.routes.ScanIdViewState;

import androidx.core.content.FileProvider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileViewIntentFactory implements Function1 {

    public final int kind;
    public final File file;

    public FileViewIntentFactory(File file, int i) {
        this.kind = i;
        this.file = file;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                Uri uriForFile = FileProvider.getUriForFile(context, "charge.app.provider", file);
                return new Intent("android.intent.action.VIEW").setData(uriForFile).addFlags(1);

            default:
                ScanIdViewState state = (ScanIdViewState)obj;
                int currentStep = state.getCurrentStep();
                int uploadCount = state.getDocumentUploadCount();
                // Example: step 3 with 3 uploads gives true, while step 2 with 3 uploads gives
                // false.
                boolean isLastStep = currentStep == uploadCount;
                File newFile = this.file;
                return ScanIdViewState.copy(state, newFile, 0, 0, isLastStep, false, false, 246);

        }
    }
}
