/*
 * Adds one String criterion to BaseQO, set through the public field.
 */
package com.calvera.baselibrary.model.user.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 医务人员查询：所在科室（科室或其上级科室的 id）
 */
public class MedicalWorkerQO extends BaseQO<String> {
    public String administrativeOfficeIds;
}
