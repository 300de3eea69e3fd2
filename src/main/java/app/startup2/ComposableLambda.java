/*
 * Three-argument composable body shared through two singletons: kind 0 renders
 * PaymentComposables.PaymentHeader and kind 1 renders SettingsScreen.preview, both with changed
 * flags 0. LambdaCache wraps PREVIEW_KIND and ClosedLambdaCache wraps DEFAULT_KIND.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.core.PaymentComposables;

import app.core.SettingsScreen;

import app.ui.sheet.PricingViewModel;

import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function3
{
    public static final ComposableLambda PREVIEW_KIND = new ComposableLambda( 0 );

    public static final ComposableLambda DEFAULT_KIND = new ComposableLambda( 1 );

    public final int kind;

    public ComposableLambda( int kind )
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke( Object a, Object b, Object c )
        {
            // The first argument is cast to PricingViewModel and the third to Number only as type
            // checks; neither value reaches the rendered composable.
            switch( kind )
            {
                case 0:
                {
                    PricingViewModel scope = (PricingViewModel) a;

                    Composer $composer = (Composer) b;

                    ( (Number) c ).intValue();

                    PaymentComposables.PaymentHeader( $composer, 0 );

                    return Unit.INSTANCE;
                }

                default:
                {
                    PricingViewModel scope = (PricingViewModel) a;

                    Composer $composer = (Composer) b;

                    ( (Number) c ).intValue();

                    SettingsScreen.preview( $composer, 0 );

                    return Unit.INSTANCE;
                }
            }
        }
}
