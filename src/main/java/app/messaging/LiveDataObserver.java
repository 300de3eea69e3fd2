/*
 * Routes a LiveData change into ChatViewModel according to the id it was built with. Ids 0 to 6
 * each copy the current ChatUiState into a builder, overwrite one field with the new value and
 * publish the rebuilt state, so every other field keeps its value. Any other id forwards the value
 * to the view model's events stream instead.
 */
package app.messaging;

import androidx.lifecycle.Observer;

import java.util.List;

import app.chat.ChatUiState;
import app.common.ValuePair;
import app.intercom.ui.SessionConfig2;

public final class LiveDataObserver implements Observer {

	public final int id;
	public final ChatViewModel viewModel;

	public LiveDataObserver(ChatViewModel viewModel, int id) {
		this.id = id;
		this.viewModel = viewModel;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (id) {
			// Example: id 4 receiving a title string copies the state, sets only chatTitle and
			// publishes the rebuilt state, leaving messages and connection state unchanged. Each
			// case casts obj to the type its source emits, so pairing an id with the wrong source
			// throws ClassCastException.
			case 0: {
				List messages = (List) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.messages = messages;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 1: {
				Boolean isOngoing = (Boolean) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.conversationOngoing = isOngoing;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 2: {
				ListItem lastItem = (ListItem) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				// The state stores a ValuePair, so the ListItem's first and second parts are
				// copied into a new one.
				config.listItem = new ValuePair(lastItem.first, lastItem.second);
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 3: {
				ConnectionState state = (ConnectionState) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.connectionState = state;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 4: {
				String chatTitle = (String) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.chatTitle = chatTitle;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 5: {
				Integer scrollPos = (Integer) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.scrollPosition = scrollPos;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			case 6: {
				LastSeenInfo lastSeen = (LastSeenInfo) obj;
				ChatViewModel vm = this.viewModel;
				SessionConfig2 config = ((ChatUiState) vm.state.getValue()).toBuilder();
				config.lastSeen = lastSeen;
				ChatUiState newState = config.build();
				vm.state.setValue(newState);
				break;
			}

			// Reached by id 7 and by any other id not listed above. The value goes to events and
			// is never merged into the state.
			default: {
				SimpleText text = (SimpleText) obj;
				ChatViewModel vm = this.viewModel;
				vm.events.setValue(text);
				break;
			}
		}
	}
}
