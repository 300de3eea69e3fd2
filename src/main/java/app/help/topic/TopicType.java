package app.help.topic;

import Rc.i_2;

public enum TopicType {

    /**
     * The annotation name and code match, so serialized and stored values stay the same text.
     */
    @i_2(name = "tutorial")
    Tutorial("tutorial"),
    @i_2(name = "web")
    Web("web"),
    @i_2(name = "email")
    Email("email"),
    @i_2(name = "chat")
    Chat("chat"),
    @i_2(name = "call")
    Call("call"),
    @i_2(name = "unknown")
    Unknown("unknown");
    public static final TopicTypeCompanion Companion = new TopicTypeCompanion();
    private static final hh.a_2 ENTRIES = new hh.b(values());
    private final String code;

    TopicType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}
