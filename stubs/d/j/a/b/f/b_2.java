// Stand-in for SmartRefreshLayout's refresh listener under its obfuscated name (served by no registry here).
package d.j.a.b.f;

import androidx.annotation.NonNull;

import d.j.a.b.b.i_2;

public interface b_2 {
    /** Called when a pull-down starts a refresh. */
    void m1(@NonNull i_2 refreshLayout);
}
