package com.ixrevan.sns.internal.log

/**
 * Logging of the identity verification screens. Each message goes to the Android log under the
 * tag "SNS/<name>"; forTag gives a logger whose messages carry one fixed name.
 */
object Log {

    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.d("SNS/$tag", message, throwable)
    }

    @JvmOverloads
    fun i(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.i("SNS/$tag", message, throwable)
    }

    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.w("SNS/$tag", message, throwable)
    }

    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e("SNS/$tag", message, throwable)
    }

    fun forTag(name: String): TaggedLog = TaggedLog(name)
}

/**
 * Logger of one area: the area's name becomes the Android log tag and the caller's tag is put in
 * front of the message.
 */
class TaggedLog(val name: String) {

    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(name, "[$tag] $message", throwable)
    }

    @JvmOverloads
    fun i(tag: String, message: String, throwable: Throwable? = null) {
        Log.i(name, "[$tag] $message", throwable)
    }

    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(name, "[$tag] $message", throwable)
    }

    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(name, "[$tag] $message", throwable)
    }
}

/**
 * Tag for messages about this object: the simple name of its class.
 */
fun Any.logTag(): String = javaClass.simpleName

@JvmName("logTagOf")
fun logTag(any: Any): String = any.javaClass.simpleName
