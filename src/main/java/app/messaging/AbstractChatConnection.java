/*
 * Keeps a set of update observers and sends each conversation update to all of them. The other
 * ChatConnection methods are left to subclasses.
 */
package app.messaging;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractChatConnection implements ChatConnection {

	/**
	 * This is a HashSet, so registering the same observer twice keeps one entry and the second
	 * call returns false.
	 */
	private final Set<UpdateObserver> updateObservers = new HashSet<>();

	public void notifyObservers(ConversationUpdate update) {
		for (Object obj : updateObservers) {
			UpdateObserver observer = (UpdateObserver) obj;
			observer.update(update);
		}
	}

	/**
	 * This no-argument form always answers false. The interface's callback form is left to
	 * subclasses.
	 */
	public boolean isConversationOngoing() {
		return false;
	}

	@Override
	public boolean registerObserver(UpdateObserver observer) {
		return this.updateObservers.add(observer);
	}

	@Override
	public boolean unregisterObserver(UpdateObserver observer) {
		return this.updateObservers.remove(observer);
	}
}
