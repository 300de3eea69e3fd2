/*
 * Wraps another encoder-profiles provider and adds one 10-bit HDR video profile to each quality's
 * profiles, built from the first video profile whose HDR format is 0. The derived profile is kept
 * only when the capability filter returns encoder info that supports its size, and its bitrate is
 * then clamped to that info's range. Each result, null included, is cached per quality, and getAll
 * and hasProfile both read through getProfile.
 */
package app.camera.encoder;

import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import app.camera.capability.ProfileCapabilityCatalog;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;

import androidx.arch.core.util.Function;

import app.camera.profile.ProfileInfoFactory;

import androidx.camera.core.impl.EncoderProfilesProvider;

import android.util.Range;
import android.util.Rational;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BackupHdrProfilesProvider implements EncoderProfilesProvider {
    private static final String TAG = "BackupHdrProfileEncoderProfilesProvider";
    /**
     * Maps a quality to its built proxy or to null; the containsKey check lets a cached null
     * return without asking the wrapped provider again.
     */
    public final HashMap mCache;
    /**
     * Turns an encoder config into VideoEncoderInfo or null; a null result drops the derived
     * profile.
     */
    public final Function mCapabilityFilter;
    public final EncoderProfilesProvider mCdmEncoderProfilesProvider;

    public BackupHdrProfilesProvider(EncoderProfilesProvider provider) {
        Function defaultFilter = ProfileCapabilityCatalog.defaultFilter;
        this.mCache = new HashMap();
        this.mCdmEncoderProfilesProvider = provider;
        this.mCapabilityFilter = defaultFilter;
    }

    public final EncoderProfilesProxy getProfile(int i) {
        HashMap hashMap = this.mCache;
        if (hashMap.containsKey(Integer.valueOf(i))) {
            return (EncoderProfilesProxy) hashMap.get(Integer.valueOf(i));
        }
        // Qualities the wrapped provider lacks return null without being cached, so a later call
        // asks it again.
        if (!this.mCdmEncoderProfilesProvider.hasProfile(i)) {
            return null;
        }
        EncoderProfilesProxy profile = this.mCdmEncoderProfilesProvider.getAll(i);
        if (profile != null) {
            ArrayList arrayList = new ArrayList(profile.getVideoProfiles());
            Iterator<EncoderProfilesProxy.VideoProfileProxy> it = profile.getVideoProfiles().iterator();
            // the first SDR profile is the base for the derived HDR profile
            EncoderProfilesProxy.VideoProfileProxy sdrVideoProfile = null;
            while (it.hasNext()) {
                EncoderProfilesProxy.VideoProfileProxy next = it.next();
                if (next.getHdrFormat() == 0) {
                    sdrVideoProfile = next;
                    break;
                }
            }
            EncoderProfilesProxy.VideoProfileProxy hdrVideoProfile = null;
            if (sdrVideoProfile != null) {
                int codec = sdrVideoProfile.getCodec();
                String mediaType = sdrVideoProfile.getMediaType();
                int videoProfile = sdrVideoProfile.getProfile();
                // For a base whose format is not 1, the codec, media type and profile become codec
                // 5, its MIME type and profile 2; bit depth 10 and format 1 are set below either
                // way.
                if (1 != sdrVideoProfile.getHdrFormat()) {
                    codec = 5;
                    mediaType = EncoderProfilesProxy.getVideoCodecMimeType(5);
                    videoProfile = 2;
                }
                int bitrate = sdrVideoProfile.getBitrate();
                int bitDepth = sdrVideoProfile.getBitDepth();
                if (10 != bitDepth) {
                    // scale the bitrate to the 10-bit depth of the HDR profile
                    int scaledBitrate = (int) (bitrate * new Rational(10, bitDepth).doubleValue());
                    if (Logger.isDebugEnabled(TAG)) {
                        Logger.d(TAG, String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d",
                                Integer.valueOf(bitrate), Integer.valueOf(10), Integer.valueOf(bitDepth),
                                Integer.valueOf(scaledBitrate)));
                    }
                    bitrate = scaledBitrate;
                }
                hdrVideoProfile = EncoderProfilesProxy.VideoProfileProxy.create(codec, mediaType, bitrate, sdrVideoProfile.getFrameRate(), sdrVideoProfile.getWidth(), sdrVideoProfile.getHeight(), videoProfile, 10, sdrVideoProfile.getChromaSubsampling(), 1);
            }
            if (hdrVideoProfile != null) {
                VideoEncoderConfig profileInfo = ProfileInfoFactory.fromVideoProfile(hdrVideoProfile);
                VideoEncoderInfo capability = (VideoEncoderInfo) this.mCapabilityFilter.apply(profileInfo);
                // A null capability or an unsupported width and height discards the HDR profile,
                // leaving only the original ones.
                if (capability != null && capability.isSizeSupported(hdrVideoProfile.getWidth(), hdrVideoProfile.getHeight())) {
                    Range<Integer> hdrBitrateRange = capability.getSupportedBitrateRange();
                    int i2 = profileInfo.getBitrate();
                    // Example: a supported range of 1,000,000 to 8,000,000 clamps 10,000,000 down
                    // to 8,000,000, and the profile is rebuilt with only that bitrate changed; a
                    // bitrate already in range is kept as is.
                    int intValue = ((Integer) hdrBitrateRange.clamp(Integer.valueOf(i2))).intValue();
                    if (intValue != i2) {
                        hdrVideoProfile = EncoderProfilesProxy.VideoProfileProxy.create(hdrVideoProfile.getCodec(), hdrVideoProfile.getMediaType(), intValue, hdrVideoProfile.getFrameRate(), hdrVideoProfile.getWidth(), hdrVideoProfile.getHeight(), hdrVideoProfile.getProfile(), hdrVideoProfile.getBitDepth(), hdrVideoProfile.getChromaSubsampling(), hdrVideoProfile.getHdrFormat());
                    }
                } else {
                    hdrVideoProfile = null;
                }
            }
            if (hdrVideoProfile != null) {
                arrayList.add(hdrVideoProfile);
            }
            // The list is empty only when the wrapped profile has no video profiles and no HDR
            // profile survived; that case becomes null and is cached like any other result.
            profile = !arrayList.isEmpty() ? EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(profile.getDefaultDurationSeconds(), profile.getRecommendedFileFormat(), profile.getAudioProfiles(), arrayList) : null;
        }
        hashMap.put(Integer.valueOf(i), profile);
        return profile;
    }

    @Override
    public final EncoderProfilesProxy getAll(int i) {
        return getProfile(i);
    }

    @Override
    public final boolean hasProfile(int i) {
        // The wrapped check comes first, so absent qualities never reach getProfile; a present
        // quality still fails when the derivation produced null.
        return this.mCdmEncoderProfilesProvider.hasProfile(i) && getProfile(i) != null;
    }
}
