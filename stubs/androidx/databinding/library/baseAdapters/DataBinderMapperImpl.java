// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (baseAdapters, served by no registry here): it maps no layout.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
