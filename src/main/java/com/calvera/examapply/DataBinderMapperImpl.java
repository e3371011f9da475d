/*
 * Declares no members; all behaviour comes from the inherited DataBinderMapper.
 */
package com.calvera.examapply;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
