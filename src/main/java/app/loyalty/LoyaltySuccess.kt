/*
 * Holds the loaded loyalty screen state as one LoyaltyUiState value; toString labels it "Success"
 * instead of using the class name.
 */
package app.loyalty

import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyLevel

data class LoyaltySuccess(
    val levels: List<LoyaltyLevel>,
    val activeLevel: ActiveLevel?,
    val info: String?,
    val blockUi: Boolean,
    val joinLevelLoading: Int?
) : LoyaltyUiState {

    override fun toString(): String {
        return "Success(levels=$levels, activeLevel=$activeLevel, info=$info, blockUi=$blockUi, joinLevelLoading=$joinLevelLoading)"
    }
}
