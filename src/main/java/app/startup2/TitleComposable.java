/*
 * Singleton composable body that draws one icon with IconComposables.icon, or skips its group when
 * nothing changed. The icon gets the shared RouteCache, a title from p0_2.i, a modifier from d_2.p
 * applied to EmptyModifier and 24, and the contentColor of the ButtonStyle that the composer
 * provides for SwitchDefaults.switchShape.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import runtime.ComposerImpl;

import kotlin.Unit;

import app.core.RouteCacheProvider;

import app.theme.SwitchDefaults;

import app.theme.ButtonStyle;

import graphics.RouteCache;

import kotlin.jvm.functions.Function2;

import modifier.EmptyModifier;

import material.IconComposables;

import androidx.compose.foundation.layout.d_2;

import androidx.datastore.preferences.protobuf.p0_2;

public final class TitleComposable implements Function2
{
    public static final TitleComposable INSTANCE = new TitleComposable();

    @Override
    public final Object invoke( Object composer, Object changed )
    {
        // Draws unless the low two bits of changed equal 2 and the composer is skipping: changed 2
        // while skipping jumps to the group end, while changed 3 always draws.
        if( ( ( ( (Number) changed ).intValue() & 0x03 ) != 2 ) || !( (ComposerImpl) composer ).getSkipping() )
        {
            RouteCache routeCache = RouteCacheProvider.routeCache();

            String title = p0_2.i( (Composer) composer, 0x7F1403D9 );

            long color = ( (ButtonStyle) ( (ComposerImpl) composer ).consume( SwitchDefaults.switchShape ) ).contentColor;

            IconComposables.icon( routeCache, title, d_2.p( EmptyModifier.INSTANCE, 24 ), color, (Composer) composer, 384, 0 );
        }
        else
        {
            ( (ComposerImpl) composer ).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
