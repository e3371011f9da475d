package home.marker;

/**
 * Marks a main-screen tab fragment: whether its view is kept and the page name it reports.
 */
public interface FragmentMarker {
    boolean isCacheEnabled();

    String getPageName();
}
