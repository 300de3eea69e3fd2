package app.camera.capability;

import androidx.arch.core.util.Function;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

/**
 * Looks up the capabilities of the device's video encoder for an encoder configuration.
 */
public final class ProfileCapabilityCatalog implements Function {

    /**
     * Finds the encoder for the configuration's mime type; null when the device has none.
     */
    public static final ProfileCapabilityCatalog defaultFilter = new ProfileCapabilityCatalog();

    @Override
    public final Object apply(Object config) {
        return VideoEncoderInfoImpl.FINDER.find(((VideoEncoderConfig) config).getMimeType());
    }
}
