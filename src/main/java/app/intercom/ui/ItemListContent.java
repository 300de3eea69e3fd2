/*
 * Column body for a selectable menu. It writes a title resolved from a TextResource, then one
 * MenuItem row per entry in the item list. A row is marked selected when its item equals the
 * current item. Each row gets a click handler built from the selection callback and that item, and
 * the handler is cached with remember so it survives recomposition.
 */
package app.intercom.ui;

import app.core.VehicleTypeMenu;

import androidx.compose.ui.Modifier;

import app.conversation.ui.ActionHandler;
import app.ui.payment.LabelResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import app.material.TextComposables;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import app.text.TextResource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemListContent implements Function3 {
    public final TextResource $colorScheme;
    public final long $titleColor;
    public final Object $itemsList;
    public final SelectableItem $currentItem;
    public final long $itemColor;
    public final Function1 $onSelectionChanged;

    public ItemListContent(TextResource textResource, long j, List list, SelectableItem selectableItem, long j2, Function1 function1) {
        this.$colorScheme = textResource;
        this.$titleColor = j;
        this.$itemsList = list;
        this.$currentItem = selectableItem;
        this.$itemColor = j2;
        this.$onSelectionChanged = function1;
    }

    @Override // app.functions.ComposeLambda3
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        ComposerImpl skippingComposer;
        // When the masked bits equal 16 and the composer can skip, the whole body is skipped.
        if ((((Number) p3).intValue() & 17) == 16 && (skippingComposer = (ComposerImpl) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The title text comes from $colorScheme, resolved through the current composer, and
            // $titleColor sets its colour. The remaining arguments are passed as zero, null or
            // false.
            TextComposables.Text(
                    LabelResolver.resolveLabel(this.$colorScheme, composer),
                    androidx.compose.foundation.layout.a_2.m(13, 5, Modifier.INSTANCE),
                    this.$titleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131064
            );
            // Rows follow the list's iteration order. An empty list yields the title alone.
            for (SelectableItem item : (Iterable<SelectableItem>) this.$itemsList) {
                String contentDescription = LabelResolver.resolveLabel(item.getLabel(), composer);
                Integer icon = item.getIcon();
                // Selection uses equals, so when the current item is null no row is selected.
                boolean selected = item.equals(this.$currentItem);
                boolean enabled = item.isEnabled();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each iteration opens and closes its own group, so every row reads and writes its
                // own remembered slot.
                composerImpl.startReplaceGroup(-2060552121);
                Function1 action = this.$onSelectionChanged;
                boolean invalid = composerImpl.changed(action) | composerImpl.changedInstance(item);
                Object rememberedClick = composerImpl.rememberedValue();
                // The handler is rebuilt when the callback or the item instance has changed, or on
                // first composition while the slot still holds EMPTY. Otherwise the cached handler
                // is reused.
                if (invalid || rememberedClick == ComposerDefaults.EMPTY) {
                    rememberedClick = new ActionHandler(11, action, item);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                Function0 onItemClick = (Function0) rememberedClick;
                composerImpl.endGroup(false);
                // Each row is given flags 0, so MenuItem receives no change information from here.
                VehicleTypeMenu.MenuItem(
                        contentDescription,
                        icon,
                        selected,
                        this.$itemColor,
                        enabled,
                        onItemClick,
                        composerImpl,
                        0
                );
            }
        }
        return Unit.INSTANCE;
    }
}
