/*
 * Holds the chat screen's UI state as one ChatUiState value merged from seven repository streams,
 * plus a separate events stream. Each source gets a LiveDataObserver with its own id, and that
 * observer rebuilds the state with one field replaced. User events pass straight to the
 * repository. Clearing the model stops the repository's connection.
 */
package app.messaging;

import androidx.lifecycle.ViewModel;

import app.chat.ChatUiState;
import app.common.ValuePair;
import app.core.PaymentUi;

public final class ChatViewModel extends ViewModel implements ChatViewModelContract {

	public final ChatRepository repository;
	public final LiveDataState events;
	public final LiveDataState typingState;
	public final androidx.lifecycle.V_2 pendingEvents;
	public final LiveDataState state;

	public ChatViewModel(final ChatRepository repository) {
		this.repository = repository;
		this.state = new LiveDataState(1);
		typingState = repository.typingState;

		ValuePair pair = new ValuePair(Boolean.valueOf(false), null);
		ConnectionState connState = ConnectionState.DISCONNECTED;
		// the last argument is the defaults mask of the state constructor
		ChatUiState initial = new ChatUiState(PaymentUi.nullToEmptyList(null), Boolean.valueOf(true), pair, connState, null, null, 131073);
		// The initial value must be set before any source is added. Every LiveDataObserver
		// rebuilds from state.getValue() and would fail on null.
		state.setValue(initial);

		this.events = new LiveDataState(1);
		new LiveDataState(1);
		pendingEvents = new androidx.lifecycle.V_2();

		state.addSource(repository.messages, new LiveDataObserver(this, 0));
		state.addSource(repository.conversationOngoing, new LiveDataObserver(this, 1));
		state.addSource(repository.listItem, new LiveDataObserver(this, 2));
		state.addSource(repository.connectionState, new LiveDataObserver(this, 3));
		state.addSource(repository.chatTitle, new LiveDataObserver(this, 4));
		state.addSource(repository.scrollPosition, new LiveDataObserver(this, 5));
		state.addSource(repository.lastSeen, new LiveDataObserver(this, 6));

		LiveDataObserver eventObserver = new LiveDataObserver(this, 7);
		events.addSource(repository.events, eventObserver);
	}

	@Override
	public final void onCleared() {
		ChatRepository repo = this.repository;
		ChatConnection connection = repo.connection;

		// Nothing happens when the repository holds no connection. Otherwise the connection is
		// stopped and the repository is also removed as its update observer.
		if (connection != null) {
			connection.stop();
			repo.connection.unregisterObserver(repo);
		}
	}

	@Override
	public final void onEvent(ChatEvent event) {
		repository.onEvent(event);
	}
}
