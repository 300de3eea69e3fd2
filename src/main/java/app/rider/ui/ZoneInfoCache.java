/*
 * Holds one static composable lambda around ZoneInfoLambda.instance, built once when the class
 * loads.
 */
package app.rider.ui;

public abstract class ZoneInfoCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cache = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1339945367, false, ZoneInfoLambda.instance);
}
