package decoder

/**
 * Turns an image source into a drawable; null when the source can't be decoded.
 */
interface Decoder {
    suspend fun decode(): DecodeResult?
}
