/*
 * Sets a composable as an activity's content. If the first child of the content container is
 * already a ComposeView, only that view's content is replaced. Otherwise a new ComposeView is
 * created, any missing view-tree owners on the decor view are filled in with the activity, and the
 * new view is set as the content view.
 */
package app.ui.activity;

import L0.ComposableLambda;
import N7.ViewTreeSavedStateOwners;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.p0_2;

public abstract class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a newly created view wraps its content in both
     * directions.
     */
    public static final ViewGroup.LayoutParams wrapperLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, ComposableLambda composableLambda) {
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // On the reuse path the parent composition context is still reset to null before the
            // content is swapped. No owners are touched and setContentView is not called again.
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }
        ComposeView createdView = new ComposeView(componentActivity, null, 6);
        createdView.setParentCompositionContext(null);
        createdView.setContent(composableLambda);
        View decorView = componentActivity.getWindow().getDecorView();
        // attach the activity as view-tree owner where none is set yet
        if (p0_2.e(decorView) == null) {
            p0_2.m(decorView, componentActivity);
        }
        if (p0_2.f(decorView) == null) {
            p0_2.n(decorView, componentActivity);
        }
        if (ViewTreeSavedStateOwners.getSavedStateOwner(decorView) == null) {
            ViewTreeSavedStateOwners.setSavedStateOwner(decorView, componentActivity);
        }
        // Called only after the owner checks above, so the decor view already carries its owners
        // when the new view is attached.
        componentActivity.setContentView(createdView, wrapperLayoutParams);
    }
}
