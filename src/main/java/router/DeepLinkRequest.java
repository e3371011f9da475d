package router;

/**
 * One deep link to open; the RouteBuilder under the name the conference code uses.
 */
public class DeepLinkRequest extends RouteBuilder {

    public DeepLinkRequest(String target) {
        super(target);
    }
}
