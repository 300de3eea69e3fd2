package com.ixrevan.sns.internal.core.domain.facedetector

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Finds faces in camera frames. Detection runs in the background and hands its result to
 * onResult; a frame that could not be looked at comes back as Result.Unprocessed.
 */
interface FaceDetector {

    val name: String

    fun start()

    fun stop()

    fun detect(bitmap: Bitmap, boundingBox: RectF, onResult: Function1<Result, Unit>)

    /**
     * Outcome of one detection.
     */
    sealed class Result {
        /** The frame was not processed: no detector was running or every detector failed. */
        data class Unprocessed(val bitmap: Bitmap) : Result()
    }
}
