/*
 * Declares no members of its own; everything comes from the base data-binding mapper.
 */
package com.calvera.hygienism;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
