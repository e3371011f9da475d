/*
 * Binding mapper for the group package, with no members of its own.
 */
package com.calvera.group;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
