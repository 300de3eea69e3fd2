/*
 * Holds one callback and an int and, when invoked, renders one of four composables chosen by tag.
 * p0 is cast to D0.m_2, and o must be an Integer whose value is discarded. Every case returns
 * Zg.z_2.a.
 */
package app.ui.wrappers;

import app.core.RegistrationComposablesKt;

import app.ui.components.PaymentComposablesKt;
import app.ui.components.ScanScreenContent;

public final class ComposeRetryWrapper implements ph.d_2 {
    // selects the composable that invoke() forwards to
    public final int tag;
    public final ph.a_2 block;
    public final int changed;
    
    public ComposeRetryWrapper(final int changed, final int i, final ph.a_2 block) {
        this.tag = 0;
        this.block = block;
        this.changed = changed;
    }
    
    /**
     * The tag comes from the caller. Any value other than 0, 1 or 2 renders savedPmEditLabel
     * through the default branch.
     */
    public ComposeRetryWrapper(final ph.a_2 block, final int changed, final int tag, final byte marker) {
        this.tag = tag;
        this.block = block;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object o) {
        switch (this.tag) {
            case 1: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)o).intValue();
                PaymentComposablesKt.viewMoreLink(this.block, composer, D0.d_2.h0(this.changed | 1));
                return Zg.z_2.a;
            }
            case 2: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)o).intValue();
                ScanScreenContent.GalleryButton(this.block, composer, D0.d_2.h0(this.changed | 1));
                return Zg.z_2.a;
            }
            case 0: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)o).intValue();
                // Case 0 passes changed as a plain argument and gives D0.d_2.h0 a constant 1.
                // Cases 1, 2 and default instead pass changed | 1; for example, changed = 4 yields
                // 5.
                RegistrationComposablesKt.IconActionRow(this.block, this.changed, composer, D0.d_2.h0(1));
                return Zg.z_2.a;
            }
            default: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)o).intValue();
                ScanScreenContent.savedPmEditLabel(this.block, composer, D0.d_2.h0(this.changed | 1));
                return Zg.z_2.a;
            }
        }
    }
}
