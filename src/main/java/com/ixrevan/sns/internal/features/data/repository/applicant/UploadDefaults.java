/*
 * Static helpers that fill in default arguments before calling ApplicantApiService's two upload
 * methods, choosing which arguments to replace from the bits of an int mask.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import collections.EmptyMap;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import kotlin.coroutines.Continuation;

public abstract class UploadDefaults {
    // Bits of the mask mark which optional arguments take their default values.
    public static Object uploadDocument$default(ApplicantApiService applicantApiService, String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation, int i, Object obj) {
        // A non-null last argument is refused with UnsupportedOperationException before any
        // argument is touched.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
        }
        // Bit 16 stands for the fifth argument; for example a mask of 112 (16+32+64) yields a null
        // identitySide, an empty map and a null documentType, while 0 passes all three as given.
        if ((i & 16) != 0) {
            identitySide = null;
        }
        if ((i & 32) != 0) {
            map = EmptyMap.INSTANCE;
        }
        if ((i & 64) != 0) {
            documentType = null;
        }
        return applicantApiService.uploadDocument(str, str2, file, str3, identitySide, map, documentType, continuation);
    }

    public static Object uploadDocumentStream$default(ApplicantApiService applicantApiService, String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
        }
        // Only bit 32 is read here, so identitySide and documentType reach the service exactly as
        // the caller passed them, whatever the mask holds.
        if ((i & 32) != 0) {
            map = EmptyMap.INSTANCE;
        }
        return applicantApiService.uploadDocumentStream(str, str2, inputStream, str3, identitySide, map, documentType, continuation);
    }
}
