/*
 * Declares the vote package's binding mapper, adding no members of its own.
 */
package com.calvera.vote;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
