/*
 * Wraps an observer so it receives a LiveDataState value only while that state's pending flag is
 * set.
 */
package app.messaging;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotObserver implements Observer {

	public final Observer observer;
	public final LiveDataState liveData;

	public OneShotObserver(LiveDataState liveData, Observer observer) {
		this.liveData = liveData;
		this.observer = observer;
	}

	@Override
	public final void onChanged(Object obj) {
		// The pending field is cast to AtomicBoolean, so it must hold one.
		AtomicBoolean flag = (AtomicBoolean) this.liveData.pending;

		// forward only a value that is still flagged as pending
		if (flag.compareAndSet(true, false)) {
			// The atomic swap clears the flag. If several wrappers share one liveData, only the
			// first to run receives a given value.
			this.observer.onChanged(obj);
		}
	}
}
