/*
 * Two-valued enum separating a programmatic dismissal from a user swiping the sheet down.
 */
package sheet;

public enum DismissReason {
    Programmatically,
    SwipedDownByUser
}
