/*
 * Extends BaseQO with one String criterion, professionId, whose setter only stores it.
 */
package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 职称查询：某职业下的职称
 */
public class TitleQO extends BaseQO<String> {
    public String professionId;

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }
}
