/*
 * Two Boolean criteria on top of BaseQO; as boxed values they stay null, not false, until their
 * setters are called.
 */
package com.calvera.baselibrary.model.hospital.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 科室查询：是否带出下级科室，是否已删除
 */
public class AdministrativeOfficeQO extends BaseQO<String> {
    public Boolean fetchChildOffices;
    public Boolean remove;

    public void setFetchChildOffices(Boolean fetchChildOffices) {
        this.fetchChildOffices = fetchChildOffices;
    }

    public void setRemove(Boolean remove) {
        this.remove = remove;
    }
}
