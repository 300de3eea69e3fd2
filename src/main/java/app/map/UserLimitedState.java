package app.map;

/**
 * The user has to verify a document before riding. url, when set, is where that verification
 * goes on; two instances with the same url are equal.
 */
public final class UserLimitedState extends VerificationState {
    public final String url;

    public UserLimitedState(String url) {
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLimitedState)) {
            return false;
        }
        String other = ((UserLimitedState) obj).url;
        return this.url == null ? other == null : this.url.equals(other);
    }

    public final int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }

    public final String toString() {
        return "BlockUser(url=" + this.url + ")";
    }
}
