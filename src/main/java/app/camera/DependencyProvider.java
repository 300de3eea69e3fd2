/*
 * A Function0 that, per kind, either starts an activity or produces a dependency from the held
 * Context. The results are a config value read from a static cache or preferences, named
 * SharedPreferences, a file path under datastore/, the cache directory, a location-permission
 * result, or values from two helpers. Kinds 1, 4 and 9 share one load-and-cache path, so once the
 * cache is set they return the same value. Any kind above 12 returns the app_info preferences.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import app.ui.payment.IntentFactory;
import com.stripe.android.view.CardNumberEditText;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    /**
     * Fixed at construction and picks the single branch invoke runs. Every call re-runs that
     * branch; nothing is kept between calls except the static cache written by kinds 1, 4 and 9.
     */
    public final int kind;
    public final Context context;

    public DependencyProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Vc.q_2 loadedConfig;
        Context context = this.context;
        switch(this.kind) {
            case 0: {
                context.startActivity(IntentFactory.create(context));
                return Unit.INSTANCE;
            }
            case 1: {
                // The static cache is checked first, and only a miss reads preferences. A
                // successful read fills the cache, so later calls of kinds 1, 4 and 9 skip the
                // read.
                Vc.q_2 config = Vc.q_2.c;
                if(config == null) {
                    SharedPreferences preferences = new Vc.p_2(context).a;
                    String publishableKey = preferences.getString("key_publishable_key", null);
                    // Without a stored publishable key nothing is cached and the call throws. The
                    // account id may be null and is kept as read.
                    if(publishableKey == null) {
                        loadedConfig = null;
                    }
                    else {
                        loadedConfig = new Vc.q_2(publishableKey, preferences.getString("key_account_id", null));
                    }
                    if(loadedConfig == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    Vc.q_2.c = loadedConfig;
                    config = loadedConfig;
                }
                return config.a;
            }
            case 2: {
                // Mode 0 is Context.MODE_PRIVATE. Case 12 and the default open their files the
                // same way.
                return context.getSharedPreferences("PaymentSheet_LinkStore", 0);
            }
            case 3: {
                String baseName = "app_preferences";
                // Example: "app_preferences" becomes "app_preferences.preferences_pb", so the
                // result is datastore/app_preferences.preferences_pb under the application
                // context's files directory.
                String fileName = baseName.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            case 4: {
                int cardNumberConstant = CardNumberEditText.F;
                Vc.q_2 config = Vc.q_2.c;
                if(config == null) {
                    SharedPreferences preferences = new Vc.p_2(context).a;
                    String publishableKey = preferences.getString("key_publishable_key", null);
                    if(publishableKey == null) {
                        loadedConfig = null;
                    }
                    else {
                        loadedConfig = new Vc.q_2(publishableKey, preferences.getString("key_account_id", null));
                    }
                    if(loadedConfig == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    Vc.q_2.c = loadedConfig;
                    config = loadedConfig;
                }
                return config.a;
            }
            case 5: {
                Bitmap.Config[] configs = l5.h_2.a;
                File cacheDir = context.getCacheDir();
                // A null cache directory is reported as an IllegalStateException instead of being
                // returned. mkdirs creates the directory if it is missing before it is returned.
                if(cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            }
            case 6: {
                Bitmap.Config[] configs = l5.h_2.a;
                File cacheDir = context.getCacheDir();
                if(cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            }
            case 7: {
                int permission = b2.g_2.a(context, "android.permission.ACCESS_FINE_LOCATION");
                // Returns a Boolean that is true only when the check for ACCESS_FINE_LOCATION
                // yields 0. Kind 8 repeats this exactly.
                return permission == 0;
            }
            case 8: {
                int permission = b2.g_2.a(context, "android.permission.ACCESS_FINE_LOCATION");
                return permission == 0;
            }
            case 9: {
                Vc.q_2 config = Vc.q_2.c;
                if(config == null) {
                    SharedPreferences preferences = new Vc.p_2(context).a;
                    String publishableKey = preferences.getString("key_publishable_key", null);
                    if(publishableKey == null) {
                        loadedConfig = null;
                    }
                    else {
                        loadedConfig = new Vc.q_2(publishableKey, preferences.getString("key_account_id", null));
                    }
                    if(loadedConfig == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    Vc.q_2.c = loadedConfig;
                    config = loadedConfig;
                }
                return config.a;
            }
            case 10: {
                return BrowseAllHelpTopicsComponentKt.f(context);
            }
            case 11: {
                return BrowseAllHelpTopicsComponentKt.c(context);
            }
            case 12: {
                return context.getSharedPreferences("FraudDetectionDataStore", 0);
            }
            default: {
                return context.getSharedPreferences("app_info", 0);
            }
        }
    }
}
