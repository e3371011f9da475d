package app.module.conference;

/**
 * The server paths of the conference live screen.
 */
public interface ConferenceApi {
    /** The sign-in check in a live's sign-in window: the user's sign-in, or null data if none yet. */
    String AUTO_SIGN_IN = "/conference/auto/sign/in";
    /** A photo sign-in. */
    String SIGN_IN = "/conference/sign/in";
    /** A face sign-in. */
    String FACE_SIGN_IN = "/conference/face/sign/in";
    /** The conference again, for its current live status. */
    String REFRESH_LIVE_STATUS = "/conference/live/status/query";
}
