/*
 * Click listener that sends a tap to ExitSurveyFragment according to the index set at
 * construction. Index 0 calls continueSurvey, and every other value calls skipSurvey.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import android.view.View;

public final class ExitSurveyClickListener implements View.OnClickListener {
    public final int index;
    public final ExitSurveyFragment owner;

    public ExitSurveyClickListener(ExitSurveyFragment exitSurveyFragment, int i) {
        this.index = i;
        this.owner = exitSurveyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ExitSurveyFragment exitSurveyFragment = this.owner;
        switch (i) {
            case 0:
                exitSurveyFragment.continueSurvey();
                return;
            // Unrecognised indexes, such as 1 or -1, all skip the survey rather than continue it.
            default:
                exitSurveyFragment.skipSurvey();
                return;
        }
    }
}
