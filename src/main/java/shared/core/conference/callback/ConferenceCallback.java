package shared.core.conference.callback;

/**
 * What the conference screen that embeds a conference-work page does when that page is left.
 */
public interface ConferenceCallback {
    void onExit();
}
