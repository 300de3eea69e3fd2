/*
 * A callable wrapper that runs the view model's plain-text share when invoked.
 */
package app.invite.share

public class ShareOtherContinuation(
  private val viewModel: InviteShareViewModel,
) {
  public suspend operator fun invoke() {
    viewModel.shareOther()
  }
}
