package app.module.conference.event;

/**
 * The user has signed in to the conference (or failed to).
 */
public class SignInEvent {
    public final boolean success;

    public SignInEvent(boolean success) {
        this.success = success;
    }
}
