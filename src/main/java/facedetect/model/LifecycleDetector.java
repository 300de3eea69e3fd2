package facedetect.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import vision.ComposeSupport;

/**
 * Closing happens automatically when the observed lifecycle reaches destroy.
 */
public interface LifecycleDetector extends Closeable, LifecycleObserver, ComposeSupport {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
