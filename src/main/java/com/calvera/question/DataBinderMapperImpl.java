/*
 * Declares the question package's binding mapper, adding nothing to DataBinderMapper.
 */
package com.calvera.question;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
