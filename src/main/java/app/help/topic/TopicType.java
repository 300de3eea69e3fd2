/*
 * Lists the kinds of help topic. Each constant stores a string code equal to its Moshi @Json name,
 * so getCode() returns the same text used in JSON.
 */
package app.help.topic;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TopicType {

    @Json(name = "tutorial")
    Tutorial("tutorial"),
    @Json(name = "web")
    Web("web"),
    @Json(name = "email")
    Email("email"),
    @Json(name = "chat")
    Chat("chat"),
    @Json(name = "call")
    Call("call"),
    @Json(name = "unknown")
    Unknown("unknown");
    public static final TopicTypeCompanion Companion = new TopicTypeCompanion();
    /**
     * Built once from values() as Kotlin's EnumEntries list of all six constants.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    TopicType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}
