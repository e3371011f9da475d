/*
 * Declares this package's DataBinderMapper subclass, which adds no members.
 */
package com.calvera.academia;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
