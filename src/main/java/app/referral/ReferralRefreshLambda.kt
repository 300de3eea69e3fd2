/*
 * When invoked, it calls onUnauthorized() on the view model's resultChannel.
 */
package app.referral

public class ReferralRefreshLambda(
  private val viewModel: ReferralViewModel,
) {
  public suspend operator fun invoke() {
    viewModel.resultChannel.onUnauthorized()
  }
}
