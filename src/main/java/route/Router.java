package route;

/**
 * The route name of {@link router.Router}.
 */
public class Router extends router.Router {

    public static RouteBuilder build(String target) {
        return new RouteBuilder(target);
    }
}
