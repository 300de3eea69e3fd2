/*
 * Reducer that copies one RiderSettings value into a view state and returns the copy. classId 0
 * puts the marketing-emails checkbox setting into a ProfileViewState; any other classId puts the
 * document upload count into a ScanIdViewState.
 */
package app.profile;

import app.routes.ScanIdViewState;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

public final class SettingsReducer implements Function1 {
    public final int classId;
    public final RiderSettings settings;

    public SettingsReducer(RiderSettings riderSettings, int i) {
        this.classId = i;
        this.settings = riderSettings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The incoming state must be a ProfileViewState here; any other type throws
                // ClassCastException.
                return ProfileViewState.copy$default((ProfileViewState) obj, false, false, null, null, null, false, false, false, false, false, this.settings.getMarketingEmailsCheckboxEnabled(), 12287);
            default:
                return ScanIdViewState.copy$default((ScanIdViewState) obj, null, 0, this.settings.getDocumentUploadCount(), false, false, false, 251);
        }
    }
}
