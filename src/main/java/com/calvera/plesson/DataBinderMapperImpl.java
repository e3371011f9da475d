/*
 * Declares the plesson package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.plesson;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
