/*
 * Creates views for layout inflation. Fixed factory methods build AppCompat widget types, and
 * createView loads any other view class by name through reflection. Constructors found by
 * createView go into a static cache shared by all instances, and each instance's constructorArgs
 * array is passed to every constructor it invokes.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * Two-argument constructor looked up by createView, matching the Context and AttributeSet
     * slots of constructorArgs.
     */
    public static final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] widgetPackagePrefixes = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Keyed by the bare name, not prefix plus name, so the first prefix that resolves a name
     * serves all later lookups of it.
     */
    public static final collection.CompactArrayMap constructorCache = new collection.CompactArrayMap(0);
    public final Object[] constructorArgs = new Object[2];

    public androidx.appcompat.widget.q_2 createButton(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.q_2(context, attrs);
    }

    public androidx.appcompat.widget.s_2 createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.s_2(context, attrs, 2130968747);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public androidx.appcompat.widget.F_2 createRadioButton(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.F_2(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        collection.CompactArrayMap cache = constructorCache;
        // Any failure, from a missing class to a throwing constructor, yields null rather than an
        // exception. A null prefix uses name as the full class name; prefix android.widget. with
        // name TextView loads android.widget.TextView.
        Constructor<? extends View> constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                String className = prefix != null ? prefix.concat(name) : name;
                Class<? extends View> asSubclass = Class.forName(className, false, classLoader).asSubclass(View.class);
                constructor = asSubclass.getConstructor(constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
