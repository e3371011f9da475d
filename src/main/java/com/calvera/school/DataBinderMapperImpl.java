/*
 * Declares the school package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.school;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
