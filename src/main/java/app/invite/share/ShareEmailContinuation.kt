/*
 * A callable wrapper that runs the view model's e-mail share when invoked.
 */
package app.invite.share

public class ShareEmailContinuation(
  private val viewModel: InviteShareViewModel,
) {
  public suspend operator fun invoke() {
    viewModel.shareEmail()
  }
}
