package suppliers;

/**
 * The supplier that an application's component manager is built from: it carries the application
 * whose component the manager creates on first use. The id selects the case; 23 is the
 * application component's.
 */
public final class ComponentSupplier {
    public final int id;
    public final Object application;

    public ComponentSupplier(int id, Object application) {
        this.id = id;
        this.application = application;
    }
}
