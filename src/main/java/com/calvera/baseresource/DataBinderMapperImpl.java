/*
 * Empty DataBinderMapper subclass; it adds nothing to what it inherits.
 */
package com.calvera.baseresource;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
