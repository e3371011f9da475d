package com.calvera.examapply.xuzhou.data.model.qo;

/**
 * 报名费支付: the application record the pay order is created for.
 */
public class ExamPaymentConf {
    public String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
