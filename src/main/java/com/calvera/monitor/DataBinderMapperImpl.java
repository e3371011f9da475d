/*
 * Declares the monitor module's data binding mapper, with no members of its own.
 */
package com.calvera.monitor;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
