/*
 * Declares callbacks for changes to a SearchViewModel's expanded state, mode, query, loading flag,
 * error and results, each of which receives the model.
 */
package app.oa.search.model;

public interface SearchStateListener {
    void onExpandChanged(SearchViewModel vm);
    void onModeChanged(SearchViewModel vm);

    void onQueryUpdated(SearchViewModel vm);

    void onLoadingChanged(SearchViewModel vm);

    void onErrorChanged(SearchViewModel vm);
    void onResultsUpdated(SearchViewModel vm);
}
