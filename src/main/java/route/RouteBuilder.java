package route;

/**
 * The route name of {@link router.RouteBuilder}.
 */
public class RouteBuilder extends router.RouteBuilder {

    public RouteBuilder(String target) {
        super(target);
    }
}
