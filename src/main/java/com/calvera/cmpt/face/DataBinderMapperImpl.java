/*
 * Data binding mapper for this package, with no members of its own.
 */
package com.calvera.cmpt.face;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
