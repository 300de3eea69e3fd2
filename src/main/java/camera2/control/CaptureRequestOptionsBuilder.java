/*
 * Builder for CaptureRequestOptions. Options are put into a mutable bundle exposed through
 * getMutableConfig, and build wraps an OptionsBundle made from the bundle's current contents in a
 * new CaptureRequestOptions.
 */
package camera2.control;

import app.dispatch.ConfigOptionMatcher;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class CaptureRequestOptionsBuilder implements ExtendableBuilder {

    public final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();

    @Override
    public final CaptureRequestOptions build() {
        // Every call creates a separate CaptureRequestOptions object.
        return new CaptureRequestOptions(OptionsBundle.from(this.mutableConfig));
    }

    @Override
    public final MutableConfig getMutableConfig() {
        return this.mutableConfig;
    }

    // Copies every capture request option of the given config into a new builder.
    public static CaptureRequestOptionsBuilder fromConfig(Config config) {
        CaptureRequestOptionsBuilder captureRequestOptionsBuilder = new CaptureRequestOptionsBuilder();
        // Only options whose ids start with this prefix reach the matcher, which receives the
        // builder and the source config. A config without such options yields an empty builder.
        config.findOptions("camera2.captureRequest.option.", new ConfigOptionMatcher(1, captureRequestOptionsBuilder, config));
        return captureRequestOptionsBuilder;
    }
}
