package app.module.conference.event;

/**
 * The live's sound was interrupted (as by a call) or muted; watch time does not count meanwhile.
 */
public class LiveStateEvent {
    public final boolean interrupted;
    public final boolean muted;

    public LiveStateEvent(boolean interrupted, boolean muted) {
        this.interrupted = interrupted;
        this.muted = muted;
    }
}
