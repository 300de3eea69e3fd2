/*
 * Content state store that builds its session state from the given set and from the address value
 * stored in map. It hands that session state to the ContentStateStore constructor and exposes a
 * state flow derived from the session state's flow. The index is stored as given.
 */
package app.conversation.ui;

import app.checkout.ActivityFunction;
import app.intercom.ui.AddressConfig;
import app.intercom.ui.ContentStateStore;
import app.intercom.ui.NormalPhoneState;
import app.intercom.ui.SessionConfig2;
import app.intercom.ui.SessionOptions;
import app.intercom.ui.SessionState;
import app.ui.components.FlowCombiners;

import java.util.Map;
import java.util.Set;

public final class ScopedStateHolder extends ContentStateStore {
    public final int index;
    public final Tf.b stateFlow2;

    public ScopedStateHolder(AddressConfig addressConfig, Map map, Set set, SessionOptions sessionOptions, Map map2, int i) {
        SessionConfig2 sessionConfig2 = new SessionConfig2(set, null, null, 62);
        AddressConfig.Companion.getClass();
        // The session state is created before super so the same instance is passed to the base
        // store and later mapped. map.get yields null when the address key is absent.
        SessionState sessionState = new SessionState(sessionConfig2, (String)map.get(AddressConfig.KEY));
        super(addressConfig, map, new NormalPhoneState(), set, sessionState, sessionOptions, map2, false, 384);
        this.index = i;
        ActivityFunction activityFunction = new ActivityFunction(5, this);
        // Each value of the session flow passes through an ActivityFunction that holds this store.
        // The mapping is set up only after super and index are assigned.
        stateFlow2 = FlowCombiners.mapAsStateFlow(sessionState.flow, activityFunction);
    }
}
