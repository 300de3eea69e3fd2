package app.actions;

import L0.b;

public abstract class DefaultActionHolder {

    public static final b defaultAction;

    static {
        DefaultActionHandler handler = DefaultActionHandler.INSTANCE;
        // Wraps the shared handler once; the integer is the lambda's fixed key.
        defaultAction = new b(false, -1298855658, handler);
    }
}
