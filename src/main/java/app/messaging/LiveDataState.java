package app.messaging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data fed from other sources. With kind 1 it is a one-shot event: each value set is handed
 * to one observer once, through OneShotObserver.
 */
public final class LiveDataState extends MediatorLiveData {

	public final int kind;
	public final AtomicBoolean pending = new AtomicBoolean(false);

	public LiveDataState(int kind) {
		this.kind = kind;
	}

	@Override
	public void observe(LifecycleOwner owner, Observer observer) {
		if (this.kind == 1) {
			super.observe(owner, new OneShotObserver(this, observer));
		} else {
			super.observe(owner, observer);
		}
	}

	@Override
	public void setValue(Object value) {
		// Marks the value as not yet delivered before observers are told of it.
		this.pending.set(true);
		super.setValue(value);
	}
}
