/*
 * Query body that adds userId and changeType filters to BaseQO<String>.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 加入专委会申请记录查询
 */
public class SpacialCommitteeApplyQO extends BaseQO<String> {
    public String userId;
    public String changeType;
}
