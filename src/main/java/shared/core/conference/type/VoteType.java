package shared.core.conference.type;

/**
 * A vote subject's type; status is the value the server sends.
 */
public enum VoteType {
    SINGLE_SELECT("single"),
    MULTI_SELECT("multiple");

    public final String status;

    VoteType(String status) {
        this.status = status;
    }
}
