/*
 * Adapts one upstream flow to another by applying a single transformation, chosen by the fixed
 * caseIndex given at construction, to each value passed to emit before forwarding it to delegate.
 * Each branch casts the incoming value to the type it expects, so a value of the wrong type fails
 * with ClassCastException. Branches either map every value, map and drop some values, or pass
 * values through only when a condition holds. The else branch catches every index not listed,
 * including negative ones. Because emit suspends on delegate.emit, values are forwarded in arrival
 * order.
 */
package app.payment

import Kf.u1_2
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import app.country.CountryOption
import app.endride.TutorialSuccess
import app.map.UserLimitState
import app.map.UserLimitedState
import app.preferences.AppPreferences
import app.resolver.StringResolver
import app.ride.TutorialStepsSuccess
import coil.size.Dimension
import coil.size.Size as CoilSize
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.flow.FlowCollector
import timer.PaymentStatus
import tormevan.rider.data.tutorial.ShortTutorial
import tormevan.rider.data.user.User
import tormevan.rider.data.vehicle.SharingVehicle
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Transforms or filters each collected value according to [caseIndex] and
 * forwards the result to [delegate].
 */
class MappingCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only the payload is forwarded and the index is dropped, so consumers cannot tell
                // two equal values at different positions apart.
                val v = (value as IndexedValue<*>).value
                delegate.emit(v)
            }

            1 -> {
                // Null values are swallowed, so the downstream flow is effectively non-null.
                value?.let { delegate.emit(it) }
            }

            // A Final or UnInitialized state ends the flow with IllegalStateException, and a
            // ReadException rethrows the stored read failure. Only Data reaches delegate.
            2 -> when (val value1 = value as State<*>) {
                is Final<*>, is UnInitialized -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )

                is ReadException<*> -> throw value1.readException
                is Data<*> -> {
                    val it = value1.value
                    delegate.emit(it)
                }
            }

            3 -> {
                val v = (value as AppPreferences).neverAskAgainCameraPermission
                delegate.emit(v)
            }

            4 -> {
                val v = (value as AppPreferences).neverAskAgainCameraPermission
                delegate.emit(v)
            }

            5 -> {
                val v = CountryOption.fromCode(value as String)
                delegate.emit(v)
            }

            6 -> {
                // Only the first pair is checked, and its entry must be complete and have a
                // non-null value; otherwise nothing is emitted.
                val v = (value as List<Pair<IdentifierSpec, FormFieldEntry?>>).firstOrNull()?.second?.takeIf { it.isComplete }?.value
                if (v != null) {
                    delegate.emit(v)
                }
            }

            7 -> {
                val e = (value as AppPreferences).appLanguageCode
                // Each country is paired with its name as shown in the preferred language, then
                // the list is sorted by that name in plain string order, not locale-aware
                // collation.
                delegate.emit(
                    CountryOption.values().asList().map { country ->
                        country to Locale("", country.code)
                            .getDisplayCountry(Locale(e))
                    }.sortedBy { it.second }
                )
            }

            8 -> {
                // Only the SaveForFutureUse entry counts. A value of "true" in any letter case
                // gives RequestReuse, and any other value gives RequestNoReuse. If there is no
                // such entry, the result is NoRequest.
                val v = (value as List<Pair<IdentifierSpec, FormFieldEntry>>)
                    .filter { it.first == IdentifierSpec.SaveForFutureUse }.map {
                        it.second.value.toBoolean()
                    }.map {
                        when (it) {
                            true -> PaymentSelection.CustomerRequestedSave.RequestReuse
                            false -> PaymentSelection.CustomerRequestedSave.RequestNoReuse
                        }
                    }.firstOrNull() ?: PaymentSelection.CustomerRequestedSave.NoRequest
                delegate.emit(v)
            }

            9 -> {
                // If a key appears more than once, the last pair wins.
                delegate.emit((value as List<Pair<IdentifierSpec, FormFieldEntry>>).toMap())
            }

            10 -> {
                val size = value as Size
                // Unspecified means the original size; too small sizes are skipped.
                val v = when {
                    size.isUnspecified -> CoilSize.ORIGINAL
                    // For example, Size(100.6f, Infinity) becomes Pixels(101) by Undefined, while
                    // Size(100f, 0.3f) emits nothing because the height is under 0.5.
                    size.width >= 0.5 && size.height >= 0.5 -> CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                    else -> null
                }
                if (v != null) {
                    delegate.emit(v)
                }
            }

            11 -> {
                val constraints = value as Constraints
                // isZero holds when either max dimension is 0, and then nothing is emitted. An
                // unbounded axis becomes Undefined rather than Int.MAX_VALUE pixels.
                val v = if (constraints.isZero) null else CoilSize(
                    if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                    if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                )
                if (v != null) {
                    delegate.emit(v)
                }
            }

            12 -> {
                // A resolver with no items is held back, so consumers only see resolvers that have
                // content.
                if ((value as StringResolver).items.isNotEmpty()) {
                    delegate.emit(value)
                }
            }

            13 -> {
                if ((value as StringResolver).items.isNotEmpty()) {
                    delegate.emit(value)
                }
            }

            14 -> {
                if ((value as StringResolver).items.isNotEmpty()) {
                    delegate.emit(value)
                }
            }

            15 -> {
                delegate.emit(TutorialSuccess((value as ShortTutorial).steps))
            }

            16 -> {
                delegate.emit((value as u1_2).b())
            }

            17 -> {
                delegate.emit((value as AppPreferences).neverAskAgainLocationPermission)
            }

            18 -> {
                // The when covers every status plus null with no else branch, so a new enum
                // constant would stop it compiling. A null status counts as still in progress.
                val v: PaymentStatus = when (value as StripeIntent.Status?) {
                    StripeIntent.Status.Succeeded -> PaymentStatus.Success
                    StripeIntent.Status.Canceled, StripeIntent.Status.Processing,
                    StripeIntent.Status.RequiresConfirmation,
                    StripeIntent.Status.RequiresPaymentMethod, StripeIntent.Status.RequiresCapture -> PaymentStatus.Failed
                    StripeIntent.Status.RequiresAction -> PaymentStatus.Active
                    null -> PaymentStatus.Active
                }
                delegate.emit(v)
            }

            19 -> {
                delegate.emit((value as AppPreferences).neverAskAgainLocationPermission)
            }

            20 -> {
                if ((value as String).isNotEmpty()) {
                    delegate.emit(value)
                }
            }

            21 -> {
                delegate.emit((value as AppPreferences).deepLinkScreen)
            }

            22 -> {
                val it = value as User
                // Emits true when the user still needs some form of verification, that is, when
                // they are either unverified or need document verification.
                delegate.emit(!it.isVerified || it.isDocumentVerificationRequired)
            }

            23 -> {
                val v = TutorialStepsSuccess((value as ShortTutorial).steps)
                delegate.emit(v)
            }

            24 -> {
                // Only true values pass through, and false is dropped.
                if (value as Boolean) {
                    delegate.emit(value)
                }
            }

            25 -> {
                // Document verification takes priority over basic verification. A verified user
                // with no document requirement emits null, which clears any earlier limit
                // downstream.
                val v: UserLimitedState? = when {

                    (value as User).isDocumentVerificationRequired -> {
                        UserLimitedState.BlockUser(null)
                    }

                    !value.isVerified -> {
                        UserLimitState(
                            value.leftVerificationSeconds ?: 0,
                            value.createdElapsedRealtime
                        )
                    }

                    else -> null
                }

                delegate.emit(v)
            }

            26 -> {
                val v = value as PaymentSelection
                // Only saved methods, Link and Google Pay pass through. New card entries and other
                // selections are dropped.
                if (v is PaymentSelection.Saved
                    || v is PaymentSelection.Link
                    || v == PaymentSelection.GooglePay
                ) {
                    delegate.emit(v)
                }
            }

            27 -> {
                val v = value as List<*>?
                if (!v.isNullOrEmpty()) {
                    delegate.emit(value)
                }
            }

            28 -> {
                delegate.emit((value as AppPreferences).vehicleIdFromDeepLink)
            }

            else -> {
                // Types are ordered by how many vehicles share them, most first, and ties keep
                // first-seen order because groupBy and the sort are both order-preserving. For
                // example, types A, B, B, null, null, null give groups null(3), B(2), A(1); the
                // null type is then removed and duplicates are merged, leaving [B, A].
                val v = (value as List<SharingVehicle>).groupBy { it.type }
                    .values.sortedByDescending { it.size }.flatten().mapNotNull { it.type }
                    .toSet().toList()
                delegate.emit(v)
            }
        }
    }
}
