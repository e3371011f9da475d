package com.calvera.vote.hainan;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
