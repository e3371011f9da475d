/*
 * Declares the paper package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.paper;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
