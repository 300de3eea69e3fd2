/*
 * Keeps four display flags on a shared DEFAULT instance, set in the static block, and offers a
 * static formatName that turns a class and its name into readable text. formatName reads none of
 * the flags.
 */
package reflection2;

public final class ClassNameFormatter {
    public static final ClassNameFormatter DEFAULT;
    public boolean includePackage;
    public boolean quoteNames;
    public boolean useAnonymousLabel;
    public boolean useDots;

    static {
        ClassNameFormatter formatter = new ClassNameFormatter();
        formatter.includePackage = true;
        formatter.quoteNames = true;
        formatter.useAnonymousLabel = false;
        formatter.useDots = false;
        DEFAULT = formatter;
        DEFAULT.includePackage = true;
        DEFAULT.quoteNames = true;
        DEFAULT.useAnonymousLabel = false;
        DEFAULT.useDots = false;
    }

    /**
     * A null class gives ANONYMOUS. Arrays recurse on the component type using that type's own
     * name and append [], so the className argument is ignored for them. Example: String[] with
     * shortName true gives String[], and with false gives java.lang.String[].
     */
    public static String formatName(Class clazz, String className, boolean shortName) {
        if (clazz == null) {
            return "ANONYMOUS";
        }
        if (clazz.isArray()) {
            Class componentType = clazz.getComponentType();
            return formatName(componentType, componentType.getName(), shortName) + "[]";
        }
        if (shortName) {
            // Drop the package part, keeping only the simple name.
            int lastIndexOf = className.lastIndexOf(46);
            if (lastIndexOf != -1) {
                lastIndexOf++;
                className = className.substring(lastIndexOf);
            }
            return className.replace('$', '.');
        }
        // Without shortName the package is kept and only the $ separators turn into dots.
        return className.replace('$', '.');
    }
}
