/*
 * Closure that holds twenty argument values plus a defaults mask and, when called with a Composer
 * and an Integer, passes the twenty back to MenuComposables.MenuContent in constructor order. The
 * two flag ints it appends are rebuilt through updateChangedFlags on each call rather than taken
 * from the Integer argument.
 */
package app.location.settings;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.MenuComposables;

import app.ui.StringResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListItemContent implements Function2 {
    public final StringResolver strings;
    public final Function0 onDismiss;
    public final String title;
    public final Integer count;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final Float weight;
    public final String caption;
    public final Function0 onPressed;
    public final Function0 onLeading;
    public final Function0 onTrailing;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onSelect;
    public final Function0 onExpand;
    public final List items;
    public final Integer titleRes;
    public final String tag;
    /**
     * Mask handed to MenuContent as its last argument after passing through updateChangedFlags on
     * every invoke.
     */
    public final int defaults;

    public ListItemContent(StringResolver strings, Function0 onDismiss, String title, Integer count, String subtitle,
            boolean enabled, boolean selected, boolean expanded, Float weight, String caption, Function0 onPressed,
            Function0 onLeading, Function0 onTrailing, Function0 onConfirm, Function0 onCancel, Function0 onSelect,
            Function0 onExpand, List items, Integer titleRes, String tag, int changed, int defaults) {
        this.strings = strings;
        this.onDismiss = onDismiss;
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.weight = weight;
        this.caption = caption;
        this.onPressed = onPressed;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onExpand = onExpand;
        this.items = items;
        this.titleRes = titleRes;
        this.tag = tag;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass; its value never reaches
        // MenuContent.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag int comes from the constant 1, so every invocation sends the same value
        // regardless of the stored fields.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second flag int is recomputed from the stored defaults on each call instead of being
        // cached.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Argument order mirrors the constructor's, with the Composer and the two derived flag
        // ints appended last; changing field order here must match MenuContent's signature.
        MenuComposables.MenuContent(this.strings, this.onDismiss, this.title, this.count, this.subtitle, this.enabled, this.selected, this.expanded, this.weight, this.caption, this.onPressed, this.onLeading, this.onTrailing, this.onConfirm, this.onCancel, this.onSelect, this.onExpand, this.items, this.titleRes, this.tag, composer, changedInstance, changed);
        return Unit.INSTANCE;
    }
}
