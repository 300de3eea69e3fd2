/*
 * Builds state for a form section made of a hint item, an error item and a phone input element,
 * each keyed by an AddressConfig value, plus one combined state flow. The constructor resolves
 * optional arguments from a defaults mask. It then derives a flow from the session and merges it
 * with config and per-field flows into stateFlow. observeState and observeEvents are projections
 * of that one flow, and getAdapter exposes an adapter built on it.
 */
package app.intercom.ui;

import app.core2.CallbackDispatcher;

import app.checkout.ActivityFunction;
import app.checkout.MultiDispatcher;

import app.ui.components.FlowCombiners;

import download.DownloadFunction;

import flows.DerivedStateFlow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import app.reaction.MultiActionFunction;

import app.ui.state.ChatConfig;
import state.ChatConfig2;

import util.NoOp;

public class ContentStateStore extends BaseStateHolder {
    public Boolean cachedEnabled;
    public Map stringOverrides;
    public final PhoneNumberState stateSource;
    public final FieldFactory dataSource;
    public final boolean isDismissible;
    public final boolean isEnabled;
    public final ResourceProvider resourceProvider;
    public final HeaderStateItem headerState;
    public final InputFieldItem footerState;
    public final PhoneNumberElement buttonState;
    public final LinkedHashMap pendingActions;
    public final CallbackDispatcher eventChannel;
    public final DerivedStateFlow stateFlow;
    public final FlowAdapter flowAdapter;

    /**
     * Bits of defaults replace arguments: 4 uses a NormalPhoneState, 8 an empty type set, 16 a
     * SessionState built from the types and the title override in map, and 256 forces
     * isDismissible to false. For example, defaults 12 keeps the given session but replaces the
     * phone state and the type set.
     */
    public ContentStateStore(AddressConfig addressConfig, Map map, PhoneNumberState phoneNumberState, Set set, SessionState sessionState, SessionOptions sessionOptions, Map map2, boolean dismissible, int defaults) {
        PhoneNumberState source = (defaults & 4) != 0 ? new NormalPhoneState() : phoneNumberState;
        Set types = (defaults & 8) != 0 ? EmptySet.INSTANCE : set;
        SessionState session;
        if ((defaults & 16) != 0) {
            SessionConfig2 sessionConfig = new SessionConfig2(types, null, null, 62);
            AddressConfig.Companion.getClass();
            String title = (String) map.get(AddressConfig.TITLE);
            session = new SessionState(sessionConfig, title);
        } else {
            session = sessionState;
        }
        FieldFactory factory = new FieldFactory(0);
        super(addressConfig);
        boolean isDismissible = (defaults & 256) != 0 ? false : dismissible;
        // map is read with get just below for the hint and phone overrides, so it must not be
        // null.
        this.stringOverrides = map;
        this.stateSource = source;
        this.dataSource = factory;
        this.isDismissible = isDismissible;
        boolean notRequired = true;
        this.isEnabled = true;
        AddressConfig.Companion.getClass();
        this.resourceProvider = new ResourceProvider(AddressConfig.TITLE, session);
        AddressConfig hint = AddressConfig.HINT;
        NumericInputConfig numericInputConfig = new NumericInputConfig(2132018031, 0, 0, null, 14);
        String hintOverride = (String) this.stringOverrides.get(hint);
        this.headerState = new HeaderStateItem(hint, new InputFieldConfig(numericInputConfig, false, hintOverride, null, 10));
        AddressConfig error = AddressConfig.ERROR;
        NumericInputConfig numericInputConfig2 = new NumericInputConfig(2132018012, 0, 0, null, 14);
        PhoneNumberState phoneNumberState2 = this.stateSource;
        // The footer gets a supplier only when the state source is a MapBackingStore. Any other
        // source leaves it null.
        MapBackingStore mapBackingStore = phoneNumberState2 instanceof MapBackingStore ? (MapBackingStore) phoneNumberState2 : null;
        Function0 supplier = mapBackingStore != null ? mapBackingStore.supplier : null;
        this.footerState = new InputFieldItem(error, numericInputConfig2, supplier);
        AddressConfig phone = AddressConfig.PHONE;
        String str = (String) this.stringOverrides.get(phone);
        // A missing phone override becomes the empty string. The fourth argument is true only for
        // OPTIONAL visibility and the fifth is false only for REQUIRED, so any other visibility
        // gives false and true.
        PhoneInputState phoneInputState = FieldFactory.create(6, str == null ? "" : str, null, this.stateSource.getPhoneNumberState() == FieldVisibility.OPTIONAL, this.stateSource.getPhoneNumberState() == FieldVisibility.REQUIRED ? false : notRequired);
        this.buttonState = new PhoneNumberElement(phone, phoneInputState);
        this.pendingActions = new LinkedHashMap<>();
        // Read only so that the class gets initialized here.
        Object noOp = NoOp.INSTANCE;
        this.eventChannel = new CallbackDispatcher(7);
        ActivityFunction activityFunction = new ActivityFunction(12, this);
        DerivedStateFlow sessionFlow = session.flow;
        DerivedStateFlow mapToStateFlow = FlowCombiners.transformStateFlow(sessionFlow, activityFunction);
        ChatConfig2 config;
        // Without session options, or when their dispatcher holds no config, a state flow holding
        // null is used.
        if (sessionOptions == null || (config = (ChatConfig2) sessionOptions.dispatcher.config) == null) {
            config = FlowCombiners.toStateFlow(null);
        }
        // The session flow, its mapped form and two pairwise combinations are merged by
        // StateCallback. map2 reaches only the two pairwise combiners.
        this.stateFlow = FlowCombiners.combineFourAsStateFlow(sessionFlow, mapToStateFlow,
                FlowCombiners.combineTwoAsStateFlow(mapToStateFlow, config, new DownloadFunction(10, this, map2)),
                FlowCombiners.combineTwoAsStateFlow(sessionFlow, FlowCombiners.mapToStateFlow(mapToStateFlow, new MultiActionFunction(9)), new MultiDispatcher(this, sessionOptions, map2, 4)),
                new StateCallback(0, this));
        this.flowAdapter = new FlowAdapter(this.stateFlow);
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final DerivedStateFlow observeState() {
        // Each call builds a new derived flow from the shared stateFlow rather than returning a
        // stored one.
        return FlowCombiners.mapToStateFlow(this.stateFlow, new MultiActionFunction(10));
    }

    @Override
    public final ChatConfig observeEvents() {
        return FlowCombiners.mapToStateFlow(this.stateFlow, new MultiActionFunction(11));
    }

    @Override
    public final ContentAdapter getAdapter() {
        return this.flowAdapter;
    }

    @Override
    public final void setTranslations(Map map) {
        // The hint and phone fields already copied their overrides in the constructor. Only later
        // reads of stringOverrides see the new map.
        this.stringOverrides = map;
    }
}
