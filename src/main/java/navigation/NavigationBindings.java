package navigation;

import lambdas.ComposableLambda;

public abstract class NavigationBindings {
    /**
     * The numeric key identifies this composable group and must stay stable.
     */
    public static final ComposableLambda content = new ComposableLambda(false, 1235823228, NavigationContentRenderer.INSTANCE);
}
