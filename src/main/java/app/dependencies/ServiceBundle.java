/*
 * Holds seven services together as one value, built by DependencyFactory for kind 0; each field is
 * final and set once in the constructor, with no other logic.
 */
package app.dependencies;

import coroutine.ExecutionContext;

import datasource.DataSource;

import dispatchers.DispatcherSet;

import events.CacheStore;
import events.EventStore;

import link.LinkAuthEvent;

import sdkconfig.SdkConfig;

public final class ServiceBundle {
  public final SdkConfig config;
  public final EventStore eventStore;
  public final DispatcherSet dispatchers;
  public final CacheStore cache;
  public final LinkAuthEvent api;
  public final DataSource logger;
  public final ExecutionContext scope;

  public ServiceBundle(SdkConfig config, EventStore eventStore, DispatcherSet dispatchers, CacheStore cache, LinkAuthEvent api, DataSource logger, ExecutionContext scope) {
    this.config = config;
    this.eventStore = eventStore;
    this.dispatchers = dispatchers;
    this.cache = cache;
    this.api = api;
    this.logger = logger;
    this.scope = scope;
  }
}
