/*
 * Abstract type that implements EncodingSupport and holds one int constant, ZERO.
 */
package app.ui.components;

import app.encoding.EncodingSupport;

public abstract class EncoderConstants implements EncodingSupport {
    public static final int ZERO = 0;
}
