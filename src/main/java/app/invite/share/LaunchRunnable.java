/*
 * A no-argument callback that, each time it is invoked, builds a task for the stored view model
 * and passes it to E_2.y along with goMeta, then returns Unit. The isSubscription selector picks
 * the task: 0 gives a ViewModelLaunchTask, 1 a ViewModelRefreshTask, and any other value a
 * ViewModelUpdateTask.
 */
package app.invite.share;

import Bh.E_2;

import kotlin.Unit;

public final class LaunchRunnable implements kotlin.jvm.functions.Function0 {
    public final int isSubscription;
    public final Gh.c_2 goMeta;
    public final InviteShareViewModel openBookingDetails;

    public LaunchRunnable(Gh.c_2 goMeta, InviteShareViewModel openBookingDetails, int isSubscription) {
        this.isSubscription = isSubscription;
        this.goMeta = goMeta;
        this.openBookingDetails = openBookingDetails;
    }

    @Override
    public final Object invoke() {
        switch (isSubscription) {
            case 0:
                {
                    // Each invoke builds a new task with a null continuation argument, so repeated
                    // calls never share a task instance.
                    ViewModelLaunchTask task = new ViewModelLaunchTask(openBookingDetails, null);
                    E_2.y(goMeta, null, 0, task, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ViewModelRefreshTask task = new ViewModelRefreshTask(openBookingDetails, null);
                    E_2.y(goMeta, null, 0, task, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewModelUpdateTask task = new ViewModelUpdateTask(openBookingDetails, null);
                    E_2.y(goMeta, null, 0, task, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
