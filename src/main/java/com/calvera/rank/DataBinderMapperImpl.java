/*
 * Declares the rank package's binding mapper, adding no members of its own.
 */
package com.calvera.rank;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
