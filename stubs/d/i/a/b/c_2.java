// Stand-in for universal-image-loader's display options under the obfuscated name the code uses
// (d.i.a.b.c, its Builder b): the builder's one-letter fields hand on to the real
// DisplayImageOptions.Builder.
package d.i.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    public final DisplayImageOptions options;

    public c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class b_2 {
        /** Image shown while loading, for an empty uri, on failure. */
        public int a, b, c;
        /** Cache in memory, on disk. */
        public boolean h, i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a).showImageForEmptyUri(b).showImageOnFail(c)
                    .cacheInMemory(h).cacheOnDisk(i).build());
        }
    }
}
