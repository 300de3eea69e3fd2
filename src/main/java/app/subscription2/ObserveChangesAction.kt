package app.subscription2

/**
 * Invoking it only calls onUnauthorized on the repository's store; nothing is returned.
 */
class ObserveChangesAction(private val repository: SubscriptionRepository) {
  suspend operator fun invoke() {
    repository.store.onUnauthorized()
  }
}
