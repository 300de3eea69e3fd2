/*
 * Implements several platform-facing factory interfaces in one class. It checks that a certificate
 * chain builds a PKIX path to a given set of CA certificates, answers camcorder-profile queries,
 * and hands out media codecs, video sources and services. A decoder is created, configured and
 * started in that order inside named trace sections, and the codec is released if configure or
 * start throws. DRM support is always reported as none. A session is returned only for formats
 * that carry DRM init data, and it is an error session.
 */
package mediacodec;

import common.CertificateChains;

import collections.CollectionIndexHelper;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.os.Looper;
import android.os.Trace;

import media.TrackFormat;

import factory.ServiceFactory;

import player.PlayerHandle;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import drm.DrmInitData;
import drm.DrmSessionError;
import drm.DrmSupport;
import drm.SessionManager;
import drm.UnsupportedDrmError;

import cards.CardInputState;
import cards.CardRequest;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;

import di.ServiceContainer;

import services.Dependency;
import services.DependentService;

import session.ErrorSession;

import modes.RecordingMode;

import v4.VideoSource;
import v4.VideoSourceConfig;
import v4.VideoSourceFactory;

import w4.DefaultVideoSource;

import camera.ProfileProvider;

public final class MediaCodecFactory implements ServiceFactory, SessionManager, CodecAdapterFactory , VideoSourceFactory , ProfileProvider {
    /**
     * arrayList holds the CA certificates and list the chain to check. Any failure, including a
     * checked one from the key store or path builder, leaves through rethrow unchanged.
     */
    public static final void validateCertChain(ArrayList arrayList, List list) {
        try {
            LinkedList chain = CertificateChains.buildChain(list);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory store, so only the certificates added
            // below become trust anchors for the path builder.
            keyStore.load(null, null);
            int index = 0;
            for (Object obj : arrayList) {
                int nextIndex = index + 1;
                // index overflow guard
                if (index < 0) {
                    CollectionIndexHelper.throwIndexOverflow();
                    throw null;
                }
                // Aliases are numbered from zero; for example, three CA certificates become ca_0,
                // ca_1 and ca_2. The certificate is read by index, which points at the same
                // element as the loop variable.
                keyStore.setCertificateEntry(String.format(Locale.ROOT, "ca_%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1)), (Certificate) arrayList.get(index));
                index = nextIndex;
            }
            X509CertSelector x509CertSelector = new X509CertSelector();
            // The first certificate of the built chain is the target the path must reach. The
            // whole chain is then offered through a collection store so the builder can find the
            // intermediate links.
            x509CertSelector.setCertificate((X509Certificate) chain.get(0));
            PKIXBuilderParameters pKIXBuilderParameters = new PKIXBuilderParameters(keyStore, x509CertSelector);
            pKIXBuilderParameters.setRevocationEnabled(false);
            pKIXBuilderParameters.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(chain)));
            // Returns normally when a path from one of the stored CA certificates to the target
            // exists; otherwise build throws and the method fails.
            CertPathBuilder.getInstance("PKIX").build(pKIXBuilderParameters);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public void prepare() {
    }
    @Override
    public void release() {

    }
    @Override
    public ErrorSession createDrmSession(DrmInitData drmInitData, TrackFormat format) {
        // Formats without DRM init data get null. Any format with it gets an error session
        // carrying the fixed code 6001.
        if (format.drmInitData == null) {
            return null;
        }
        DrmSessionError error = new DrmSessionError(6001, new UnsupportedDrmError());
        return new ErrorSession(25, error);
    }
    @Override
    public void attachLooper(Looper looper, PlayerHandle player) {

    }
    @Override
    public Object resolveService(ServiceContainer container) {
        // Builds a new DependentService on each call from the container's Dependency entry.
        return new DependentService(container.get(Dependency.class));
    }



    /**
     * Maps 7 to 6 and every other value, for example 0 or 8, to 3.
     */
    public int mapLevel(int zeroPromptLevel) {
        if (zeroPromptLevel == 7) {
            return 6;
        }else{
            return 3;
        }
    }

    @Override
    public VideoSource createVideoSource(VideoSourceConfig config) {
        // Copies the five config values into a new DefaultVideoSource; each call makes a fresh
        // source.
        RecordingMode selectedMode = config.mode;
        Context context = config.context;
        String url = config.url;
        boolean recordDetections = config.recordDetections;
        boolean recordUserEvents = config.recordUserEvents;
        VideoSource videoSource = new DefaultVideoSource(context, url, selectedMode, recordDetections, recordUserEvents);
        return videoSource;
    }

    /**
     * Creates the codec by the exact name in the configuration's codec info, inside a trace
     * section labelled with that name.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String codecName = configuration.codecInfo.name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodecCreateByCodecName = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodecCreateByCodecName;
    }

    public static CardRequest createRequest(CardInputState state, String text) {
        // Only the state and the text are set; every other object field is passed as null.
        CardRequest request = new CardRequest(state, null, text, null, null, null, null, null, 8366);
        return request;
    }

    @Override
    public CodecAdapter createDecoder(CodecConfiguration configuration) throws IOException {
        // Declared outside the try so the catch can release a codec that was already created when
        // configure or start threw.
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            // Flags 0 configures the codec as a decoder rather than an encoder.
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // The codec reaches the returned adapter's constructor only after configure and start
            // have both succeeded.
            return new com.google.android.gms.internal.measurement.c_2(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            // The original exception is rethrown after release, so callers see the configure or
            // start failure itself.
            throw e;
        }
    }

    @Override
    public DrmSupport getDrmSupport(DrmInitData drmInitData, TrackFormat format) {
        // Gives the same answer for every format, whether or not it carries DRM init data.
        return DrmSupport.NONE;
    }

    @Override
    public int getCryptoType(TrackFormat format) {
        // Returns 1 when the format has DRM init data and 0 otherwise.
        return format.drmInitData != null ? 1 : 0;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
