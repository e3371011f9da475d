/*
 * A use record holding a business number, user, reason and start and end dates.
 */
package com.calvera.oa.hainan.data.model;

import java.util.Date;

/**
 * 使用记录（车辆、会议室）
 */
public class OAUseTimeline {
    public String id;
    public String type;
    public String businessNumber;
    public String userName;
    public String reason;
    public Date startDate;
    public Date endDate;
}
