/*
 * Declares the train package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.train;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
