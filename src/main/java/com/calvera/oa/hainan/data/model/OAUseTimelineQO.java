/*
 * Use-record query that adds type and businessNumber filters to BaseQO<String>.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 使用记录查询
 */
public class OAUseTimelineQO extends BaseQO<String> {
    public String type;
    public String businessNumber;
}
