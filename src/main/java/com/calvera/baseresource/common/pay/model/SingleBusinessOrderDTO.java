package com.calvera.baseresource.common.pay.model;

/**
 * A pay order for one business record: the amount to pay, the business order and what it is for.
 */
public class SingleBusinessOrderDTO {
    public double amount;
    public String businessOrderId;
    public String businessOrderType;
    public String remark;

    public double getAmount() {
        return amount;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public String getRemark() {
        return remark;
    }
}
