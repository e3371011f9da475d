package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 职业查询
 */
public class MedicalWorkerProfessionQO extends BaseQO<String> {
}
