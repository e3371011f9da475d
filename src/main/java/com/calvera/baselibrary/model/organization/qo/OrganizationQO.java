/*
 * Extends BaseQO with three criteria; only searchAllOrg has a setter, while name and nameLike are
 * set through their public fields.
 */
package com.calvera.baselibrary.model.organization.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 单位查询；searchAllOrg 为真时在全部单位中查找；nameLike 为真时按名称包含查找
 */
public class OrganizationQO extends BaseQO<String> {
    public Boolean searchAllOrg;
    public String name;
    public Boolean nameLike;

    public void setSearchAllOrg(Boolean searchAllOrg) {
        this.searchAllOrg = searchAllOrg;
    }
}
