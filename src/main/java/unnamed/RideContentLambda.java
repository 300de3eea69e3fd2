/*
 * Draws one of four screen fragments, chosen by branch, when invoked with a receiver scope, a
 * composer and a flags word. The fragments are a horizontally snapping carousel of levels, a
 * verification column with header, subtitle, action button, error area and footer, a station card
 * with slot counts, and a ride sheet card topped by a small handle. Each case first tests the
 * flags and may return early without drawing. Otherwise it reads cached helpers from the composer,
 * rebuilding them when their inputs change, and hands them to shared components. The six payload
 * fields hold different types in each branch, so the constructor used must match the case that
 * invoke will take.
 */
package unnamed;

import A0.O_2;
import A0.S_2;
import A0.v1_2;

import D0.V_2;
import D0.b0_2;
import D0.d1_2;

import O7.y4_2;

import Zg.z_2;

import app.ui.sheet.e0_2;

import androidx.datastore.preferences.protobuf.p0_2;

import app.content.ContentLambda;
import app.core.VerificationComponentsKt;
import app.intercom.ui.SessionHolder;
import app.payment.ComposeScreenContent;
import app.payment.SizeChangeLambda;
import app.settings.TaxiAddCommentLambda;
import app.strings.StringResolver;
import app.taxi.BraveVanLambda;
import app.ui.components.CardComponents;
import app.ui.container.ContentContainerKt;
import app.verification.VerificationUiState;

import b0.g0_2;
import b0.x_2;

import h0.A_2;
import h0.m0_2;
import h0.w_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import p1.h0_2;

import tormevan.rider.data.loyalty.ActiveLevel;
import tormevan.rider.data.taxi.BraveVan;
import tormevan.rider.data.vehicle.Station;

import u0.N_2;
import u0.P1_2;
import u0.P_2;
import u0.Q1_2;
import u0.R1_2;

import x1.M_2;

// Shared composable lambda; the branch selects which of four contents is drawn.
public final class RideContentLambda implements ph.e_2 {
    /**
     * Selects the case in invoke: 0 is the level carousel, 1 the verification column, 2 the
     * station card, and any other value the ride sheet card. The two typed constructors fix it at
     * 3 and 2.
     */
    public final int branch;
    /**
     * The payload fields are typed Object because each branch casts them differently. For example,
     * subject is the level list in case 0, the VerificationUiState in case 1, the item list in
     * case 2 and a b0_2 size holder otherwise.
     */
    public final Object subject;
    public final Object scope;
    public final Object action;
    public final Object resolver;
    public final Object sheetAction;
    public final Object sheet;

    /**
     * Fixes branch 3, the ride sheet card. Here subject is the b0_2 given to SizeChangeLambda,
     * scope is the BraveVan, action is the close callback and resolver holds the strings;
     * sheetAction and sheet are the two Function1 callbacks passed to BraveVanLambda in that
     * order.
     */
    public RideContentLambda(b0_2 subject, BraveVan scope, ph.a_2 action, StringResolver resolver, Function1 sheetAction, Function1 sheet) {
        branch = 3;
        this.subject = subject;
        this.scope = scope;
        this.action = action;
        this.resolver = resolver;
        this.sheetAction = sheetAction;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flags) {
        // Each cached value read from the composer is rebuilt when it equals this sentinel or when
        // any of its input checks reports true, and is then written back.
        V_2 empty = D0.l_2.a;
        P0.n modifier = P0.n.a;
        z_2 unit = z_2.a;
        Object action = this.action;
        Object scope = this.scope;
        Object sheet = this.sheet;
        Object sheetAction = this.sheetAction;
        Object subject = this.subject;
        Object resolver = this.resolver;
        switch (this.branch) {
            case 0:
                {
                    w_2 constraintsScope = (w_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    int changed = ((Number) flags).intValue();
                    // Bits under mask 6 carry the receiver's state; when both are zero they are
                    // filled with 4 if f(constraintsScope) is true, else 2. With flags 16 and f
                    // false the word becomes 18, and 18 & 0x13 = 18 allows the early return. With
                    // f true it becomes 20, and 20 & 0x13 = 16, so the carousel is drawn.
                    if ((((changed & 6) == 0 ? changed | (((D0.q_2) composer).f(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18) {
                        D0.q_2 skipComposer = (D0.q_2) composer;
                        if (skipComposer.C()) {
                            skipComposer.P();
                            return unit;
                        }
                    }
                    androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) constraintsScope;
                    float maxWidth = boxScope.c();
                    D0.q_2 composerImpl = (D0.q_2) composer;
                    composerImpl.V(1133486884);
                    boolean widthChanged = composerImpl.c(maxWidth);
                    List list = (List) subject;
                    boolean widthInvalid = widthChanged | composerImpl.f(list);
                    Object itemWidthValue = composerImpl.L();
                    if (widthInvalid || itemWidthValue == empty) {
                        float width = boxScope.c();
                        // More than one level leaves a wider inset so the next item peeks in
                        float inset = list.size() > 1 ? 87 : 48;
                        // Item width is the box width minus the inset. A width of 360 with three
                        // levels gives 360 - 87 = 273; with one level it gives 360 - 48 = 312. It
                        // is recomputed only when the width or the list check reports a change.
                        itemWidthValue = new K1.e_2(width - inset);
                        composerImpl.f0(itemWidthValue);
                    }
                    float itemWidth = ((K1.e_2) itemWidthValue).a;
                    composerImpl.p(false);
                    composerImpl.V(1133494819);
                    // In this branch scope is the list state. The same object feeds the snap
                    // layout below and the final y4_2.b call, so snapping and drawing share one
                    // scroll position.
                    i0.w_2 listState = (i0.w_2) scope;
                    boolean stateChanged = composerImpl.f(listState);
                    Object snapLayoutValue = composerImpl.L();
                    if (stateChanged || snapLayoutValue == empty) {
                        f0.p_2 snapPosition = f0.p_2.b;
                        f0.c_2 snapLayoutInfo = new f0.c_2(listState, snapPosition);
                        composerImpl.f0(snapLayoutInfo);
                        snapLayoutValue = snapLayoutInfo;
                    }
                    f0.o_2 snapLayout = (f0.o_2) snapLayoutValue;
                    composerImpl.p(false);
                    K1.b density = (K1.b) composerImpl.k(h0_2.f);
                    x_2 decay = e0_2.a(composerImpl);
                    composerImpl.V(1133503347);
                    // The fling behaviour depends on the snap layout, the decay from e0_2.a and
                    // the density read from the composer. A change in any of them builds a new one
                    // with a fresh spring from b0.e_2.r(400.0F, 4, null).
                    boolean flingInvalid = composerImpl.f(snapLayout) | composerImpl.f(decay) | composerImpl.f(density);
                    Object flingValue = composerImpl.L();
                    if (flingInvalid || flingValue == empty) {
                        g0_2 spring = b0.e_2.r(400.0F, 4, null);
                        float minVelocity = f0.n.a;
                        flingValue = new f0.j_2(snapLayout, decay, spring);
                        composerImpl.f0(flingValue);
                    }
                    f0.j_2 flingBehavior = (f0.j_2) flingValue;
                    composerImpl.p(false);
                    P0.q_2 rowModifier = androidx.compose.animation.b.a(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier,
                            1.0F), 0.0F, 35, 0.0F, 0.0F, 13), null, 3);
                    float horizontalPadding = 24;
                    m0_2 contentPadding = androidx.compose.foundation.layout.a_2.c(horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
                    h0.g_2 arrangement = h0.l_2.g(16);
                    composerImpl.V(1133539670);
                    // All six inputs of the item content are checked. A new level list, active
                    // level, item width, strings, selected index or selection callback therefore
                    // yields a new LevelCarouselContent rather than the cached one.
                    boolean contentInvalid = composerImpl.h(list) | composerImpl.h((ActiveLevel) action) | composerImpl.c(itemWidth) | composerImpl.h((StringResolver) resolver) | composerImpl.f((Integer) sheet)
                            | composerImpl.f((Function1) sheetAction);
                    Object contentValue = composerImpl.L();
                    if (contentInvalid || contentValue == empty) {
                        ActiveLevel level = (ActiveLevel) action;
                        StringResolver strings = (StringResolver) resolver;
                        List levels = (List) subject;
                        Integer selected = (Integer) sheet;
                        Function1 onSelect = (Function1) sheetAction;
                        contentValue = new LevelCarouselContent(levels, level, itemWidth, strings, selected, onSelect);
                        composerImpl.f0(contentValue);
                    }
                    Function1 content = (Function1) contentValue;
                    composerImpl.p(false);
                    y4_2.b(rowModifier, (i0.w_2) scope, contentPadding, arrangement, null, flingBehavior, false, content, composerImpl, 24960, 168);
                    return unit;
                }
            case 1:
                {
                    // In this branch subject is the VerificationUiState and scope is the header
                    // callback. action is the action-button callback, resolver the resend
                    // callback, sheet a SessionHolder, and sheetAction a U0.q_2 passed on to
                    // ContentLambda.
                    h0.z_2 columnScope = (h0.z_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    int changed = ((Number) flags).intValue();
                    // This is the same flag test as case 0, split into two statements. The updated
                    // changed word is kept because its receiver bits are forwarded to the error
                    // area below.
                    if ((changed & 6) == 0) {
                        changed |= ((D0.q_2) composer).f(columnScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18) {
                        D0.q_2 skipComposer = (D0.q_2) composer;
                        if (skipComposer.C()) {
                            skipComposer.P();
                            return unit;
                        }
                    }
                    VerificationUiState state = (VerificationUiState) subject;
                    boolean completed = state.completed;
                    VerificationComponentsKt.Header(0, composer, (ph.a_2) scope, completed);
                    String subtitle = p0_2.h(2132018361, new Object[]{state.target}, composer);
                    P0.q_2 subtitleModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier,
                            "verification_subtitle"), 1.0F), 0.0F, 4, 0.0F, 20, 5);
                    d1_2 typographyLocal = R1_2.b;
                    D0.q_2 composerImpl = (D0.q_2) composer;
                    M_2 textStyle = ((Q1_2) composerImpl.k(typographyLocal)).i;
                    P1_2.b(subtitle, subtitleModifier, ((N_2) composerImpl.k(P_2.a)).e(), 0L, null, null, 0L, new I1.i_2(3), 0L, 0, false, 0, 0, null,
                            textStyle, composer, 48, 0, 65016);
                    SessionHolder sessionHolder = (SessionHolder) sheet;
                    U0.q_2 focusRequester = (U0.q_2) sheetAction;
                    ContentContainerKt.ContentContainer(L0.c_2.d(1127489667, composer, new ContentLambda(state, sessionHolder, focusRequester, 8)), composer, 6);
                    composerImpl.V(-733376138);
                    // The action button is drawn only while state.completed is false; the header
                    // receives the same completed value.
                    boolean hideAction = state.completed;
                    boolean inProgress = state.inProgress;
                    if (!hideAction) {
                        ph.a_2 onAction = (ph.a_2) action;
                        VerificationComponentsKt.ActionButton(state.actionState, inProgress, onAction, composerImpl, 0);
                    }
                    composerImpl.p(false);
                    // The error area's visibility flag is true only when state.error is non-null,
                    // and ComposeScreenContent(3, state) supplies its content. The receiver bits
                    // (changed & 0xe) are forwarded, combined with 0x180000.
                    androidx.compose.animation.a_2.d(columnScope, state.error != null, null, null, null, null,
                            L0.c_2.d(-1908337665, composerImpl, new ComposeScreenContent(3, state)), composerImpl, changed & 0xe | 0x180000, 30);
                    // In this branch the field named resolver holds the resend callback, not a
                    // StringResolver.
                    ph.a_2 onResend = (ph.a_2) resolver;
                    VerificationComponentsKt.Footer(inProgress, state.resendState, onResend, composerImpl, 0);
                    return unit;
                }
            case 2:
                {
                    h0.z_2 columnScope = (h0.z_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    // This case has no receiver check. Under mask 0x11, flags 16 allow the early
                    // return, while 17 or 0 always draw.
                    if ((((Number) flags).intValue() & 0x11) == 16) {
                        D0.q_2 skipComposer = (D0.q_2) composer;
                        if (skipComposer.C()) {
                            skipComposer.P();
                            return unit;
                        }
                    }
                    D0.q_2 composerImpl = (D0.q_2) composer;
                    composerImpl.V(-146689323);
                    Station station = (Station) scope;
                    boolean stationChanged = composerImpl.f(station);
                    StringResolver strings = (StringResolver) resolver;
                    boolean slotsInvalid = stationChanged | composerImpl.f(strings);
                    Object slotsValue = composerImpl.L();
                    // The slot text is cached per station and strings. A station with 3 of 10
                    // slots available yields "3/10 " followed by the resolved label.
                    if (slotsInvalid || slotsValue == empty) {
                        String label = strings.get("station.info.available.slots");
                        slotsValue = station.availableSlots + "/" + station.totalSlots + " " + label;
                        composerImpl.f0(slotsValue);
                    }
                    String slots = (String) slotsValue;
                    composerImpl.p(false);
                    String stationName = station.name;
                    ph.a_2 onDismiss = (ph.a_2) sheet;
                    List list = (List) subject;
                    StringResolver contentStrings = (StringResolver) resolver;
                    Function1 onSelect = (Function1) sheetAction;
                    ph.a_2 onClick;
                    // The action field is used twice: as the card's own callback and inside
                    // TaxiAddCommentLambda. That lambda also receives sheet as the dismiss
                    // callback, the list and the selection callback.
                    CardComponents.ActionCard(onClick = (ph.a_2) action, null, stationName, slots, false, null, false, null, null,
                            L0.c_2.d(-691698035, composerImpl, new TaxiAddCommentLambda(onDismiss, list, contentStrings, onSelect, onClick)), composerImpl, 805306368, 498);
                    return unit;
                }
            default:
                {
                    h0.z_2 columnScope = (h0.z_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    int changed = ((Number) flags).intValue();
                    if ((((changed & 6) == 0 ? changed | (((D0.q_2) composer).f(columnScope) ? 4 : 2) : changed) & 0x13) == 18) {
                        D0.q_2 skipComposer = (D0.q_2) composer;
                        if (skipComposer.C()) {
                            skipComposer.P();
                            return unit;
                        }
                    }
                    // The handle is sized from 34 and 4, aligned in the column with P0.b.n and
                    // filled with W0.v_2.f. The card colors below use that same color.
                    P0.q_2 handleSize = androidx.compose.foundation.layout.d_2.q(34, 4, modifier);
                    P0.g_2 alignment = P0.b.n;
                    P0.q_2 handleModifier = ((A_2) columnScope).a(handleSize, alignment);
                    long color = W0.v_2.f;
                    h0.r_2.a(androidx.compose.foundation.a_2.b(handleModifier, color, o0.g_2.a(50)), composer, 0);
                    P0.q_2 cardModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.e(modifier,
                            1.0F), 0.0F, 800, 1), 0.0F, 6, 0.0F, 0.0F, 13);
                    D0.q_2 composerImpl = (D0.q_2) composer;
                    composerImpl.V(-722547961);
                    Object callbackValue = composerImpl.L();
                    // Unlike the other cached values, this callback has no input checks.
                    // SizeChangeLambda is built from subject only when the slot equals the
                    // sentinel.
                    if (callbackValue == empty) {
                        b0_2 sizeState = (b0_2) subject;
                        callbackValue = new SizeChangeLambda(sizeState, 23);
                        composerImpl.f0(callbackValue);
                    }
                    Function1 onSizeChanged = (Function1) callbackValue;
                    composerImpl.p(false);
                    P0.q_2 measuredModifier = androidx.compose.ui.layout.a_2.e(cardModifier, onSizeChanged);
                    float cornerRadius = 24;
                    // The shape gets radii 24, 24, 0 and 0.
                    o0.f_2 shape = o0.g_2.d(cornerRadius, cornerRadius, 0.0F, 0.0F, 12);
                    S_2 elevation = v1_2.o(14, 62);
                    O_2 colors = v1_2.n(color, 0L, composerImpl, 6, 14);
                    Function1 onAction = (Function1) sheetAction;
                    Function1 onSheetAction = (Function1) sheet;
                    BraveVan ride = (BraveVan) scope;
                    ph.a_2 onClose = (ph.a_2) action;
                    StringResolver strings = (StringResolver) resolver;
                    // The card content is BraveVanLambda built from the ride, the close callback,
                    // the strings and both Function1 callbacks, with sheetAction placed before
                    // sheet.
                    v1_2.c(measuredModifier, shape, colors, elevation, null,
                            L0.c_2.d(748829083, composerImpl, new BraveVanLambda(ride, onClose, strings, onAction, onSheetAction, 3)), composerImpl, 196614,
                            16);
                    return unit;
                }
        }
    }

    /**
     * General constructor; branch picks the case. Its parameters list sheet before sheetAction,
     * the reverse of the first constructor, so the argument order decides which field each
     * callback lands in.
     */
    public RideContentLambda(Object subject, Object scope, Object action, Object resolver, Object sheet, Object sheetAction, int branch) {
        this.branch = branch;
        this.subject = subject;
        this.scope = scope;
        this.action = action;
        this.resolver = resolver;
        this.sheet = sheet;
        this.sheetAction = sheetAction;
    }

    /**
     * Fixes branch 2, the station card. Here scope is the Station, resolver the strings, action
     * the card click, sheet the dismiss callback, subject the item list and sheetAction the
     * selection callback.
     */
    public RideContentLambda(Station scope, StringResolver resolver, ph.a_2 action, ph.a_2 sheet, List subject, Function1 sheetAction) {
        branch = 2;
        this.scope = scope;
        this.resolver = resolver;
        this.action = action;
        this.sheet = sheet;
        this.subject = subject;
        this.sheetAction = sheetAction;
    }
}
