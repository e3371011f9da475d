// Stand-in for the app's androidx.databinding.DataBinderMapperImpl that the data binding compiler would write.
package androidx.databinding;

/** The head of the mapper chain DataBindingUtil asks: the app's own com.calvera.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.calvera.DataBinderMapperImpl());
    }
}
