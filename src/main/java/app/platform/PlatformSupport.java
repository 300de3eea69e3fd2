package app.platform;

/**
 * The type of the helpers that read the device's platform settings for the composables (such as
 * app.ui.components.TimeFormatUtils, the 24-hour clock setting); it declares no members of its own.
 */
public interface PlatformSupport {
}
