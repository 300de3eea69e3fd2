/*
 * Declares three shared AttributeKey constants, each built from its own string name, for image
 * destination, replacement-text-is-link and size.
 */
package image;

import attributes.AttributeKey;

public abstract class ImageAttributes {
    public static final AttributeKey DESTINATION = new AttributeKey("image-destination");
    public static final AttributeKey REPLACEMENT_TEXT_IS_LINK = new AttributeKey("image-replacement-text-is-link");
    public static final AttributeKey SIZE = new AttributeKey("image-size");
}
