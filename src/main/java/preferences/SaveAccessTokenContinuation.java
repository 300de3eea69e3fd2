/*
 * Continuation object holding the suspended state of an AppPreferencesRepository call, with fields
 * for the repository, token and id values kept across the suspension.
 */
package preferences;

import app.preferences.AppPreferencesRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAccessTokenContinuation extends ContinuationImpl {

    public AppPreferencesRepository stateHolder;
    public String accessToken;
    public String userId;
    public String refreshToken;

    public final AppPreferencesRepository repository;
    public Object result;
    public int stateFlags;

    public SaveAccessTokenContinuation(AppPreferencesRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks this continuation as a resumption by setting the sign bit, then re-enters
        // updateAppLanguage with itself so the call picks up its saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.updateAppLanguage(null, null, this);
    }
}
