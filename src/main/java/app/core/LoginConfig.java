/*
 * Holds a fixed snapshot of login and session values: the constructor copies each field once from
 * a LoginConfigBuilder, and all fields are public and final, with boxed types that can hold null.
 */
package app.core;

public final class LoginConfig {

    public final String accessToken;
    public final Boolean active;
    public final String deviceId;
    public final String errorMessage;
    public final Integer maxRetries;
    public final ImmutableArray region;
    public final String refreshToken;
    public final Boolean rememberMe;
    public final Integer retryCount;
    public final String sessionId;
    public final Boolean verified;

    public LoginConfig(LoginConfigBuilder builder) {
        this.sessionId = builder.sessionId;
        this.accessToken = builder.accessToken;
        this.refreshToken = builder.refreshToken;
        this.deviceId = builder.deviceId;
        // The cast requires builder.region to be an ImmutableArray or null; any other object fails
        // here with ClassCastException.
        this.region = (ImmutableArray) builder.region;
        this.errorMessage = builder.errorMessage;
        this.rememberMe = builder.rememberMe;
        this.verified = builder.verified;
        this.active = builder.active;
        this.retryCount = builder.retryCount;
        this.maxRetries = builder.maxRetries;
    }
}
