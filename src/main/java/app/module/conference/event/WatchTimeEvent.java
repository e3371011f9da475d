package app.module.conference.event;

/**
 * The user's watch time of the live so far, in seconds.
 */
public class WatchTimeEvent {
    public final int seconds;

    public WatchTimeEvent(int seconds) {
        this.seconds = seconds;
    }
}
