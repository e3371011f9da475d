/*
 * Declares the user actions a search widget reports, each with its SearchViewModel; query changes
 * and history picks also receive a SearchStateListener.
 */
package app.oa.search.model;

public interface SearchActionListener {
    void onSearchCancelled(SearchViewModel vm);

    void onHistoryCleared(SearchViewModel vm);

    void onQueryChanged(SearchViewModel vm, SearchStateListener listener);

    void onSearchSubmitted(SearchViewModel vm);

    void onSearchStarted(SearchViewModel vm);

    void onHistoryItemChosen(SearchViewModel vm, SearchStateListener listener);

    void onResultChosen(SearchViewModel vm);
}
