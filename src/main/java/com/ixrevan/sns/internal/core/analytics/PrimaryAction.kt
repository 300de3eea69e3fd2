package com.ixrevan.sns.internal.core.analytics

/**
 * What an analytics event is about.
 */
enum class PrimaryAction(val code: String) {
    FaceDetection("faceDetection"),
}
