/*
 * Holds one fee line of a study plan: its own ID, the owning plan ID, fee subject, amount and
 * remark. The controller's delete sums the amounts of all lines sharing a plan ID into that plan's
 * total fee.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.service;

public class StuPlanMoney {

    /**
     * 学习计划费用ID
     */
    private String stuPlanFeeID;

    /**
     * 学习计划ID
     */
    private String stuPlanID;

    /**
     * 费用科目
     */
    private String feeType;

    /**
     * 费用金额
     */
    private Double fee;

    /**
     * 费用备注
     */
    private String feeRemarks;

    public void setStuPlanFeeID(String stuPlanFeeID) {
        this.stuPlanFeeID = stuPlanFeeID;
    }

    public String getStuPlanFeeID() {
        return stuPlanFeeID;
    }

    public void setStuPlanID(String stuPlanID) {
        this.stuPlanID = stuPlanID;
    }

    public String getStuPlanID() {
        return stuPlanID;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeType() {
        return feeType;
    }

    /**
     * Boxed Double, so a line can have no amount. The total recalculation skips null fees rather
     * than counting them as zero.
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Double getFee() {
        return fee;
    }

    public void setFeeRemarks(String feeRemarks) {
        this.feeRemarks = feeRemarks;
    }

    public String getFeeRemarks() {
        return feeRemarks;
    }

}
