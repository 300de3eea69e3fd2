/*
 * Stores a text, a callback and an int. When invoked it renders IconTextRow for tag 0, or the
 * file-upload progress component for any other tag. Only the constructor's argument order decides
 * which one is rendered.
 */
package app.ui.wrappers;

import app.core.RegistrationComposablesKt;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

public final class FileUploadWrapper implements ph.d_2 {
    // selects the composable that invoke() forwards to
    public final int tag;
    public final String text;
    public final ph.a_2 block;
    public final int changed;
    @Override
    public final Object invoke(final Object p0, final Object o) {
        final int tag = this.tag;
        switch (tag) {
            case 0: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)o).intValue();
                final String text2 = this.text;
                final ph.a_2 block = this.block;
                // Tag 0 discards the int in o and builds its last argument from changed | 1.
                RegistrationComposablesKt.IconTextRow(text2, block, composer, D0.d_2.h0(changed | 1));
                return Zg.z_2.a;
            }
            default: {
                final D0.m_2 composer2 = (D0.m_2) p0;
                // Here changed and the int unboxed from o are forwarded as they are, and the
                // component's return value is returned instead of Zg.z_2.a.
                return FileUploadProgressComponentKt.b(this.text, this.block, changed, composer2, ((Integer)o).intValue());
            }
        }
    }
    
    /**
     * Text-first order sets tag 1, while the block-first constructor below sets tag 0, although
     * both store the same three values.
     */
    public FileUploadWrapper(final String text, final ph.a_2 block, final int changed) {
        this.tag = 1;
        this.text = text;
        this.block = block;
        this.changed = changed;
    }
    
    public FileUploadWrapper(final ph.a_2 block, final String text, final int changed) {
        this.tag = 0;
        this.block = block;
        this.text = text;
        this.changed = changed;
    }
}
