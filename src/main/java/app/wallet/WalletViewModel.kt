package app.wallet

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.analytics.Analytics
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.map
import app.core.RouteUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import payment2.PaymentRepository
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import kotlin.reflect.KProperty
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.data.payment.TopUpOption
import tormevan.rider.data.payment.WalletResponse
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs
import app.navigation.NavigateTo
import app.ui.payment.AddPromoRoute
import androidx.navigation.NavOptions
import java.net.URLEncoder

@OptIn(SavedStateHandleSaveableApi::class)
class WalletViewModel(
	savedStateHandle: SavedStateHandle,
	val palette: LocalizationRepository,
	paymentRepository: PaymentRepository,
	val chatRepository: CoroutineUtils,
	val sessionHolder: AuthRepository,
	analytics: Analytics,
	val navigationController: NavigationController,
) : ViewModel() {

	// Navigation arguments arrive as URL-encoded JSON
	val walletArgs: WalletArgs = com.squareup.moshi.Moshi.Builder().build().adapter(WalletArgs::class.java).fromJson(
		URLDecoder.decode(
			savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
			"utf-8",
		),
	)!!

	/**
	 * Stays null until options load or when none is marked default.
	 */
	private val _defaultTopUpOption = MutableStateFlow<TopUpOption?>(null)

	/**
	 * Fetches by wallet id on IO, serving cached options before fresh ones.
	 */
	val topUpOptionsFetcher = walletArgs.controlFlow.let { id ->
		CachedFetcher(
			{ paymentRepository.getTopUpOptions(id) },
			Dispatchers.IO,
			onUnauthorized = { paymentRepository.syncWallet() },
		)
	}

	init {
		// A failed load opens the payments' event router's error dialog.
		topUpOptionsFetcher.onError = paymentRepository.store::handleNetworkError
	}

	/**
	 * Whether auto top-up is on: the fetched wallet's setting, switched at once when the rider
	 * toggles it and put back when the change fails.
	 */
	val autoTopUpFlow = MutableStateFlow(false)

	/**
	 * Each emission refreshes the default; sharing stops five seconds after the last subscriber
	 * leaves.
	 */
	val topUpOptions: StateFlow<List<TopUpOption>?> = topUpOptionsFetcher.flow.map { it.topUpOptions }
		.onEach { options -> _defaultTopUpOption.value = options.find(TopUpOption::isDefault) }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

	/**
	 * The fetched wallet, null until it has loaded; each answer sets the auto top-up switch.
	 */
	val wallet: StateFlow<WalletResponse?> = topUpOptionsFetcher.flow.onEach { autoTopUpFlow.value = it.isAutoTopUpEnabled }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

	/** Makes the screen's once-a-minute ticks. */
	val pollerFactory = Poller.Factory()

	/**
	 * Read-only view so only this class can set the default.
	 */
	val defaultTopUpOption: StateFlow<TopUpOption?> by lazy {
		_defaultTopUpOption.asStateFlow()
	}

	/**
	 * Saved in the handle so a pending payment state survives process death.
	 */
	private var _action: PaymentState by savedStateHandle.saveable { mutableStateOf<PaymentState>(PaymentState.None) }

	val action: StateFlow<PaymentState> = snapshotFlow { _action }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PaymentState.None)

	/** Sets the pending payment state (kept in the saved state handle). */
	fun setAction(state: PaymentState) {
		_action = state
	}

	/** The pending payment state as it is now (action follows it only while collected). */
	fun currentAction(): PaymentState = _action

	/**
	 * -1 means nothing selected; restored after process death like the action.
	 */
	private var _selectedTopUpOptionIndex: Int by savedStateHandle.saveable { mutableStateOf(-1) }

	val selectedTopUpOptionIndex: StateFlow<Int> = snapshotFlow { _selectedTopUpOptionIndex }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), -1)

	/** Back: the wallet route leaves the back stack. */
	fun onBackButtonClick() {
		navigationController.navigate(PopBackStackUpTo(ROUTE, true))
	}

	/** Pay the debt: the payment state becomes Debt, then the payment methods open for the debt's amount. */
	fun onPayDebtClick() {
		Snapshot.withMutableSnapshot { setAction(PaymentState.Debt) }
		viewModelScope.launch { PaymentMethodNavigator(this@WalletViewModel)(this) }
	}

	/**
	 * The top-up sheet opens: the wallet's default option is selected (its default_option counts
	 * from 1; without one the first option), once the wallet has loaded.
	 */
	fun onTopUpClick() {
		val wallet = topUpOptionsFetcher.state.value?.data as? WalletResponse ?: return
		Snapshot.withMutableSnapshot {
			_selectedTopUpOptionIndex = wallet.defaultOption?.let { it - 1 } ?: 0
		}
	}

	/** The top-up option at [index] is picked in the sheet. */
	fun onTopUpOptionClick(index: Int) {
		Snapshot.withMutableSnapshot { _selectedTopUpOptionIndex = index }
	}

	/** Add balance: the payment state becomes TopUp, then the payment methods open for the picked option's amount. */
	fun onTopUpAddBalanceClick() {
		Snapshot.withMutableSnapshot { setAction(PaymentState.TopUp) }
		viewModelScope.launch { TopUpNavigator(this@WalletViewModel)(this) }
	}

	/**
	 * Promo code: when the wallet asks for a saved card before a code can be entered and the
	 * rider has none, the payment state becomes PromoAddCard and the add-card dialog opens (the
	 * promo screen follows once the card is added); otherwise the promo screen opens.
	 */
	fun onAddPromoCodeClick() {
		viewModelScope.launch {
			val wallet = topUpOptionsFetcher.flow.first()
			if (wallet.isSaveCardRequiredToEnterPromoCode && sessionHolder.userFlowReader.value?.isCreditCardSaved != true) {
				Snapshot.withMutableSnapshot { setAction(PaymentState.PromoAddCard) }
				val json = com.squareup.moshi.Moshi.Builder().build().adapter(AddPaymentCardArgs::class.java)
					.toJson(AddPaymentCardArgs(originatingScreen = walletArgs.controlFlow))
				// % and + are escaped before URL encoding, so the route's decoder gets the JSON back.
				val argument = URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
				navigationController.navigate(
					NavigateTo(
						"addPaymentCardRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}", argument),
						NavOptions.Builder().setLaunchSingleTop(true).build(),
						null,
					),
				)
			} else {
				navigationController.navigate(AddPromoRoute.routeFor(AddPromoArgs(walletArgs.controlFlow)))
			}
		}
	}

	/** The payment methods open from the wallet (no amount to pay). */
	fun onPaymentMethodClick() {
		navigationController.navigate(
			RouteUtils.buildPaymentMethodRouteDefault(
				PaymentMethodArgs(walletArgs.controlFlow, null, false, walletArgs.afterSuccessPopUp, false),
			),
		)
	}

	/**
	 * The auto top-up switch: it shows the new value at once and sends it; the in-progress state
	 * shows after half a second, a failure puts the switch back, and the state clears either way.
	 */
	fun onAutoTopUpCheckedChange(enabled: Boolean) {
		Snapshot.withMutableSnapshot { setAction(PaymentState.AutoTopUp) }
		autoTopUpFlow.value = enabled
		@Suppress("UNCHECKED_CAST")
		chatRepository.launchRequest(
			scope = viewModelScope,
			onStart = AutoTopUpDelay(this),
			block = RefreshRepositoryAction(this, enabled),
			onError = SetFlagEffect(this, enabled, null) as suspend (Throwable) -> Unit,
			onFinally = WalletStateSupplier(this, 0) as () -> Any?,
		)
	}

	/**
	 * The wallet is fetched again (the screen asks each time it is resumed): its top-up options and
	 * the rider, whose balance it shows (a failed reload keeps the one shown).
	 */
	fun refresh() {
		topUpOptionsFetcher.invalidate()
		chatRepository.launchRequest(scope = viewModelScope, block = { sessionHolder.loadUser() }, onError = {})
	}

	/**
	 * Runs once per view model, not on every recomposition.
	 */
	init {
		com.onesignal.OneSignal.InAppMessages.addTrigger("screen", "wallet")
		analytics.logEvent("WALLET_OPENED")
	}

	/**
	 * The results that the screens opened from the wallet leave on its back stack entry (a card
	 * added, a web payment, a payment method update, an API error dialog's answer) reach the view
	 * model while it lives: WalletNavigationEffect registers their handlers in its scope.
	 */
	init {
		viewModelScope.launch(block = WalletNavigationEffect(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
	}

	companion object {
		const val ROUTE = "walletRoute/{argumentPlaceholder}"

		/** The view model's saved-state properties, in declaration order: the action, then the selected option. */
		@JvmField
		val properties: Array<KProperty<*>> = arrayOf(WalletViewModel::_action, WalletViewModel::_selectedTopUpOptionIndex)
	}
}
