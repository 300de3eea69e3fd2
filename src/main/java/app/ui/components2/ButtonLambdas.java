package app.ui.components2;

public abstract class ButtonLambdas {
    public final static L0.b Fixed;
    public final static L0.b Variant;

    static {
        // This instance is built but not kept; only One and Tertiary are exposed.
        new L0.b(false, 1851611647, ContentWrapperFactory.Zero);
        final L0.b c2 = new L0.b(false, 1906248347, ContentWrapperFactory.One);
        final L0.b c3 = new L0.b(false, -1452444046, ScreenContentFactory.Tertiary);
        Fixed = c2;
        Variant = c3;
    }
}
