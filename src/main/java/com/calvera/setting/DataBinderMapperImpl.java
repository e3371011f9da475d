/*
 * Declares the setting package's binding mapper, adding no members of its own.
 */
package com.calvera.setting;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
