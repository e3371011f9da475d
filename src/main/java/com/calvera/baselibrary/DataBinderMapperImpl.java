/*
 * A DataBinderMapper for this package's bindings; it overrides none of its methods.
 */
package com.calvera.baselibrary;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
