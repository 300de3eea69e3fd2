package report

import tormevan.rider.data.vehicle.VehicleIssuesResponse

/**
 * What the rider does on the damage report screen (app.ui.components.DamageReportContent), handed
 * to damage.ReportDamageViewModel.onEvent.
 */
sealed interface DamageReportEvent {

    /** The top bar's back arrow: the screen closes. */
    data object Close : DamageReportEvent

    /** An issue chip was tapped; [issueId] is the issue's id. */
    data class IssueSelected(val issueId: Int) : DamageReportEvent

    /** The description field changed to [text], while [response]'s issues are shown. */
    data class DescriptionChanged(val response: VehicleIssuesResponse, val text: String) : DamageReportEvent

    /** The remove button of the photo in slot [index] was tapped. */
    data class RemovePhoto(val index: Int) : DamageReportEvent

    /** An empty photo slot was tapped: the photo screen opens. */
    data object AddPhoto : DamageReportEvent

    /** The confirmation button: the report is sent. */
    data object Submit : DamageReportEvent
}
