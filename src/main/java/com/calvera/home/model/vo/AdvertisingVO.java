package com.calvera.home.model.vo;

import com.calvera.baselibrary.mobile.model.base.DomainLinkVO;

import java.util.Map;

/**
 * A home banner advertisement: classify "inside" links to subject in the app, any other opens
 * outUrl.
 */
public class AdvertisingVO {
    public String id;
    public String name;
    public String classify;
    public String outUrl;
    public Map<String, Object> imageMap;
    public DomainLinkVO subject;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassify() {
        return classify;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public Map<String, Object> getImageMap() {
        return imageMap;
    }

    public DomainLinkVO getSubject() {
        return subject;
    }
}
