package app.imagesize

/**
 * Works out the size an image is to be loaded at; it may suspend until that size is known.
 */
interface SizeResolver {
    suspend fun resolveSize(): SizePair
}
