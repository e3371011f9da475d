/*
 * Declares the vip package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.vip;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
