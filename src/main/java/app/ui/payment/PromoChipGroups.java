/*
 * Declares a composable that records for each argument whether it changed, and skips the body when
 * nothing did. Otherwise it remembers a launch block built from all its arguments and passes it to
 * an effect call, with mapScope, list, isVertical and selectedCodes as keys. withAlpha is a
 * separate colour helper.
 */
package app.ui.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.maps.MapScope;
import app.map2.ParkingMarkersContinuation;
import app.map2.SwitchableContent;

public abstract class PromoChipGroups {
    public static final void chipGroup(
            MapScope mapScope,
            ph.a_2 onPromoClick,
            Function1 onItemSelected,
            List list,
            Boolean selectedCodes,
            boolean isVertical,
            D0.m_2 composer,
            int n
    ) {
        D0.q_2 composer_ = (D0.q_2) composer;
        composer_.X(1989407398);
        int dirty;
        // Each argument owns a three-bit field of the mask; when the caller left that field zero,
        // the check's result picks the high bit (changed) or the low bit (same), which here is 4
        // or 2.
        if ((n & 6) == 0) {
            dirty = (composer_.h(mapScope) ? 4 : 2) | n;
        } else {
            dirty = n;
        }

        if ((n & 0x30) == 0) {
            dirty |= (composer_.h(onPromoClick) ? 0x20 : 16);
        }

        if ((n & 0x180) == 0) {
            dirty |= (composer_.h(onItemSelected) ? 0x100 : 0x80);
        }

        if ((n & 0xC00) == 0) {
            dirty |= (composer_.h(list) ? 0x800 : 0x400);
        }

        if ((n & 0x6000) == 0) {
            dirty |= (composer_.f(selectedCodes) ? 0x4000 : 0x2000);
        }

        if ((0x30000 & n) == 0) {
            dirty |= (composer_.g(isVertical) ? 0x20000 : 0x10000);
        }

        // The constant padding of 12 takes the seventh field and is checked like an argument.
        int chip_horizontal_padding = 12;
        if ((0x180000 & n) == 0) {
            dirty |= (composer_.c(((float) chip_horizontal_padding)) ? 0x100000 : 0x80000);
        }

        // Skips when no argument changed since the last composition.
        if ((0x92493 & dirty) == 0x92492 && composer_.C()) {
            composer_.P();
        }
        else {
            Object[] keys = {mapScope, list, isVertical, selectedCodes};
            composer_.V(742321469);
            // The non-short-circuit | makes every call in the expression run on every pass; any
            // field equal to its high bit, such as 0x20 for onPromoClick, forces a rebuild.
            boolean invalid = (0x70000 & dirty) == 0x20000
                    | ((dirty & 0x70) == 0x20 | (dirty & 0x380) == 0x100 | composer_.h(list))
                    | (0xE000 & dirty) == 0x4000 | composer_.h(mapScope) | (0x380000 & dirty) == 0x100000;
            Object effect = composer_.L();
            // Otherwise the stored block is reused; changes to onPromoClick or onItemSelected
            // rebuild it through the mask, although they are not among the keys.
            if (invalid || effect == D0.l_2.a) {
                ParkingMarkersContinuation block = new ParkingMarkersContinuation(onPromoClick, onItemSelected, list, isVertical, selectedCodes, mapScope, null);
                composer_.f0(block);
                effect = block;
            }
            ph.d_2 launchBlock = (ph.d_2) effect;
            composer_.p(false);
            D0.d_2.j(keys, launchBlock, composer_);
        }

        D0.w0 scopeUpdateScope = composer_.t();
        if (scopeUpdateScope != null) {
            // Restarts this function with the same arguments on recomposition.
            scopeUpdateScope.d = new SwitchableContent(mapScope, onPromoClick, onItemSelected, list, selectedCodes, isVertical, n, 0);
        }
    }

    public static int withAlpha(int color, int alpha) {
        // & binds tighter than |, so the low 24 bits of color are kept and alpha fills the top
        // byte: color 0x80112233 with alpha 0xFF gives 0xFF112233.
        return 0xFFFFFF & color | alpha << 24;
    }
}
