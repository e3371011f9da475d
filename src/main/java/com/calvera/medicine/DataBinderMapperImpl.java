/*
 * Declares the medicine module's data binding mapper, with no members of its own.
 */
package com.calvera.medicine;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
