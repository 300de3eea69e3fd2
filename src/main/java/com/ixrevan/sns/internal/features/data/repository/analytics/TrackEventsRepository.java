/*
 * Hands a list of tracking events to the injected EventSender and returns its suspending result,
 * typed by the continuation as a Boolean.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.core.data.model.SNSTrackEvents;
import com.ixrevan.sns.internal.log.cacher.EventSender;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class TrackEventsRepository {
    public final EventSender<List<SNSTrackEvents>> eventSender;

    public TrackEventsRepository(EventSender<List<SNSTrackEvents>> eventSender) {
        this.eventSender = eventSender;
    }

    /**
     * May return the coroutine suspension marker instead of a Boolean; callers must pass that
     * value up unchanged.
     */
    public final Object sendTrackEvents(List<SNSTrackEvents> list, Continuation<? super Boolean> continuation) {
        return this.eventSender.send(list, continuation);
    }
}
