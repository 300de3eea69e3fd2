/*
 * Wraps another encoder-profiles provider and keeps, per quality, only the video profiles whose
 * HDR settings match the dynamic range given at construction. Audio profiles, default duration and
 * file format are carried over unchanged, and each result is cached per quality; getAll and
 * hasProfile both go through getProfile.
 */
package app.camera.encoder;

import androidx.camera.video.internal.utils.DynamicRangeUtil;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.HashMap;

public final class DynamicRangeProfilesProvider implements EncoderProfilesProvider {

    public final HashMap mCache = new HashMap();
    public final DynamicRange mDynamicRange;
    public final EncoderProfilesProvider mProvider;

    public DynamicRangeProfilesProvider(EncoderProfilesProvider encoderProfilesProvider,
            DynamicRange dynamicRange) {
        this.mProvider = encoderProfilesProvider;
        this.mDynamicRange = dynamicRange;
    }

    public final EncoderProfilesProxy getProfile(int i) {
        HashMap hashMap = this.mCache;
        // containsKey lets a cached null, a quality with no matching video profile, be returned
        // without filtering again.
        if (hashMap.containsKey(i)) {
            return (EncoderProfilesProxy) hashMap.get(i);
        }
        EncoderProfilesProvider encoderProfilesProvider = this.mProvider;
        // Qualities the wrapped provider lacks are not cached, so the wrapped provider is asked
        // again next time.
        if (!encoderProfilesProvider.hasProfile(i)) {
            return null;
        }
        EncoderProfilesProxy encoderProfilesProxy = encoderProfilesProvider.getAll(i);
        if (encoderProfilesProxy != null) {
            ArrayList arrayList = new ArrayList();
            for (EncoderProfilesProxy.VideoProfileProxy videoProfileProxy : encoderProfilesProxy.getVideoProfiles()) {
                if (DynamicRangeUtil.isHdrSettingsMatched(videoProfileProxy, this.mDynamicRange)) {
                    arrayList.add(videoProfileProxy);
                }
            }
            // No match gives null rather than a proxy with an empty video list, so hasProfile
            // reports false for that quality.
            encoderProfilesProxy = (EncoderProfilesProxy) (arrayList.isEmpty() ? null : EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(encoderProfilesProxy.getDefaultDurationSeconds(), encoderProfilesProxy.getRecommendedFileFormat(), encoderProfilesProxy.getAudioProfiles(), arrayList));
        }
        hashMap.put(i, encoderProfilesProxy);
        return encoderProfilesProxy;
    }

    @Override
    public final EncoderProfilesProxy getAll(int i) {
        return getProfile(i);
    }

    @Override
    public final boolean hasProfile(int i) {
        return this.mProvider.hasProfile(i) && getProfile(i) != null;
    }
}
