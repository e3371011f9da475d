// Stand-in for SmartRefreshLayout's refresh layout interface under its obfuscated name (served by no registry here).
package d.j.a.b.b;

/** What the refresh listeners are handed: the SmartRefreshLayout that is refreshing or loading. */
public interface i_2 {
}
