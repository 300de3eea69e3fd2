/*
 * Builds a navigation graph and shows its entries with an animated transition plus a dialog layer.
 * NavHostFromBuilder and NavHostFromRouteBuilder resolve the default modifier, alignment and
 * transitions. They rebuild the graph from the builder function only when its inputs are flagged,
 * then call NavHost with remapped change bits. NavHost hands the view-model store and graph to the
 * controller and requires navigators registered as "composable" and "dialog". It then wires the
 * back handler, the lifecycle effect and the entry transition before showing dialogs. Each
 * function packs per-argument checks into $dirty, takes the P() branch instead of its body only
 * when all fields match, and registers a restart block whenever t() returns a scope.
 */
package app.ui.payment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class AddressInputForm {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Casts getValue() to Boolean and unboxes it, so a null value throws NullPointerException;
     * NavHost reads the inPredictiveBack holder, created with FALSE, through it.
     */
    public static final boolean readFlag(D0.e0_2 $this$NavHost) {
        return (Boolean) $this$NavHost.getValue();
    }

    /**
     * Argument i has a 3-bit field in $dirty starting at bit 1 + 3*i, and bit 0 comes straight
     * from $changed. A field that $changed leaves zero is filled by h or f: 4 shifted into place
     * when the check returns true, 2 when it returns false. The ninth field (bits 25-27) checks
     * h(null) unless bit 0x100 of $default is set, which fills it with 0x6000000 instead.
     */
    public static final void NavHost(f4.G_2 $this$NavHost, f4.C_2 graph, P0.q_2 modifier, P0.i_2 contentAlignment,
            Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
            Function1 popExitTransition, D0.m_2 $composer, int $changed, int $default) {
        D0.q_2 $composer2 = (D0.q_2) $composer;
        $composer2.X(-1964664536);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h($this$NavHost) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.h(graph) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.f(modifier) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.f(contentAlignment) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.h(enterTransition) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer2.h(exitTransition) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.h(popEnterTransition) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer2.h(popExitTransition) ? 8388608 : 4194304;
        }
        if (($default & 0x100) != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.h(null) ? 67108864 : 33554432;
        }
        // Worked case: with $changed zero and every check false, the fields hold 2, 16, 128, ...,
        // 33554432, which sum to 38347922. That matches, so P() runs if C() is true. Any check
        // returning true clears its field's tested bit and forces the full body.
        if ((0x2492493 & $dirty) == 38347922 && $composer2.C()) {
            $composer2.P();
        } else {
            $composer2.R();
            if (($changed & 1) != 0 && !$composer2.A()) {
                $composer2.P();
            }
            $composer2.q();
            androidx.lifecycle.I_2 lifecycleOwner = (androidx.lifecycle.I_2) $composer2.k(U2.h_2.a);
            androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = W2.b.a($composer2);
            // A missing owner aborts with IllegalStateException before the controller receives
            // anything.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner");
            }
            // H receives the store before F receives the graph. The graph is passed again on every
            // full pass, even when the slot that built it was reused.
            $this$NavHost.H(viewModelStoreOwner.getViewModelStore());
            $this$NavHost.F(graph, null);
            // A missing navigator or one of another type leaves composeNavigator null, since
            // instanceof is false for null.
            f4.W_2 composableNavigator = $this$NavHost.w.b("composable");
            h4.i_2 composeNavigator;
            if (composableNavigator instanceof h4.i_2) {
                composeNavigator = (h4.i_2) composableNavigator;
            } else {
                composeNavigator = null;
            }
            // Without a composable navigator nothing is drawn; only the restart block is registered.
            if (composeNavigator == null) {
                D0.w0 scope = $composer2.t();
                if (scope != null) {
                    // The three restart blocks differ only in the last argument: 1 here, 2 when
                    // the dialog navigator is missing, 0 at the normal end.
                    scope.d = new h4.y_2($this$NavHost, graph, modifier, contentAlignment, enterTransition,
                            exitTransition, popEnterTransition, popExitTransition, $changed, $default, 1);
                    return;
                }
                return;
            }
            D0.e0_2 backStack = D0.d_2.z(composeNavigator.b().e, $composer2, 0);
            // Slot pattern used throughout: each value comes from L(). When it equals the marker
            // D0.l_2.a, or an invalid flag is true, a fresh value is built and passed to f0.
            // Otherwise the value L() returned is reused. The progress holder starts at 0.0F.
            Object progressSlot = $composer2.L();
            D0.V_2 empty = D0.l_2.a;
            if (progressSlot == empty) {
                progressSlot = D0.d_2.O(0.0F);
                $composer2.f0(progressSlot);
            }
            D0.a0_2 transitionProgress = (D0.a0_2) progressSlot;
            Object inPredictiveBackSlot = $composer2.L();
            if (inPredictiveBackSlot == empty) {
                inPredictiveBackSlot = D0.d_2.R(Boolean.FALSE, D0.V_2.f);
                $composer2.f0(inPredictiveBackSlot);
            }
            D0.e0_2 inPredictiveBack = (D0.e0_2) inPredictiveBackSlot;
            // One entry gives false, two or more give true.
            boolean canGoBack = ((List) backStack.getValue()).size() > 1;
            // | instead of || makes both f checks run on every pass even when the first is true.
            boolean backHandlerInvalid = $composer2.f(backStack) | $composer2.f(composeNavigator);
            Object backHandlerSlot = $composer2.L();
            if (backHandlerInvalid || backHandlerSlot == empty) {
                // The handler captures transitionProgress and inPredictiveBack, the same holders
                // the transition code reads later.
                backHandlerSlot = new h4.r_2(composeNavigator, backStack, transitionProgress, inPredictiveBack, null);
                $composer2.f0(backHandlerSlot);
            }
            BackGestureEffects.handleBack(canGoBack, (ph.d_2) backHandlerSlot, $composer2, 0);
            boolean lifecycleInvalid = $composer2.h($this$NavHost) | $composer2.h(lifecycleOwner);
            Object lifecycleSlot = $composer2.L();
            if (lifecycleInvalid || lifecycleSlot == empty) {
                lifecycleSlot = new W0.Z_2(20, $this$NavHost, lifecycleOwner);
                $composer2.f0(lifecycleSlot);
            }
            D0.d_2.e(lifecycleOwner, (Function1) lifecycleSlot, $composer2);
            M0.g_2 saveableStateHolder = SaveableStates.rememberHolder($composer2);
            D0.e0_2 visibleEntriesState = D0.d_2.z($this$NavHost.k, $composer2, 0);
            Object visibleEntriesSlot = $composer2.L();
            if (visibleEntriesSlot == empty) {
                // Built only when the slot is empty, never on invalidation, so it keeps deriving
                // from the first visibleEntriesState.
                visibleEntriesSlot = D0.d_2.H(new A0.s0_2(1, visibleEntriesState));
                $composer2.f0(visibleEntriesSlot);
            }
            D0.c1_2 visibleEntries = (D0.c1_2) visibleEntriesSlot;
            // currentEntry may be null; then the whole transition block is passed over and only
            // the dialog part runs.
            f4.n currentEntry = (f4.n) ah.n.N((List) visibleEntries.getValue());
            Object zIndicesSlot = $composer2.L();
            if (zIndicesSlot == empty) {
                // Created once and shared by the content spec and the cleanup block, so both work
                // on the same map.
                zIndicesSlot = new LinkedHashMap<>();
                $composer2.f0(zIndicesSlot);
            }
            Map zIndices = (Map) zIndicesSlot;
            $composer2.V(653365120);
            if (currentEntry != null) {
                // Worked case for popEnterTransition's field (bits 19-21): 0x100000, its h-true
                // value, marks it invalid directly. 0x80000 or 0x180000 contribute nothing. 0, or
                // any value with bit 21 set, makes (v ^ 0x180000) exceed 1048576 and defers to
                // f(popEnterTransition). The last term tests enterTransition's field for 16384,
                // its true value.
                boolean enterInvalid = $composer2.f(composeNavigator)
                        | ((0x380000 & $dirty ^ 0x180000) > 1048576 && $composer2.f(popEnterTransition)
                                || ($dirty & 0x180000) == 1048576)
                        | (0xe000 & $dirty) == 16384;
                Object enterSlot = $composer2.L();
                if (enterInvalid || enterSlot == empty) {
                    h4.A_2 enterSpec = new h4.A_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 0);
                    $composer2.f0(enterSpec);
                    enterSlot = enterSpec;
                }
                Function1 finalEnter = (Function1) enterSlot;
                // Same scheme for popExitTransition's field (bits 22-24), with 0x800000 as its
                // true value; exitTransition's field is tested for 131072.
                boolean exitInvalid = $composer2.f(composeNavigator)
                        | ((0x1c00000 & $dirty ^ 0xc00000) > 8388608 && $composer2.f(popExitTransition)
                                || ($dirty & 0xc00000) == 8388608)
                        | (0x70000 & $dirty) == 131072;
                Object exitSlot = $composer2.L();
                if (exitInvalid || exitSlot == empty) {
                    h4.A_2 exitSpec = new h4.A_2(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 1);
                    $composer2.f0(exitSpec);
                    exitSlot = exitSpec;
                }
                Function1 finalExit = (Function1) exitSlot;
                // Only the ninth field's true value 67108864 rebuilds the size transform. When
                // $default bit 0x100 forced 0x6000000, the stored h4.v_2(1, 5) is kept.
                int sizeTransformInvalid = (0xe000000 & $dirty) == 67108864 ? 1 : 0;
                Object sizeTransformSlot = $composer2.L();
                if (sizeTransformInvalid != 0 || sizeTransformSlot == empty) {
                    sizeTransformSlot = new h4.v_2(1, 5);
                    $composer2.f0(sizeTransformSlot);
                }
                Function1 finalSizeTransform = (Function1) sizeTransformSlot;
                Boolean effectKey = Boolean.TRUE;
                boolean disposeInvalid = $composer2.f(composeNavigator);
                Object disposeSlot = $composer2.L();
                if (disposeInvalid || disposeSlot == empty) {
                    disposeSlot = new W0.Z_2(21, visibleEntries, composeNavigator);
                    $composer2.f0(disposeSlot);
                }
                // The key is the constant Boolean.TRUE, so between passes only the block, rebuilt
                // when composeNavigator is flagged, can differ.
                D0.d_2.e(effectKey, (Function1) disposeSlot, $composer2);
                Object transitionStateSlot = $composer2.L();
                if (transitionStateSlot == empty) {
                    // Seeded once with the first non-null currentEntry; later entries reach it
                    // only through the seek and animate blocks, which both receive
                    // transitionState.
                    transitionStateSlot = new b0.d0_2(currentEntry);
                    $composer2.f0(transitionStateSlot);
                }
                b0.d0_2 transitionState = (b0.d0_2) transitionStateSlot;
                b0.w0 transition = b0.A0_2.c(transitionState, "entry", $composer2, 56);
                // While a predictive back gesture runs, the transition follows the gesture progress.
                if (readFlag(inPredictiveBack)) {
                    $composer2.V(-1218260648);
                    Float progress = ((D0.h0_2) transitionProgress).f();
                    boolean seekInvalid = $composer2.f(backStack) | $composer2.h(transitionState);
                    Object seekSlot = $composer2.L();
                    if (seekInvalid || seekSlot == empty) {
                        seekSlot = new h4.s_2(transitionState, backStack, transitionProgress, null);
                        $composer2.f0(seekSlot);
                    }
                    // Keyed on the current progress value, so each progress change gives a new
                    // key.
                    D0.d_2.g($composer2, progress, (ph.d_2) seekSlot);
                    $composer2.p(false);
                } else {
                    $composer2.V(-1218005611);
                    boolean animateInvalid = $composer2.h(transitionState) | $composer2.h(currentEntry)
                            | $composer2.f(transition);
                    Object animateSlot = $composer2.L();
                    if (animateInvalid || animateSlot == empty) {
                        animateSlot = new h4.u_2(transitionState, currentEntry, transition, null);
                        $composer2.f0(animateSlot);
                    }
                    D0.d_2.g($composer2, currentEntry, (ph.d_2) animateSlot);
                    $composer2.p(false);
                }
                boolean specInvalid = $composer2.h(zIndices) | $composer2.f(composeNavigator) | $composer2.f(finalEnter)
                        | $composer2.f(finalExit) | $composer2.f(finalSizeTransform);
                Object specSlot = $composer2.L();
                if (specInvalid || specSlot == empty) {
                    // Rebuilt if zIndices, composeNavigator, either resolved transition or the
                    // size transform fails its check.
                    specSlot = new A0.v_2(zIndices, composeNavigator, finalEnter, finalExit, finalSizeTransform,
                            visibleEntries, inPredictiveBack);
                    $composer2.f0(specSlot);
                }
                // ($dirty >> 3) & 0x70 moves modifier's field (bits 7-9) down to bits 4-6, the
                // second argument's place. $dirty & 0x1c00 keeps contentAlignment's field, already
                // in the fourth argument's place. 0x36000 fills the fifth and sixth argument
                // fields with fixed bits.
                N7.x0.a(transition, modifier, (Function1) specSlot, contentAlignment, h4.v_2.m,
                        L0.c_2.d(820763100, $composer2,
                                new h4.w_2(transitionState, currentEntry, saveableStateHolder, inPredictiveBack,
                                        visibleEntries, 0)),
                        $composer2, $dirty >> 3 & 0x70 | 0x36000 | $dirty & 0x1c00);
                // Both the current and the target state are keys for the cleanup block, so a
                // change in either gives new keys.
                Object currentState = transition.a.v0();
                Object targetState = transition.d.getValue();
                boolean cleanupInvalid = $composer2.f(transition) | $composer2.h($this$NavHost)
                        | $composer2.f(composeNavigator) | $composer2.h(zIndices);
                Object cleanupSlot = $composer2.L();
                if (cleanupInvalid || cleanupSlot == empty) {
                    h4.x_2 cleanup = new h4.x_2(transition, $this$NavHost, zIndices, visibleEntries, composeNavigator, null);
                    $composer2.f0(cleanup);
                    cleanupSlot = cleanup;
                }
                D0.d_2.i(currentState, targetState, (ph.d_2) cleanupSlot, $composer2);
            }
            $composer2.p(false);
            // Looked up only after the transition part. Without an h4.n here, DialogHostContent is
            // never reached.
            f4.W_2 dialogCandidate = $this$NavHost.w.b("dialog");
            h4.n dialogNavigator;
            if (dialogCandidate instanceof h4.n) {
                dialogNavigator = (h4.n) dialogCandidate;
            } else {
                dialogNavigator = null;
            }
            if (dialogNavigator == null) {
                D0.w0 scope = $composer2.t();
                if (scope != null) {
                    scope.d = new h4.y_2($this$NavHost, graph, modifier, contentAlignment, enterTransition,
                            exitTransition, popEnterTransition, popExitTransition, $changed, $default, 2);
                    return;
                }
                return;
            }
            DialogHostContent.show(dialogNavigator, $composer2, 0);
        }
        D0.w0 scope = $composer2.t();
        if (scope != null) {
            scope.d = new h4.y_2($this$NavHost, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, $changed, $default, 0);
        }
    }

    /**
     * navController (4 or 2), startDestination (32 or 16) and modifier (256 or 128, or 0x180 when
     * $default bit 4 marks it defaulted) are filled without testing $changed. 0x25b6c00 gives
     * fixed bits to alignment and the transitions. Worked case: $changed zero and every check
     * false give 0x125b6c92, which masks to 306783378, the P() value.
     */
    public static final void NavHostFromBuilder(f4.G_2 navController, String startDestination, P0.q_2 modifier,
            P0.i_2 contentAlignment, h4.v_2 enterTransition, h4.v_2 exitTransition, h4.v_2 popEnterTransition,
            h4.v_2 popExitTransition, Function1 builder, D0.m_2 $composer, int $changed, int $default) {
        D0.q_2 $composer2 = (D0.q_2) $composer;
        $composer2.X(410432995);
        int $dirty = $changed | ($composer2.h(navController) ? 4 : 2) | ($composer2.f(startDestination) ? 32 : 16);
        int modifierDefault = $default & 4;
        int $dirty1;
        P0.q_2 modifier2;
        if (modifierDefault != 0) {
            $dirty1 = $dirty | 0x180;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty1 = $dirty | ($composer2.f(modifier) ? 256 : 128);
        }
        int $dirty2 = $dirty1 | 0x25b6c00 | ($composer2.h(builder) ? 536870912 : 268435456);
        h4.v_2 enter;
        h4.v_2 exit;
        h4.v_2 popEnter;
        P0.i_2 alignment;
        h4.v_2 popExit;
        if ((0x12492493 & $dirty2) == 306783378 && $composer2.C()) {
            $composer2.P();
            enter = enterTransition;
            exit = exitTransition;
            popEnter = popEnterTransition;
            alignment = contentAlignment;
            popExit = popExitTransition;
        } else {
            $composer2.R();
            int $dirty3;
            if (($changed & 1) != 0 && !$composer2.A()) {
                $composer2.P();
                exit = exitTransition;
                popEnter = popEnterTransition;
                popExit = popExitTransition;
                // 0xf03fffff clears bits 22 through 27 before NavHost's flags are derived.
                $dirty3 = $dirty2 & 0xf03fffff;
                alignment = contentAlignment;
                enter = enterTransition;
            } else {
                // On this path alignment and all four transitions take fixed values, whatever was
                // passed: enter and popEnter become h4.v_2.n, exit and popExit become h4.v_2.o.
                // modifier falls back to P0.n.a only when defaulted.
                modifier2 = modifierDefault != 0 ? P0.n.a : modifier2;
                alignment = P0.b.a;
                enter = h4.v_2.n;
                popExit = h4.v_2.o;
                $dirty3 = $dirty2 & 0xf03fffff;
                popEnter = enter;
                exit = popExit;
            }
            $composer2.q();
            // The graph is rebuilt only when startDestination's field is 32 or builder's field is
            // 536870912 (their true results), or when the slot still holds the marker.
            int graphInvalid = (($dirty3 & 0x70) == 32 ? 1 : 0) | ((0x70000000 & $dirty3) != 536870912 ? 0 : 1);
            Object graphSlot = $composer2.L();
            if (graphInvalid != 0 || graphSlot == D0.l_2.a) {
                f4.X_2 provider = navController.w;
                // The builder fills a fresh f4.D_2 made from the controller's w with no route, and
                // a() yields the graph that is stored.
                f4.D_2 graphBuilder = new f4.D_2(provider, startDestination, null);
                builder.invoke(graphBuilder);
                graphSlot = graphBuilder.a();
                $composer2.f0(graphSlot);
            }
            // 0x1f8e keeps the controller, modifier and alignment fields and drops
            // startDestination's (bits 4-6), since NavHost takes a graph there. 0x36000 makes
            // NavHost skip the h checks for enter and exit. $default 256 fills NavHost's ninth
            // field with 0x6000000.
            NavHost(navController, (f4.C_2) graphSlot, modifier2, alignment, enter, exit, popEnter, popExit, $composer2,
                    $dirty3 & 0x1f8e | 0x36000, 256);
        }
        D0.w0 scope = $composer2.t();
        if (scope != null) {
            scope.d = new h4.z_2(navController, startDestination, modifier2, alignment, enter, exit, popEnter, popExit,
                    builder, $changed, $default);
        }
    }

    /**
     * Unlike NavHostFromBuilder, each field is checked only when $changed leaves it zero. $default
     * bits 4, 0x10, 0x20 and 0x40 mark modifier, route, enterTransition and exitTransition as
     * defaulted. Builder's result goes into the separate $dirty3 (4 or 2), and the P() branch
     * needs $dirty3 & 3 equal to 2 as well.
     */
    public static final void NavHostFromRouteBuilder(f4.G_2 navController, String startDestination,
            P0.q_2 modifier, P0.i_2 contentAlignment, String route, Function1 enterTransition,
            Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 builder,
            D0.m_2 $composer, int $changed, int $default) {
        D0.q_2 $composer2 = (D0.q_2) $composer;
        $composer2.X(1840250294);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h(navController) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.f(startDestination) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        P0.q_2 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.f(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int $dirty1 = $dirty | 0xc00;
        int routeDefault = $default & 0x10;
        String route2;
        if (routeDefault != 0) {
            // $dirty1 is rebuilt from $dirty here, so 0x6c00 carries the alignment bits 0xc00
            // again.
            $dirty1 = $dirty | 0x6c00;
            route2 = route;
        } else if (($changed & 0x6000) == 0) {
            route2 = route;
            $dirty1 |= $composer2.f(route) ? 16384 : 8192;
        } else {
            route2 = route;
        }
        int enterDefault = $default & 0x20;
        Function1 enter;
        if (enterDefault != 0) {
            $dirty1 |= 0x30000;
            enter = enterTransition;
        } else if ((0x30000 & $changed) == 0) {
            enter = enterTransition;
            $dirty1 |= $composer2.h(enterTransition) ? 131072 : 65536;
        } else {
            enter = enterTransition;
        }
        int exitDefault = $default & 0x40;
        Function1 exit;
        if (exitDefault != 0) {
            $dirty1 |= 0x180000;
            exit = exitTransition;
        } else {
            exit = exitTransition;
            if (($changed & 0x180000) == 0) {
                $dirty1 |= $composer2.h(exitTransition) ? 1048576 : 524288;
            }
        }
        // popEnterTransition and popExitTransition are never checked. Their fields get 0x400000
        // and 0x2000000 when $changed leaves them zero, and 0x30000000 is always set.
        if (($changed & 0xc00000) == 0) {
            $dirty1 |= 0x400000;
        }
        int $dirty2 = (($changed & 0x6000000) == 0 ? $dirty1 | 0x2000000 : $dirty1) | 0x30000000;
        int $dirty3;
        if ($composer2.h(builder)) {
            $dirty3 = 4;
        } else {
            $dirty3 = 2;
        }
        P0.i_2 alignment;
        Function1 popExit;
        Function1 popEnter;
        // Worked case: $changed zero, nothing defaulted and every check false give 0x32492c92,
        // which masks to 306783378. With builder unchanged, $dirty3 is 2, so P() runs if C() is
        // true.
        if (($dirty2 & 0x12492493) == 306783378 && ($dirty3 & 3) == 2 && $composer2.C()) {
            $composer2.P();
            alignment = contentAlignment;
            popExit = popExitTransition;
            popEnter = popEnterTransition;
        } else {
            $composer2.R();
            int $dirty4;
            if (($changed & 1) != 0 && !$composer2.A()) {
                $composer2.P();
                popExit = popExitTransition;
                $dirty4 = $dirty2 & 0xf03fffff;
                alignment = contentAlignment;
                popEnter = popEnterTransition;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = P0.n.a;
                }
                alignment = P0.b.a;
                if (routeDefault != 0) {
                    route2 = null;
                }
                if (enterDefault != 0) {
                    enter = h4.v_2.p;
                }
                // Pop transitions default to the enter and exit transitions.
                popExit = exitDefault != 0 ? h4.v_2.q : exit;
                $dirty4 = 0xf03fffff & $dirty2;
                // exit is taken back from popExit, so a defaulted exit also becomes h4.v_2.q.
                exit = popExit;
                popEnter = enter;
            }
            $composer2.q();
            // The graph is rebuilt when route's field is 16384, startDestination's is 32 or
            // $dirty3 is 4, each being the true result of its check.
            int graphInvalid = (($dirty4 & 0xe000) == 16384 ? 1 : 0) | (($dirty4 & 0x70) == 32 ? 1 : 0)
                    | (($dirty3 & 0xe) == 4 ? 1 : 0);
            Object graphSlot = $composer2.L();
            if (graphInvalid != 0 || graphSlot == D0.l_2.a) {
                f4.X_2 provider = navController.w;
                // Unlike NavHostFromBuilder, route2 (null when defaulted) goes to f4.D_2.
                f4.D_2 graphBuilder = new f4.D_2(provider, startDestination, route2);
                builder.invoke(graphBuilder);
                graphSlot = graphBuilder.a();
                $composer2.f0(graphSlot);
            }
            f4.C_2 graph = (f4.C_2) graphSlot;
            // Shifting by 3 moves enter's field (bits 16-18) to NavHost's 13-15 and exit's (19-21)
            // to 16-18. It also turns the fixed 0x30000000 into 0x6000000 in NavHost's ninth
            // field, so NavHost skips h(null). The masks drop route's and the pop fields.
            int shiftedDirty = $dirty4 >> 3;
            NavHost(navController, graph, modifier2, alignment, enter, exit, popEnter, popExit, $composer2,
                    $dirty4 & 0x1f8e | shiftedDirty & 0xe000 | 0x70000 & shiftedDirty | shiftedDirty & 0xe000000, 0);
        }
        D0.w0 scope = $composer2.t();
        if (scope != null) {
            // Receives the resolved values, including route2, with the original $changed and
            // $default.
            scope.d = new h4.q_2(navController, startDestination, modifier2, alignment, route2, enter, exit, popEnter,
                    popExit, builder, $changed, $default);
        }
    }
}
