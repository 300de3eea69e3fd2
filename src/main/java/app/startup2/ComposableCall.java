/*
 * Composable callback holding a Modifier2, two strings and two ints, and dispatching on kind to
 * one of three renderers: PaymentComposables.IconTextRow for 0, PaymentRows.PaymentRow for 1, and
 * VideoFileBlockKt.a for any other value. The three constructors differ in argument order and in
 * which kind they set. The two int fields swap roles between kinds 0 and 1, so when adding a
 * caller, check which int the chosen branch treats as changed flags.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import runtime.ComposeUtils;

import kotlin.Unit;

import app.core.PaymentComposables;

import app.ui.payment.PaymentRows;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import ui.compose.painter.Modifier2;

import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2
{
    public final int kind;

    public final int flags;
    public final int modifierBits;
    public final Modifier2 content;
    public final String title;
    public final String subtitle;

    public ComposableCall( Modifier2 content, String title,  int flags, String subtitle, int modifierBits )
        {
            this.kind = 0;

            this.content   = content;
            this.title         = title;
            this.flags   = flags;
            this.subtitle  = subtitle;
            this.modifierBits = modifierBits;
        }

    public ComposableCall( String title, String subtitle, Modifier2 content, int flags, int modifierBits )
        {
            this.kind = 1;

            this.title         = title;
            this.subtitle  = subtitle;
            this.content   = content;
            this.flags = flags;
            this.modifierBits   = modifierBits;
        }

    public ComposableCall( Modifier2 content, String title, String subtitle, int flags, int modifierBits )
        {
            this.kind = 2;

            this.content   = content;
            this.title         = title;
            this.subtitle  = subtitle;
            this.flags   = flags;
            this.modifierBits = modifierBits;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            int $changed;

            Composer composerGen;

            switch( this.kind )
            {
                // Kind 0 derives the changed flags from modifierBits with the lowest bit forced
                // on, and passes flags unchanged just before them; for example, modifierBits 6
                // goes through updateChangedFlags as 7.
                case 0:
                {
                    composerGen = ( (Composer) composer );

                    ( (Integer) changed ).intValue();

                    $changed = ComposeUtils.updateChangedFlags( this.modifierBits | 0x00000001 );

                    int i = this.flags;

                    String titleGen = this.title;
                    String subtitleGen = this.subtitle;

                    PaymentComposables.IconTextRow( this.content, titleGen, subtitleGen, composerGen, i, $changed );

                    return Unit.INSTANCE;
                }

                // Kind 1 reverses the roles: flags feeds updateChangedFlags with bit 0 set, and
                // modifierBits is passed as the last argument.
                case 1:
                {
                    composerGen = ( (Composer) composer );

                    ( (Integer) changed ).intValue();

                    $changed = ComposeUtils.updateChangedFlags( this.flags | 0x00000001 );

                    int i = this.modifierBits;

                    Modifier2 contentGen = this.content;

                    PaymentRows.PaymentRow( contentGen, this.title, this.subtitle, composerGen, $changed, i );

                    return Unit.INSTANCE;
                }

                // Kind 2 passes the incoming changed value straight through without
                // updateChangedFlags, and returns whatever a returns instead of Unit.
                default:
                {
                    composerGen = ( (Composer) composer );

                    $changed = ( (Integer) changed ).intValue();

                    String titleGen = this.title;
                    int flagsGen = this.flags;
                    int modifierBitsGen = this.modifierBits;

                    return VideoFileBlockKt.a( this.content, titleGen, this.subtitle, flagsGen, modifierBitsGen, composerGen, $changed );
                }
            }
        }
}
