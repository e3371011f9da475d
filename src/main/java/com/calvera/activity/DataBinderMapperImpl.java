/*
 * Declares this package's DataBinderMapper subclass, which adds no members.
 */
package com.calvera.activity;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
