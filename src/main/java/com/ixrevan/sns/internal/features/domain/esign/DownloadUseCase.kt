/*
 * Downloads the photo at the given index and writes it to fileName inside dir, returning the
 * written file. The work runs on the IO dispatcher, and any exception along the way becomes a
 * failed Result.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.common.copyStream
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadUseCase {

    suspend fun download(dir: File,
                         dataSource: ApplicantDataSource,
                         index: Int,
                         fileName: String): Result<File> {
        return try {
            withContext(Dispatchers.IO) {
                // Creates missing directories. The boolean result is ignored, so a directory that
                // can't be created shows up as an exception when the output stream opens.
                dir.mkdirs()
                val file = File(dir, fileName)
                // The whole download is held in memory as a byte array before it is written.
                val result = dataSource.downloadPhoto(index)

                // FileOutputStream truncates any existing file of the same name, and a false
                // return from copyStream is reported as a save failure.
                if (!copyStream(ByteArrayInputStream(result), FileOutputStream(file))) {
                    Result.failure(SNSGeneralException("Error saving file"))
                } else {
                    Result.success(file)
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
