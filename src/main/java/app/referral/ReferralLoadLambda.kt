/*
 * Builds a CachedFetcher from the view model's repository and suspends until its flow emits its
 * first value, which is discarded; errors from the fetch reach the caller.
 */
package app.referral

import app.auth.DeleteUserLambda
import app.auth.FourthSessionStepLambda
import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

public class ReferralLoadLambda(
  private val viewModel: ReferralViewModel,
) {
  public suspend operator fun invoke() {
    val cached = CachedFetcher(
      DeleteUserLambda(viewModel.repository),
      Dispatchers.IO,
      null,
      FourthSessionStepLambda(viewModel.repository),
      20,
    )
    cached.flow.first()
  }
}
