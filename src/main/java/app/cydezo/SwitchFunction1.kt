/*
 * Bundles 29 small single-argument functions behind one Function1, with the arity chosen at
 * construction picking the branch on every call. Many branches read routes from an a0.p_2 through
 * c() or a() and compare them by exact string equality with fixed route patterns, giving P_2.b or
 * N_2.a on a match and null otherwise. Other branches derive a new ScanIdViewState through copy,
 * pair or triple up fields of a source object, or configure a K_2 builder. One branch unregisters
 * a view's callbacks and ends its lifecycle. Any arity outside 0..28 returns Unit.
 */
package app.cydezo

import P7.V2_2
import app.ui.sheet.N_2
import app.ui.sheet.P_2
import android.view.View
import androidx.lifecycle.Lifecycle
import cf.C_2
import cf.D_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import f4.K_2
import fa.L_2
import fa.Y_2
import tormevan.rider.data.user.User
import y.A_2

/**
 * Several single-argument lambdas sharing one class; [arity] selects which one runs.
 */
class SwitchFunction1(
    val arity: Int
) : Function1<Any?, Any?> {
    /**
     * One instance always runs the same branch, because arity is fixed; an out-of-range arity
     * falls to else and returns Unit without reading p1.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        // The route read via c() must equal the rate-ride pattern exactly, placeholder included; a
        // match gives P_2.b and anything else gives null.
        0 -> if (kotlin.jvm.internal.Intrinsics.areEqual(((p1 as a0.p_2).c() as f4.n).b, "rateRideRoute/{argumentPlaceholder}")) P_2.b else null

        // This is the same test as arity 0, but on the route read via a(), and a match gives
        // N_2.a.
        1 -> if (kotlin.jvm.internal.Intrinsics.areEqual(((p1 as a0.p_2).a() as f4.n).b, "rateRideRoute/{argumentPlaceholder}")) N_2.a else null

        // Arities 2, 11 and 20 all call V2_2.h with 3, and arities 10 and 17 both call V2_2.g with
        // 2.
        2 -> V2_2.h(p1 as a0.k_2, 3)

        // Flips only the flash flag: isFlashOn false becomes true, a second call restores false,
        // and every other field is carried over.
        3 -> run {
            val state = p1 as ScanIdViewState
            state.copy(isFlashOn = !state.isFlashOn)
        }

        // Arity 4 sets doneButtonLoading to true, and arities 5 and 6 both set it back to false,
        // each leaving the other fields as they were.
        4 -> (p1 as ScanIdViewState).copy(doneButtonLoading = true)

        5 -> (p1 as ScanIdViewState).copy(doneButtonLoading = false)

        6 -> (p1 as ScanIdViewState).copy(doneButtonLoading = false)

        7 -> run {
            v1.s_2.j("CircularProgressIndicator", p1 as v1.v_2)
            Unit
        }

        8 -> run {
            val validation: D_2 = (p1 as C_2).c
            // When the c flag of the D_2 read from the input is true, its value a is wrapped in
            // cf.d_2; otherwise the shared cf.e_2.a is returned.
            if (validation.c) cf.d_2(validation.a) else cf.e_2.a
        }

        9 -> run {
            // The K_2 builder is changed in place: b and e become true, f becomes false, the join
            // fleet pattern goes to c and -1 goes to b. The branch returns Unit, so only these
            // changes matter.
            val builder = p1 as K_2
            builder.b = true
            builder.c("joinFleetRoute/{argumentPlaceholder}")
            builder.b(-1)
            builder.e = true
            builder.f = false
            Unit
        }

        10 -> V2_2.g(p1 as a0.k_2, 2)

        11 -> V2_2.h(p1 as a0.k_2, 3)

        12 -> A_2.e("payment_detail_", (p1 as le.u_2).id)

        13 -> run {
            val details = (p1 as ee.u_2).b
            // Only a le.s_2 carries g; details of any other type, or a null g, fall back to
            // le.h_2.Unknown.
            val card = details as? le.s_2
            card?.g ?: le.h_2.Unknown
        }

        14 -> run {
            val scope = p1 as a0.p_2
            // A value of true under slideHorizontallyKey in the a() route's b() data gives null at
            // once, while null or false goes on to the check. The c() route must then equal one of
            // the 24 listed patterns exactly, so profileRoute gives P_2.b but walletRoute/5 gives
            // null.
            if ((scope.a() as f4.n).b().b("slideHorizontallyKey") != true) {
                val to = (scope.c() as f4.n).b
                if (kotlin.jvm.internal.Intrinsics.areEqual(to, "scanCodeRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "sharePromoCodeRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "selectFleetRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "supportRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "profileRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "tutorialRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "subscriptionsRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rideHistoryListRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "walletRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "startRideRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rateRideRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "paymentMethodRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "endRideRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "loyaltyRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "taxiDriverInfoRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "taxiWhereToGoRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "vehiclePricingV2Route/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "reportDamageRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "calendarRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rentSelectLocationRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "carListRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "reactionTestRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "questionnaireRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rentalUpcomingBookingsRoute")
                ) P_2.b
                else null
            } else null
        }

        15 -> run {
            val scope = p1 as a0.p_2
            // This uses the same flag and the same 24 patterns as arity 14, but here both the flag
            // and the compared route are read via a(), and a match gives N_2.a.
            if ((scope.a() as f4.n).b().b("slideHorizontallyKey") != true) {
                val to = (scope.a() as f4.n).b
                if (kotlin.jvm.internal.Intrinsics.areEqual(to, "scanCodeRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "sharePromoCodeRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "selectFleetRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "supportRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "profileRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "tutorialRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "subscriptionsRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rideHistoryListRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "walletRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "startRideRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rateRideRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "paymentMethodRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "endRideRoute/{argumentPlaceholder}") || kotlin.jvm.internal.Intrinsics.areEqual(to, "loyaltyRoute") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "taxiDriverInfoRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "taxiWhereToGoRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "vehiclePricingV2Route/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "reportDamageRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "calendarRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rentSelectLocationRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "carListRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "reactionTestRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "questionnaireRoute/{argumentPlaceholder}") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(to, "rentalUpcomingBookingsRoute")
                ) N_2.a
                else null
            } else null
        }

        // Arities 16, 22 and 24 ignore p1 and return Unit.
        16 -> Unit

        17 -> V2_2.g(p1 as a0.k_2, 2)

        18 -> run {
            // There is no flag check here, and only four patterns count: support, wallet, payment
            // method and reaction test on the c() route give P_2.b, and every other route gives
            // null.
            val to = ((p1 as a0.p_2).c() as f4.n).b
            if (!kotlin.jvm.internal.Intrinsics.areEqual(to, "supportRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(to, "walletRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(to, "paymentMethodRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(to, "reactionTestRoute/{argumentPlaceholder}")
            ) null
            else P_2.b
        }

        19 -> run {
            // This mirrors arity 18 on the a() route, giving N_2.a for the same four patterns.
            val from = ((p1 as a0.p_2).a() as f4.n).b
            if (!kotlin.jvm.internal.Intrinsics.areEqual(from, "supportRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(from, "walletRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(from, "paymentMethodRoute/{argumentPlaceholder}") &&
                !kotlin.jvm.internal.Intrinsics.areEqual(from, "reactionTestRoute/{argumentPlaceholder}")
            ) null
            else N_2.a
        }

        20 -> V2_2.h(p1 as a0.k_2, 3)

        21 -> run {
            val position = p1 as CameraPosition
            fa.d_2(position)
        }

        22 -> Unit

        23 -> run {
            // The order matters: the L_2 tag is read first, its a is unregistered from the view's
            // context, and DESTROYED goes to the tag's lifecycle before the tag is cleared. A
            // missing or non-L_2 tag throws here.
            val view: View = p1 as U7.h_2
            val tag = view.tag as L_2
            view.context.unregisterComponentCallbacks(tag.a)
            val lifecycle = tag.b
            // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
            // CREATED or later passes; an INITIALIZED or already DESTROYED state is left alone.
            if ((lifecycle.c as Lifecycle.State).compareTo(Lifecycle.State.INITIALIZED) > 0) {
                lifecycle.c(Lifecycle.State.DESTROYED)
            }
            view.tag = null
            Unit
        }

        24 -> Unit

        25 -> run {
            val position = p1 as LatLng
            Y_2(position)
        }

        26 -> run {
            val source = p1 as pl.a_2
            // Arities 26 and 28 read the same pl.a_2 fields: 26 pairs q with e, while 28 orders
            // them e, q and then adds t.
            Pair(source.q, source.e)
        }

        27 -> run {
            val user = p1 as User
            // Pairs the user's r_3 with d, in that order.
            Pair(user.r_3, user.d)
        }

        28 -> run {
            val source = p1 as pl.a_2
            Triple(source.e, source.q, source.t)
        }

        else -> Unit
    }
}
