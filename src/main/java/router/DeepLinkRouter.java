package router;

/**
 * Opens deep links; the Router under the name the conference code uses.
 */
public class DeepLinkRouter extends Router {

    public static DeepLinkRequest build(String target) {
        return new DeepLinkRequest(target);
    }
}
