/*
 * Binding mapper for the expert package, with no members of its own.
 */
package com.calvera.expert;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
