/*
 * Constructing one object builds the 3DS SDK configuration and its helper objects and gathers them
 * into an SdkSettings. It wraps those settings in a ComponentAdapter and then runs the
 * initializer. Only three results outlive the constructor: the BoundingBox result holder, the
 * SdkConfig and the adapter.
 */
package app.threeds;

import app.cache.MemoryCaches;
import app.threeds.config.ConfigHolder;
import app.threeds.handler.ConfigHandler;
import app.threeds.init.SdkInitializer;
import app.threeds.init.ServiceLocator;
import app.threeds.model.BoundingBox;
import app.threeds.model.ProtocolMode;
import app.threeds.retry.RetryPolicy;
import app.threeds.sdk.SdkConfig;
import app.threeds.settings.SdkSettings;

import app.support2.ComponentAdapter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.c_2;

// Wires the 3DS SDK components together and keeps the ones the app needs.
public final class ThreeDsSdkSetup {

    /**
     * The same BoundingBox that ServiceLocator and the settings hold, so all of them share one
     * instance.
     */
    public final BoundingBox service;

    public final SdkConfig sdkInstance;

    /**
     * This field holds the ComponentAdapter, while the BoundingBox local named resultHolder is
     * stored in service.
     */
    public final ComponentAdapter resultHolder;

    /**
     * demoMode picks ProtocolMode.ENABLED when true and DISABLED when false; the constructor
     * declares PackageManager.NameNotFoundException.
     */
    public ThreeDsSdkSetup(Context context, boolean demoMode, eh.j_2 progressListener) throws PackageManager.NameNotFoundException {
        MemoryCaches memoryCaches = MemoryCaches.INSTANCE;

        // Build SDK configuration
        SdkConfig sdkConfig = new SdkConfig(
                context.getApplicationContext(),
                null,
                null,
                demoMode ? ProtocolMode.ENABLED : ProtocolMode.DISABLED,
                246);

        // configHandler goes to both the c_2 callback and the adapter, and sdkConfig goes to the
        // callback and the settings, so each is a shared instance.
        ConfigHandler configHandler = new ConfigHandler(21, sdkConfig);

        SdkInitializer initializer = new SdkInitializer();

        BoundingBox resultHolder = new BoundingBox();
        ConfigHolder configHolder = new ConfigHolder(context, progressListener);
        Context applicationContext = context.getApplicationContext();
        ServiceLocator serviceLocator = new ServiceLocator(applicationContext, configHolder, resultHolder);
        RetryPolicy retryPolicy = new RetryPolicy(3);
        c_2 callback = new c_2(configHandler, sdkConfig);

        SdkSettings settings = new SdkSettings();
        settings.serviceLocator = serviceLocator;
        settings.retryPolicy = retryPolicy;
        settings.initializer = initializer;
        settings.configHolder = configHolder;
        settings.callback = callback;
        settings.resultHolder = resultHolder;
        settings.version = "3DS_LOA_SDK_STIN_020200_00960";
        settings.sdkConfig = sdkConfig;
        settings.progressListener = progressListener;

        ComponentAdapter cardinal = new ComponentAdapter(settings, configHandler, false);
        // init runs only after the initializer is in the settings and the adapter exists.
        initializer.init();
        context.getApplicationContext();

        this.service = resultHolder;
        this.sdkInstance = sdkConfig;
        this.resultHolder = cardinal;
    }
}
