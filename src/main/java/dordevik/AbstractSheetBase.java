/*
 * Declares an empty abstract base class that has no members or behaviour.
 */
package dordevik;

public abstract class AbstractSheetBase {}
