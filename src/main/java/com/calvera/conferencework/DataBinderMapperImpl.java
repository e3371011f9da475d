package com.calvera.conferencework;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
