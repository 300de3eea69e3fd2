/*
 * Holds one shared composable lambda wrapping ContentLambda's loading content, created at class
 * load.
 */
package app.questionnaire;

public abstract class Defaults {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaults = new androidx.compose.runtime.internal.ComposableLambdaImpl(528541440, false, ContentLambda.INSTANCE.getLoadingContent());
}
