package app.help.topic;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import core.EventRouter;

public final class TopicState {
    public final SupportApi state;
    public final EventRouter uiMessages;

    /**
     * The read is kept only to force Dispatchers initialization before the state is built.
     */
    public TopicState(SupportApi supportApi, EventRouter uiMessages) {
        // Reading the field makes sure Dispatchers is initialized.
        CoroutineDispatcher dispatcherType = Dispatchers.getIO();
        this.state = supportApi;
        this.uiMessages = uiMessages;
    }
}
