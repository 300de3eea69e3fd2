package app.camera.profile;

import android.util.Size;

import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;

/**
 * Encoder configurations for video profiles.
 */
public final class ProfileInfoFactory {

    private ProfileInfoFactory() {
    }

    /**
     * The encoder configuration that records with the profile's media type, profile, size, frame
     * rate and bitrate.
     */
    public static VideoEncoderConfig fromVideoProfile(EncoderProfilesProxy.VideoProfileProxy videoProfile) {
        return VideoEncoderConfig.builder()
                .setMimeType(videoProfile.getMediaType())
                .setProfile(videoProfile.getProfile())
                .setResolution(new Size(videoProfile.getWidth(), videoProfile.getHeight()))
                .setCaptureFrameRate(videoProfile.getFrameRate())
                .setEncodeFrameRate(videoProfile.getFrameRate())
                .setBitrate(videoProfile.getBitrate())
                .setInputTimebase(Timebase.UPTIME)
                .build();
    }
}
