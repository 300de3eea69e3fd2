/*
 * Composable effects for the system bars, plus lifecycle-driven work. SystemBarsEffect forwards
 * one color and icon choice to StatusBarEffect and then NavigationBarEffect; each of those packs
 * per-argument change states into a dirty bit field, remembers a StatusBarColorEffect or
 * NavigationBarColorEffect that is rebuilt only when an input, the activity or the view changes,
 * and passes it to Effects.SideEffect. Every function that opens a restart group registers a
 * lambda that calls it again with its arguments. The two lifecycle functions remember a job object
 * and hand it to Effects.LaunchedEffect, resolveString caches one resolved string, and the preview
 * functions call NavigationBarEffect with fixed colors.
 */
package app.ui.util;

import app.auth.sms.PhoneConfirmationViewModel;
import app.conversation.ui.RestartGroupLambda;

import compose.FlagsRestartLambda;

import app.ui.StringResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlinx.coroutines.flow.StateFlow;

import app.compat.calls.Color;
import app.compat.calls.Effects;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.activity.compose.LocalActivityKt;

public abstract class SystemBarsKt {

    /**
     * Black at 30% alpha in sRGB, set in the static block; AlphaBlendFunction blends it into bar
     * colors.
     */
    public static final long scrimColor;

    /**
     * Used whenever a caller leaves colorTransform at its default.
     */
    public static final AlphaBlendFunction defaultColorTransform = AlphaBlendFunction.INSTANCE;

    public static final void LifecycleAwareEffect(StateFlow config, Function0 onActive, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(71609702);
        // Per argument, 4 or 32 mean the instance changed and 2 or 16 that it did not; OR-ing into
        // flags keeps any bits the caller already set.
        int dirty = flags | (composerImpl.changedInstance(config) ? 4 : 2) | (composerImpl.changedInstance(onActive) ? 32 : 16);
        // Skipping is possible only when dirty & 19 equals 18, that is, bit 0 is clear and both
        // arguments read as unchanged (2 | 16).
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            // onActive is not called here: only the lifecycle job calls it, while the lifecycle is
            // at least STARTED.
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            composerImpl.startReplaceGroup(-125633614);
            // (dirty & 112) == 32 marks a changed onActive; the single | makes both
            // changedInstance calls run every time, so the composer's slots stay aligned.
            boolean changed = (dirty & 112) == 32 | (composerImpl.changedInstance(lifecycle) | composerImpl.changedInstance(config));
            Object nextSlot = composerImpl.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new LifecycleCollectJob(lifecycle, config, onActive, null);
                composerImpl.updateRememberedValue(nextSlot);
            }
            Function2 function2 = (Function2) nextSlot;
            composerImpl.endReplaceGroup();
            // lifecycle and config are passed as keys; onActive reaches the job only through the
            // remembered object.
            Effects.LaunchedEffect(lifecycle, config, function2, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda gets the original flags, not dirty.
            recomposeScope.updateScope(new RestartGroupLambda(config, onActive, flags, 26));
        }
    }

    public static final void LifecycleCoroutineEffect(PhoneConfirmationViewModel phoneConfirmationViewModel, Function2 function2, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-815957403);
        int dirty;
        // A zero slot means the caller gave no state for the view model, so the composer compares
        // it; otherwise the caller's bits are used as they are.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changedInstance(phoneConfirmationViewModel) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Same 19/18 skip rule as LifecycleAwareEffect, with function2 in the 32/16 slot.
        if ((((flags & 48) == 0 ? dirty | (composerImpl.changedInstance(function2) ? 32 : 16) : dirty) & 19) != 18 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-1755774164);
            // The job is rebuilt when the view model, the lifecycle or function2 differs from the
            // last composition; the single | keeps all three checks running.
            boolean changed = composerImpl.changedInstance(phoneConfirmationViewModel) | composerImpl.changedInstance(lifecycle) | composerImpl.changedInstance(function2);
            Object nextSlot = composerImpl.rememberedValue();
            if (changed || nextSlot == empty) {
                nextSlot = new LifecycleFlowJob(phoneConfirmationViewModel, lifecycle, function2, null);
                composerImpl.updateRememberedValue(nextSlot);
            }
            Function2 effect = (Function2) nextSlot;
            composerImpl.endReplaceGroup();
            // Unit is passed as the only key and is the same value on every composition.
            Effects.LaunchedEffect(composerImpl, unit, effect);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartGroupLambda(phoneConfirmationViewModel, function2, flags, 3));
        }
    }

    /**
     * Resolves str once and keeps the result until the resolver instance or str changes.
     */
    public static final String resolveString(StringResolver resolver, String str, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1741303859);
        composerImpl.startReplaceGroup(544433353);
        // changed compares with equals, so a new but equal resolver or string keeps the cached
        // result; the single | makes both checks run every time.
        boolean changed = composerImpl.changed(resolver) | composerImpl.changed(str);
        Object nextSlot = composerImpl.rememberedValue();
        if (changed || nextSlot == Composer.Companion.getEmpty()) {
            // resolve runs only when the slot is empty or an input changed.
            nextSlot = resolver.resolve(str);
            composerImpl.updateRememberedValue(nextSlot);
        }
        String str2 = (String) nextSlot;
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return str2;
    }

    public static final void PreviewLightSystemBars(Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1405085343);
        // A non-zero flags value makes the body run; with 0 it is skipped whenever the composer is
        // skipping.
        if (flags != 0 || !composerImpl.getSkipping()) {
            // Traced through NavigationBarEffect: changed 54 has bit 0 clear and both low slots
            // filled (54 & 6 = 6, 54 & 48 = 48), so color and darkIcons are not compared; defaults
            // 12 sets bits 4 and 8, so the false and null arguments become true and
            // defaultColorTransform.
            NavigationBarEffect(Color.copy(Color.getBlack(), 0.8f), false, false, null, composerImpl, 54, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new FlagsRestartLambda(flags, 16));
        }
    }

    public static final void PreviewDarkSystemBars(Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(174067345);
        if (flags != 0 || !composerImpl.getSkipping()) {
            // Same change and default bits as the light preview; only the color, white at 0.9
            // alpha, and darkIcons = true differ.
            NavigationBarEffect(Color.copy(Color.getWhite(), 0.9f), true, false, null, composerImpl, 54, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new FlagsRestartLambda(flags, 14));
        }
    }

    public static final void PreviewSystemBars(Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(487199867);
        if (flags != 0 || !composerImpl.getSkipping()) {
            // Defaults resolve as in the light preview, so contrast is enforced and the default
            // transform is used.
            NavigationBarEffect(Color.getTransparent(), true, false, null, composerImpl, 54, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new FlagsRestartLambda(flags, 15));
        }
    }

    /**
     * changed carries the caller's per-argument state in 3-bit slots above bit 0: color in bits
     * 1–3, darkIcons 4–6, contrastEnforced 7–9 and colorTransform 10–12. In defaults, bit 4
     * selects contrastEnforced = true and bit 8 selects defaultColorTransform.
     */
    public static final void NavigationBarEffect(long color, boolean darkIcons, boolean contrastEnforced, AlphaBlendFunction colorTransform, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(179454372);
        int dirty;
        // A zero slot means the caller has no information, so the composer compares the value; 4
        // then means changed and 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(darkIcons) ? 32 : 16;
        }
        int contrastDefault = defaults & 4;
        if (contrastDefault != 0) {
            // A defaulted argument gets slot value 384, which the checks below never treat as
            // changed, since 384 & 896 is not 256.
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(contrastEnforced) ? 256 : 128;
        }
        int transformDefault = defaults & 8;
        if (transformDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(colorTransform) ? 2048 : 1024;
        }
        // Worked: with all four arguments unchanged, dirty & 1171 = 2 + 16 + 128 + 1024 = 1170 and
        // the body may be skipped; a changed color sets bit 2 instead of bit 1, giving 1168, so
        // the body runs.
        if ((dirty & 1171) != 1170 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Defaults are resolved unless bit 0 is set by a restart; in that case the captured
            // values are kept and the defaults group is skipped.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if (contrastDefault != 0) {
                    contrastEnforced = true;
                }
                if (transformDefault != 0) {
                    colorTransform = defaultColorTransform;
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Activity activity = (Activity) composerImpl.consume(LocalActivityKt.getLocalActivity());
            composerImpl.startReplaceGroup(-756204378);
            // Activity and view come from composition locals; the single | runs both
            // changedInstance calls every time, so their slots stay in order.
            boolean hostChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(view);
            // darkIcons counts as changed when its slot is 32, or when the slot is uncertain and
            // the composer sees a new value: slot 16 gives 16 ^ 48 = 32 and slot 48 gives 0,
            // neither above 32, so no comparison is made; slots with bit 6 set exceed 32 and are
            // compared again.
            boolean invalid = ((((dirty & 112) ^ 48) > 32 && composerImpl.changed(darkIcons)) || (dirty & 48) == 32)
                    | hostChanged | (dirty & 896) == 256 | (dirty & 7168) == 2048 | (dirty & 14) == 4;
            Object nextSlot = composerImpl.rememberedValue();
            if (invalid || nextSlot == Composer.Companion.getEmpty()) {
                // Rebuilt only when an input or the host changed; otherwise the remembered effect
                // object is reused.
                nextSlot = new NavigationBarColorEffect(activity, view, darkIcons, contrastEnforced, colorTransform, color);
                composerImpl.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            composerImpl.endReplaceGroup();
            Effects.SideEffect(function0, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Captures the caller's changed and defaults with the resolved contrastEnforced and
            // colorTransform, so a restart with bit 0 set reuses the resolved values.
            recomposeScope.updateScope(new NavigationBarLambda(color, darkIcons, contrastEnforced, colorTransform, changed, defaults));
        }
    }

    /**
     * Status bar counterpart of NavigationBarEffect with three arguments: colorTransform uses the
     * third slot, bits 7–9, and defaults bit 4, and there is no contrast setting.
     */
    public static final void StatusBarEffect(long color, boolean darkIcons, AlphaBlendFunction colorTransform, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(256404902);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(darkIcons) ? 32 : 16;
        }
        int transformDefault = defaults & 4;
        if (transformDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(colorTransform) ? 256 : 128;
        }
        // Worked: an unchanged color, darkIcons and colorTransform give dirty & 147 = 2 + 16 + 128
        // = 146, which allows a skip; bit 0 or any changed slot prevents it.
        if ((dirty & 147) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if (transformDefault != 0) {
                    colorTransform = defaultColorTransform;
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Activity activity = (Activity) composerImpl.consume(LocalActivityKt.getLocalActivity());
            composerImpl.startReplaceGroup(1110298324);
            boolean hostChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(view);
            // Rebuilds when darkIcons, the host, colorTransform (slot 256) or color (slot 4)
            // changed.
            boolean invalid = ((((dirty & 112) ^ 48) > 32 && composerImpl.changed(darkIcons)) || (dirty & 48) == 32)
                    | hostChanged | (dirty & 896) == 256 | (dirty & 14) == 4;
            Object nextSlot = composerImpl.rememberedValue();
            if (invalid || nextSlot == Composer.Companion.getEmpty()) {
                StatusBarColorEffect statusBarColorEffect = new StatusBarColorEffect(activity, view, darkIcons, colorTransform, color);
                composerImpl.updateRememberedValue(statusBarColorEffect);
                nextSlot = statusBarColorEffect;
            }
            Function0 function0 = (Function0) nextSlot;
            composerImpl.endReplaceGroup();
            Effects.SideEffect(function0, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new StatusBarLambda(color, darkIcons, colorTransform, changed, defaults));
        }
    }

    /**
     * Applies one color and icon choice to both bars. It always ORs 384 and 3072 into dirty, so
     * the contrastEnforced and colorTransform slots read as defaulted; the color slot is taken
     * from changed as given.
     */
    public static final void SystemBarsEffect(long color, boolean darkIcons, boolean contrastEnforced, AlphaBlendFunction colorTransform, Composer composer, int changed) {
        AlphaBlendFunction alphaBlendFunction;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1463155148);
        int dirty = ((changed & 48) == 0 ? changed | (composerImpl.changed(darkIcons) ? 32 : 16) : changed) | 384 | 3072;
        if ((dirty & 1171) != 1170 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Without bit 0, or when defaults are invalid, the passed contrastEnforced and
            // colorTransform are replaced by true and defaultColorTransform; a restart sets bit 0
            // and keeps the captured values.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                alphaBlendFunction = defaultColorTransform;
                contrastEnforced = true;
            } else {
                composerImpl.skipToGroupEnd();
                alphaBlendFunction = colorTransform;
            }
            composerImpl.endDefaults();
            // Worked: dirty & 126 keeps bits 1–6, the color and darkIcons slots, and | 384 gives
            // StatusBarEffect's colorTransform slot a value its checks never treat as changed;
            // defaults 0 leaves the passed transform in place.
            StatusBarEffect(color, darkIcons, alphaBlendFunction, composerImpl, (dirty & 126) | 384, 0);
            // dirty & 8190 passes all four slots, bits 1–12, and drops bit 0, so this call never
            // forces NavigationBarEffect to run.
            NavigationBarEffect(color, darkIcons, contrastEnforced, alphaBlendFunction, composerImpl, dirty & 8190, 0);
        } else {
            alphaBlendFunction = colorTransform;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SystemBarsLambda(color, darkIcons, contrastEnforced, alphaBlendFunction, changed));
        }
    }

    static {
        // sRGB black with alpha 0.3, created once when the class is initialized.
        scrimColor = ColorKt.Color(0.0f, 0.0f, 0.0f, 0.3f, ColorSpaces.INSTANCE.getSrgb());
    }
}
