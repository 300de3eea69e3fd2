/*
 * Serves two lambda shapes, chosen by mode. Mode 0 is column content that draws an action button
 * for content. Any other mode takes a Modifier and returns a new one built from it, a remembered
 * interaction source and content. The int argument decides skipping only in mode 0.
 */
package app.settings;

import app.ui.sheet.UnsupportedOperations;

import buttons.ActionButtons;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import runtime.ComposerDelta;
import runtime.ComposerEmpty2;

import androidx.compose.ui.Modifier;

public final class ModifierContent implements Function3 {
    public final Function0 content;
    public final int mode;

    public ModifierContent(int mode, Function0 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier;
        Composer composer;
        ComposerDelta holder;
        switch (this.mode) {
            case 0:
                ColumnScope scope = (ColumnScope) p1;
                composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                holder = (ComposerDelta) composer;
                // Skips only when the masked bits equal 16 and the composer allows skipping;
                // changed 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and always
                // draws.
                if ((changed & 0x11) != 16 || !holder.getSkipping()) {
                    ActionButtons.actionButton(this.content, composer, 0);
                } else {
                    holder.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            default:
                modifier = (Modifier) p1;
                composer = (Composer) p2;
                ((Number) p3).intValue();
                holder = (ComposerDelta) composer;
                holder.startReplaceableGroup(-383364822);
                holder.startReplaceableGroup(-1687666133);
                Object remembered = holder.rememberedValue();
                // The interaction source is created only when the slot holds the Empty marker; a
                // stored object is reused on later passes.
                if (remembered == ComposerEmpty2.Empty) {
                    remembered = UnsupportedOperations.rememberInteractionSource(holder);
                }

                InteractionSource source = (InteractionSource) remembered;
                holder.endReplaceableGroup(false);
                modifier = androidx.compose.foundation.a_2.d(modifier, source, null, true, null, this.content);
                // The outer group closes after the inner one, so start and end calls stay nested.
                holder.endReplaceableGroup(false);
                return modifier;
        }
    }
}
