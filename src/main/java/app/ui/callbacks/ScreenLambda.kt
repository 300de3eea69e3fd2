/*
 * Adapts many composable screens and a few actions to one two-argument callback. Kind chooses the
 * branch, and primary and secondary carry the values captured when the instance was built. Most
 * branches treat the first argument as the composer, derive changed flags from updateChangedFlags,
 * call one Content function with primary and secondary cast to that screen's parameter types, and
 * return prependList.INSTANCE. Kind 5 instead writes the second argument into a shared array slot,
 * and kind 11 passes two bitmaps to IntercomNotificationHandler.c and returns its result. A cast
 * to the wrong type throws ClassCastException only when invoke runs, not at construction.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.w0
import base.prependList
import cancellation.CancelRideState
import cards.CardBrand
import components.PaymentSelectionRow
import app.ui.components.RideHistoryItem
import components.TimerScreen
import declaration.DeclarationScreen
import elements.Element
import elements.ElementEntry
import forms.DeclarationState
import functions.ComposeLambda0
import functions.execIntent
import graph.GraphConfig
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import items.ItemsState
import link.account.LinkAccount
import payment.PaymentSelection
import timer.PollingViewModel
import pricing.PricingText
import tormevan.rider.data.ridehistory.RideHistory
import ride.ui.RideScreens
import runtime.Composables
import runtime.Composer
import app.core.CancelRideDialog
import screens.ItemsContent
import screens.PollingScreen
import screens.SessionViews
import screens.StatusPanel
import app.ui.payment.SearchScreen
import searchmodel.SearchState
import session.Ping
import session.SessionHolder
import status.StatusState
import styles.PaintStyle
import timer.TimerState
import androidx.compose.ui.Modifier
import widgets.CardBrandIcon
import widgets.GraphScreen
import widgets.StyledText
import widgets.TitleText

/** Two-argument callback; [kind] selects which content or action runs with [primary] and [secondary]. */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : execIntent {

    /** The third argument is ignored. */
    constructor(primary: Any?, secondary: Any?, unused: Int, kind: Int) : this(kind, primary, secondary)

    /** The third argument is ignored. */
    constructor(callback: Function1<*, *>?, owner: w0?, unused: Int, kind: Int) : this(kind, owner, callback)

    /**
     * The constructor that takes a callback and an owner stores the owner as primary and the
     * callback as secondary, so branches read them in that order. Any kind outside 0 to 17,
     * negative ones included, falls to the else branch and renders SessionContent. Branches that
     * use the composer ignore p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The composable branches pass 1 to updateChangedFlags to get the flags for the
                // child call.
                val changedFlags = Composables.updateChangedFlags(1)
                RideHistoryItem.Content(primary as RideHistory, secondary as (Any?) -> Unit, composer, changedFlags)
                prependList.INSTANCE
            }
            1 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                RideScreens.Content(primary as LinkAccount, secondary as (Any?) -> Unit, composer, changedFlags)
                prependList.INSTANCE
            }
            2 -> {
                val composer = p1 as Composer
                // Unlike the other screen branches, this one passes 49, so PricingText receives
                // different changed flags.
                val changedFlags = Composables.updateChangedFlags(49)
                PricingText.Content(primary as String, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
            3 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                CancelRideDialog.Content(primary as CancelRideState, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
            4 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                PollingScreen.Content(primary as PollingViewModel, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
            5 -> {
                // p1 is unused here; only the second argument is stored.
                val entry = p2 as ElementEntry
                // Stores the entry at the next free slot and advances the shared counter.
                val counter = secondary as kotlin.jvm.internal.u_2
                // The index is the counter's value before the post-increment. A counter at 3
                // stores into slot 3 and leaves 4 behind. An index at or past the array's length
                // throws ArrayIndexOutOfBoundsException after the counter has already advanced.
                val index = counter.a++
                (primary as Array<Element>)[index] = entry
                prependList.INSTANCE
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                GraphScreen.Content(primary as GraphConfig, secondary as (Any?) -> Unit, composer, changedFlags)
                prependList.INSTANCE
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                val text = secondary as String
                // StyledText takes the style first and the text second, so the captured string
                // moves to the second position.
                StyledText.Content(primary as PaintStyle, text, composer, changedFlags)
                prependList.INSTANCE
            }
            8 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                DeclarationScreen.Content(primary as DeclarationState, secondary as ComposeLambda0, composer, changedFlags)
                prependList.INSTANCE
            }
            9 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                CardBrandIcon.Content(primary as CardBrand, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
            10 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                // The secondary value is cast to Int?, so it may be null here.
                TitleText.Content(primary as String, secondary as Int?, composer, changedFlags)
                prependList.INSTANCE
            }
            11 -> {
                val bitmap = p1 as Bitmap?
                val bitmap1 = p2 as Bitmap?
                val pushData = secondary as IntercomPushData.DeepLinkPushData
                // Either bitmap may be null. Unlike every other branch, the value returned is
                // whatever c returns, not prependList.INSTANCE.
                IntercomNotificationHandler.c(primary as Context, pushData, bitmap, bitmap1)
            }
            12 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                PaymentSelectionRow.Content(primary as PaymentSelection, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
            13 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                TimerScreen.Content(primary as TimerState, secondary as ComposeLambda0, composer, changedFlags)
                prependList.INSTANCE
            }
            14 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                SearchScreen.Content(primary as SearchState, secondary as (Any?) -> Unit, composer, changedFlags)
                prependList.INSTANCE
            }
            15 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                // StatusPanel and ItemsContent take the callback before the state, so secondary is
                // passed first here and in kind 16.
                StatusPanel.Content(secondary as (Any?) -> Unit, primary as StatusState, composer, changedFlags)
                prependList.INSTANCE
            }
            16 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                ItemsContent.Content(secondary as (Any?) -> Unit, primary as ItemsState, composer, changedFlags)
                prependList.INSTANCE
            }
            17 -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                // The ping is primary and the callback secondary, the reverse of the order used in
                // kinds 15 and 16.
                SessionViews.PingContent(primary as Ping, secondary as (Any?) -> Unit, composer, changedFlags)
                prependList.INSTANCE
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = Composables.updateChangedFlags(1)
                // Reached for kind 18 and every other unlisted kind, so a mistyped kind renders
                // this session view instead of failing.
                SessionViews.SessionContent(primary as SessionHolder, secondary as Modifier, composer, changedFlags)
                prependList.INSTANCE
            }
        }
    }
}
