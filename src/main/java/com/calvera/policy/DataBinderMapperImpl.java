/*
 * Declares the policy package's binding mapper, adding no members of its own.
 */
package com.calvera.policy;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
