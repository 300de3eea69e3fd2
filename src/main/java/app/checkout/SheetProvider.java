/*
 * Builds one of two sheet objects, chosen by which constructor ran. Kind 0 assembles a
 * SheetLifecycleViewModel from ten inputs. Kind 1 calls SheetModule.provideEnvironment to create a
 * SheetEnvironment and passes it through ProvisionChecks before returning it. Both kinds share the
 * same ten fields, whose contents depend on the kind rather than on their names. InstanceFactory
 * fields are read through their stored instance and Provider fields through get(), so each field's
 * runtime type must match the cast its branch applies.
 */
package app.checkout;

import app.util.ProvisionChecks;

import android.content.Context;

import androidx.lifecycle.I_2;

import java.util.Map;
import java.util.Set;

import app.events.LauncherRegistry;

import app.activity.ResultCaller;
import app.coroutines.CoroutineContext;
import app.di.Factory;
import app.di.InstanceFactory;
import app.di.Provider;
import app.embedded.EmbeddedFactory;
import app.paymentsheet.embedded.EmbeddedSelectionStore;
import kotlin.jvm.functions.Function0;
import app.forms.FormArgs;
import app.markers.ModuleMarker;
import app.payments.session.PaymentSessionState;
import app.settings.PaymentSheetConfig;
import app.sheet.SheetEnvironment;
import app.sheet.SheetModule;
import app.telemetry.AnalyticsEventBuilder;
import app.telemetry.EventBuilderFactory;
import app.tracking.PaymentSheetEventSink;

public final class SheetProvider implements Factory {
    /**
     * 0 from the first constructor, 1 from the second, and get() branches on it.
     */
    public final int kind;
    /**
     * Kind 0: the sheet config. Kind 1: a Function0 callback.
     */
    public final InstanceFactory callbackSource;
    /**
     * Kind 0: the lifecycle owner. Kind 1: a Set.
     */
    public final InstanceFactory setSource;
    /**
     * Kind 0: the event sink. Kind 1: an EmbeddedFactory yielding a Boolean.
     */
    public final Provider booleanSource;
    /**
     * Kind 0: the result caller. Kind 1: a Boolean flag.
     */
    public final InstanceFactory configSource;
    /**
     * Kind 0: the FormArgs. Kind 1: the Android Context.
     */
    public final InstanceFactory contextSource;
    public final InstanceFactory flagSource;
    public final Provider paramsSource;
    public final Provider optionsSource;
    public final Provider mapSource;
    public final Provider analyticsSource;

    public SheetProvider(InstanceFactory contextSource, InstanceFactory flagSource, Provider paramsSource, InstanceFactory callbackSource, Provider optionsSource, Provider mapSource, Provider analyticsSource, Provider booleanSource, InstanceFactory setSource, InstanceFactory configSource) {
        this.kind = 0;
        this.contextSource = contextSource;
        this.flagSource = flagSource;
        this.paramsSource = paramsSource;
        this.callbackSource = callbackSource;
        this.optionsSource = optionsSource;
        this.mapSource = mapSource;
        this.analyticsSource = analyticsSource;
        this.booleanSource = booleanSource;
        this.setSource = setSource;
        this.configSource = configSource;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                FormArgs args = (FormArgs)this.contextSource.instance;
                PaymentSessionState paymentState = (PaymentSessionState)this.flagSource.instance;
                // Only the Provider fields are resolved through get(); the InstanceFactory fields
                // hand back their stored objects.
                LauncherRegistry navigate = (LauncherRegistry)this.paramsSource.get();
                PaymentSheetConfig config = (PaymentSheetConfig)this.callbackSource.instance;
                EmbeddedSelectionStore stateHolder = (EmbeddedSelectionStore)this.optionsSource.get();
                SheetViewModel viewModel = (SheetViewModel)this.mapSource.get();
                SheetLoader loader = (SheetLoader)this.analyticsSource.get();
                PaymentSheetEventSink dispatcher = (PaymentSheetEventSink)this.booleanSource.get();
                I_2 owner = (I_2)this.setSource.instance;
                ResultCaller saveProxy = (ResultCaller)this.configSource.instance;
                // Each call makes a new SheetLifecycleViewModel, which registers with the registry
                // and launches its event job inside its own constructor.
                return new SheetLifecycleViewModel(args, paymentState, navigate, config, stateHolder, viewModel, loader, dispatcher, owner, saveProxy);
            }
            default: {
                Context context = (Context)this.contextSource.instance;
                // Unboxed, so a null Boolean here throws NullPointerException. enabledFlag and
                // configFlag below stay boxed and are passed on as Boolean objects.
                boolean booleanValue = (Boolean)this.flagSource.instance;
                CoroutineContext workContext = (CoroutineContext)this.paramsSource.get();
                CoroutineContext uiContext = (CoroutineContext)this.optionsSource.get();
                Map map = (Map)this.mapSource.get();
                // Valid only for the second constructor, which types analyticsSource as an
                // EventBuilderFactory; in kind 0 the same field yields the SheetLoader.
                AnalyticsEventBuilder eventBuilder = (AnalyticsEventBuilder)((EventBuilderFactory)this.analyticsSource).get();
                Function0 originFunction = (Function0)this.callbackSource.instance;
                Set paySheetAdapter = (Set)this.setSource.instance;
                Boolean enabledFlag = (Boolean)((EmbeddedFactory)this.booleanSource).get();
                Boolean configFlag = (Boolean)this.configSource.instance;
                SheetEnvironment environment = SheetModule.provideEnvironment(
                        context, eventBuilder, booleanValue, workContext, uiContext, map, originFunction, paySheetAdapter, enabledFlag, configFlag);
                ProvisionChecks.checkProvided(environment);
                return environment;
            }
        }
    }

    /**
     * The parameter order differs from the kind 0 constructor. The EventBuilderFactory and
     * EmbeddedFactory types here are what the environment branch casts back to.
     */
    public SheetProvider(ModuleMarker source, InstanceFactory contextSource, InstanceFactory flagSource, Provider paramsSource, Provider optionsSource, Provider mapSource, EventBuilderFactory analyticsSource, InstanceFactory callbackSource, InstanceFactory setSource, EmbeddedFactory booleanSource, InstanceFactory configSource) {
        this.kind = 1;
        this.contextSource = contextSource;
        this.flagSource = flagSource;
        this.paramsSource = paramsSource;
        this.optionsSource = optionsSource;
        this.mapSource = mapSource;
        this.analyticsSource = analyticsSource;
        this.callbackSource = callbackSource;
        this.setSource = setSource;
        this.booleanSource = booleanSource;
        this.configSource = configSource;
    }
}
