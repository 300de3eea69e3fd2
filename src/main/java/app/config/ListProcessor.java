/*
 * Base type whose subclasses turn a List into a KSerializer through buildResult.
 */
package app.config;

import kotlinx.serialization.KSerializer;

import java.util.List;

public abstract class ListProcessor {
    public abstract KSerializer buildResult(List list);
}
