/*
 * Declares the periodical package's binding mapper, adding no members of its own.
 */
package com.calvera.periodical;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
