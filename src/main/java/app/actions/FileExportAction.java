/*
 * Two-argument composable callback that forwards four captured strings to one of three ride-detail
 * composables chosen by mode: 0 renders DetailGrid, 1 renders DetailRows, and any other value
 * renders RideSummary. Each branch passes the strings in the same order along with changed flags
 * computed from 1.
 */
package app.actions;

import app.core.RideSummaryKt;

import app.ui.components.RideHistoryScreenKt;

import app.runtime.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class FileExportAction implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;

    /**
     * The fifth int parameter is accepted but not stored; only the sixth becomes mode.
     */
    public FileExportAction(String str, String str2, String str3, String str4, int i, int i2) {
        this.mode = i2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;


    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The casts fail fast: a non-Composer first argument, or a null or non-Integer
                // second argument, throws before anything renders.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                String selectedText = this.fourthText;
                RideHistoryScreenKt.DetailGrid(this.firstText, this.secondText, this.thirdText, selectedText, composer, flags);
                return Unit.INSTANCE;

            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = ComposeUtils.updateChangedFlags(1);
                selectedText = this.fourthText;
                RideHistoryScreenKt.DetailRows(this.firstText, this.secondText, this.thirdText, selectedText, composer, flags);
                return Unit.INSTANCE;

            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = ComposeUtils.updateChangedFlags(1);
               // RideSummary receives the third and fourth strings in the same positions the
               // detail composables do.
               String sum = this.thirdText;
                String textF = this.fourthText;
                RideSummaryKt.RideSummary(this.firstText, this.secondText, sum, textF, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
