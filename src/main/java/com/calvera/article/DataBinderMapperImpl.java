/*
 * A DataBinderMapper for this package's bindings; it adds no layout mappings itself.
 */
package com.calvera.article;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
