/*
 * Declares no members; all behaviour comes from the inherited DataBinderMapper.
 */
package com.calvera.doctor;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
