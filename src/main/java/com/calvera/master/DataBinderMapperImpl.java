/*
 * Declares no members of its own; everything comes from the base data-binding mapper.
 */
package com.calvera.master;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
