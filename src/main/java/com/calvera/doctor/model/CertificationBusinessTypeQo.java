/*
 * Query object with one public field, set through its setter before sending.
 */
package com.calvera.doctor.model;

/**
 * 按业务类型（如 medicalWorker 医务人员认证）查询认证字段
 */
public class CertificationBusinessTypeQo {
    public String businessType;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
