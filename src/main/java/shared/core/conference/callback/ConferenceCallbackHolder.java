package shared.core.conference.callback;

/**
 * The callback registered by the conference screen that embeds the conference-work pages.
 */
public class ConferenceCallbackHolder {
    public static ConferenceCallback callback;
}
