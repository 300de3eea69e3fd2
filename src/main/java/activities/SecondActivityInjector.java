package activities;

import tormevan.app.features.SecondActivity;

/**
 * Implemented by the activity component: fills SecondActivity's injected fields.
 */
public interface SecondActivityInjector {
    void injectSecondActivity(SecondActivity activity);
}
