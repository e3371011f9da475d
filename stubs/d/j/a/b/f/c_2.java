// Stand-in for SmartRefreshLayout's refresh and load-more listener under its obfuscated name (served by no registry here).
package d.j.a.b.f;

import androidx.annotation.NonNull;

import d.j.a.b.b.i_2;

public interface c_2 extends b_2 {
    /** Called when a pull-up at the end of the content starts loading more. */
    void G0(@NonNull i_2 refreshLayout);
}
