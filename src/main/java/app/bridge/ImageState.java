/*
 * Empty base type for image states; the two LoadError markers extend it and ImageStateSlot
 * branches on its values.
 */
package app.bridge;

public abstract class ImageState {
}
