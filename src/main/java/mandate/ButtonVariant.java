/*
 * The two styles a button can take: Primary or Secondary.
 */
package mandate;

public enum ButtonVariant {
    Primary,
    Secondary
}
