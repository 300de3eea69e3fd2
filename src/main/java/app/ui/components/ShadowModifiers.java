/*
 * Adds a ShadowGraphicsLayerElement to a modifier, filling defaults from mask bits: 2 picks
 * W0.T_2.a as shape, 4 turns clip on when elevation is positive, and 8 and 16 use W0.H_2.a for the
 * two colors.
 */
package app.ui.components;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

public abstract class ShadowModifiers
{
    public static final int DEFAULT_ELEVATION = 0;

    public static P0.q_2 applyShadow(P0.q_2 $this$applyShadow, float elevation, W0.Y_2 shape, long ambientColor, long spotColor, int mask)
    {
        boolean resolvedClip;
        long resolvedAmbientColor;
        long resolvedSpotColor;
        W0.Y_2 resolvedShape;
        if((mask & 2) != 0) {
            resolvedShape = W0.T_2.a;
        }
        else {
            resolvedShape = shape;
        }
        if((mask & 4) != 0) {
            resolvedClip = Float.compare(elevation, 0) > 0;
        }
        else {
            resolvedClip = false;
        }
        if((mask & 8) != 0) {
            resolvedAmbientColor = W0.H_2.a;
        }
        else {
            resolvedAmbientColor = ambientColor;
        }
        if((mask & 16) != 0) {
            resolvedSpotColor = W0.H_2.a;
        }
        else {
            resolvedSpotColor = spotColor;
        }
        // Nothing is added when elevation is zero or negative and clip is off; with bit 4 clear
        // clip is always false, so elevation 0 returns the receiver.
        if(Float.compare(elevation, 0) <= 0 && !resolvedClip) {
            return $this$applyShadow;
        }
        return $this$applyShadow.i(new ShadowGraphicsLayerElement(elevation, resolvedShape, resolvedClip, resolvedAmbientColor, resolvedSpotColor));
    }
}
