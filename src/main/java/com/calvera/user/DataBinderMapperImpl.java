/*
 * Declares the user package's binding mapper, adding no members of its own.
 */
package com.calvera.user;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
