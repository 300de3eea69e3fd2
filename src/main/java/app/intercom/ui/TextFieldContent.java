/*
 * Holds the arguments of one VehicleTypeMenu.MenuItem call and renders that row whenever it is
 * invoked with a Composer.
 */
package app.intercom.ui;

import app.core.VehicleTypeMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class TextFieldContent implements Function2 {
    public final String $label;
    public final Integer $trailingIcon;
    public final boolean $boxFocused;
    public final long $textColor;
    public final boolean $enabled;
    public final Function0 $onClick;

    /**
     * The final int is not stored. Invoke builds its flags from the constant 1 instead.
     */
    public TextFieldContent(String str, Integer num, boolean z, long j, boolean z2, Function0 function0, int changed) {
        this.$label = str;
        this.$trailingIcon = num;
        this.$boxFocused = z;
        this.$textColor = j;
        this.$enabled = z2;
        this.$onClick = function0;
    }

    @Override // app.functions.ComposeLambda2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only dereferenced. MenuItem receives the label, icon, focus
        // flag, colour, enabled state and click callback in the order they were stored.
        int flags = ComposeUtils.updateChangedFlags(1);
        VehicleTypeMenu.MenuItem(
                this.$label,
                this.$trailingIcon,
                this.$boxFocused,
                this.$textColor,
                this.$enabled,
                this.$onClick,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
