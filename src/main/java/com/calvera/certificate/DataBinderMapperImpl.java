/*
 * Data binding mapper for this package, declaring no members of its own.
 */
package com.calvera.certificate;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
