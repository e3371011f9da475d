package com.calvera.conferencework.model.entity;

import java.util.List;

/**
 * A work conference: what its detail shows, its attachments and the links of its actions.
 */
public class WorkConfDetail {
    public String id;
    public String name;
    public String coverUrl;
    public String hostUnit;
    public String hostPlace;
    public String holdingStartTime;
    public String holdingEndTime;
    public String releaseTime;
    public String content;
    public String hint;
    public String pictureUrl;
    public String actionLink;
    public String extraActionLink;
    public String iconLink;
    public List<Attachment> attachments;

    public static class Attachment {
        public String name;
        public String url;
    }
}
