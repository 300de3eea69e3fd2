/*
 * Combines several inputs into one UI state, in one of two modes picked by kind. Mode 0 takes the
 * user, a possible reservation, a flag and an optional string, and picks a VerificationState by
 * fixed priority. Any other kind takes a loyalty response, an availability flag, a price and an
 * active level, and builds a LoyaltySuccess. invoke copies the four inputs into a fresh instance
 * of the same kind, and invokeSuspend reads them back without suspending.
 */
package app.map2;

import java.util.List;

import app.map.LimitFree;
import app.map.LimitHidden;
import app.map.VerificationState;
import app.map.NightMode;
import app.map.UserLimitState;
import app.map.UserLimitedState;
import app.loyalty.LoyaltySuccess;
import app.scooter.ride.Reservation;
import tormevan.rider.data.loyalty.ActiveLevel;
import tormevan.rider.data.loyalty.LoyaltyResponse;
import tormevan.rider.data.user.User;

public final class RideStateMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Argument slots shared by both modes. For kind 0, L$0 is the user, L$1 the reservation, Z$0
     * the flag and L$2 the string. Otherwise L$0 is the response, Z$0 the availability flag, L$1
     * the price and L$2 the active level.
     */
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    // Selects which of the two combined mappings this instance runs
    public final int kind;

    /**
     * arity goes to the suspend lambda base class; invoke uses 5 in both branches, matching four
     * inputs plus the continuation.
     */
    public RideStateMapper(int arity, int kind, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        kotlin.coroutines.Continuation continuation;
        switch (this.kind) {
            case 0: {
                User profile = (User) first;
                Reservation timerData = (Reservation) second;
                boolean nightModeInt = ((Boolean) third).booleanValue();
                String nightModeOverride = (String) fourth;
                continuation = (kotlin.coroutines.Continuation) fifth;
                // Each call fills a fresh instance, so this instance's slots are never written and
                // it can be reused.
                RideStateMapper mapper = new RideStateMapper(5, 0, continuation);
                mapper.L$0 = profile;
                mapper.L$1 = timerData;
                mapper.Z$0 = nightModeInt;
                mapper.L$2 = nightModeOverride;
                return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                // Unchecked casts: wrong input types throw ClassCastException, and a null second
                // argument fails when unboxed.
                LoyaltyResponse response = (LoyaltyResponse) first;
                boolean isActivationAvailable = ((Boolean) second).booleanValue();
                Integer activationPrice = (Integer) third;
                ActiveLevel activeLevel = (ActiveLevel) fourth;
                continuation = (kotlin.coroutines.Continuation) fifth;
                RideStateMapper mapper = new RideStateMapper(5, 1, continuation);
                mapper.L$0 = response;
                mapper.Z$0 = isActivationAvailable;
                mapper.L$1 = activationPrice;
                mapper.L$2 = activeLevel;
                return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                kotlin.ResultKt.throwOnFailure($result);
                User profile = (User) this.L$0;
                Reservation timerData = (Reservation) this.L$1;
                boolean nightModeInt = this.Z$0;
                String nightModeOverride = (String) this.L$2;
                VerificationState limitStatus;
                // An active reservation wins over everything else. A reservation with
                // remainingMillis of 0 or less, or no reservation at all, falls through to the
                // profile checks.
                if (timerData != null && timerData.remainingMillis() > 0L) {
                    limitStatus = new app.map.Reservation(
                            timerData.getSecondsLeftWhenCreated(),
                            timerData.getCreatedElapsedRealtime(),
                            timerData.getVehicleId()
                    );
                } else if (profile.isDocumentVerificationRequired()) {
                    // Document verification is checked before verification status, so an
                    // unverified user who also needs documents gets this state, not a countdown.
                    limitStatus = new UserLimitedState(null);
                } else {
                    if (profile.isVerified()) {
                        // Example: a verified user with the flag true gets LimitFree. With the
                        // flag false and the balance bar shown, the user gets LimitHidden. With
                        // neither, the result depends on the string.
                        if (nightModeInt) {
                            limitStatus = LimitFree.INSTANCE;
                        } else {
                            if (profile.getShowAddBalanceBar()) {
                                limitStatus = LimitHidden.INSTANCE;
                            } else {
                                NightMode resolveNightModeStatus;
                                // With no override, this branch yields null instead of a
                                // VerificationState.
                                if (nightModeOverride != null) {
                                    resolveNightModeStatus = new NightMode(nightModeOverride);
                                } else {
                                    resolveNightModeStatus = null;
                                }
                                return resolveNightModeStatus;
                            }
                        }
                    } else {
                        Integer leftVerificationSeconds = profile.getLeftVerificationSeconds();
                        // A null number of seconds left becomes 0; for example, null gives
                        // UserLimitState(0, createdElapsedRealtime).
                        limitStatus = new UserLimitState(leftVerificationSeconds != null ? leftVerificationSeconds.intValue() : 0, profile.getCreatedElapsedRealtime());
                    }
                }
                return limitStatus;
            }
            default: {
                kotlin.ResultKt.throwOnFailure($result);
                LoyaltyResponse data = (LoyaltyResponse) this.L$0;
                boolean isActivationAvailable = this.Z$0;
                Integer activationPrice = (Integer) this.L$1;
                ActiveLevel activeLevel = (ActiveLevel) this.L$2;
                // Levels and description come from the response, and the other three values come
                // straight from the inputs; a null response fails here.
                List levels = data.getLevels();
                String description = data.getDescription();
                return new LoyaltySuccess(levels, activeLevel, description, isActivationAvailable, activationPrice);
            }
        }
    }
}
