/*
 * Fills default arguments for ApplicantDataSource.uploadFile from an int mask, then makes the
 * call.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import collections.EmptyMap;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;

public abstract class UploadFileDefaults {
    // Bits of the mask mark which optional arguments take their default values.
    public static Object uploadFile$default(ApplicantDataSource applicantDataSource, String str, File file, String str2, IdentitySide identitySide, Map map, DocumentType documentType, UploadUtils.UploadOptions uploadOptions, Continuation continuation, int i, Object obj) {
        // A non-null last argument is refused before any default is applied.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
        }
        // Bit values sit one place lower than in UploadDefaults because uploadFile has one fewer
        // leading argument; for example a mask of 24 (8+16) yields a null identitySide and an
        // empty map but keeps documentType, and uploadOptions is never defaulted.
        if ((i & 8) != 0) {
            identitySide = null;
        }
        if ((i & 16) != 0) {
            map = EmptyMap.INSTANCE;
        }
        if ((i & 32) != 0) {
            documentType = null;
        }
        return applicantDataSource.uploadFile(str, file, str2, identitySide, map, documentType, uploadOptions, continuation);
    }
}
