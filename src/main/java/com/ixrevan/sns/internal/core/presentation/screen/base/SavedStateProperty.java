package com.ixrevan.sns.internal.core.presentation.screen.base;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

// Property delegate backed by a saved-state entry; reads fall back to the default value when the key is absent.
public final class SavedStateProperty<T> {

    public final T defaultValue;

    public final String key;

    public final SavedStateHandle savedStateHandle;

    public SavedStateProperty(SavedStateHandle handle, String str, T t) {
        this.savedStateHandle = handle;
        this.key = str;
        this.defaultValue = t;
    }

    /**
     * A stored null cannot be told apart from a missing key; both yield the default value.
     */
    public final T getValue(Object obj, KProperty reflectMember) {
        T t = (T) this.savedStateHandle.get(this.key);
        return t == null ? this.defaultValue : t;
    }

    /**
     * Storing null makes later reads return the default value again.
     */
    public final void setValue(Object obj, KProperty reflectMember, T t) {
        this.savedStateHandle.set(this.key, t);
    }
}
