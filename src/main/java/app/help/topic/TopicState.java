package app.help.topic;

import Ih.DispatcherType;

import Q4.EffectList;

public final class TopicState {
    public final SupportApi state;
    public final EffectList uiMessages;

    /**
     * The read is kept only to force DispatcherType initialization before the state is built.
     */
    public TopicState(SupportApi supportApi, EffectList uiMessages) {
        // Reading the field makes sure DispatcherType is initialized.
        DispatcherType dispatcherType = DispatcherType.c;
        this.state = supportApi;
        this.uiMessages = uiMessages;
    }
}
