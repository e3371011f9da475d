/*
 * Data binding mapper for this package, declaring nothing of its own.
 */
package com.calvera.conference;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
