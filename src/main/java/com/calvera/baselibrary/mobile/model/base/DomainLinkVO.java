package com.calvera.baselibrary.mobile.model.base;

/**
 * What an item links to inside the app: the domain type ("learning", "conference", "hospital")
 * and the record's id.
 */
public class DomainLinkVO {
    public String domainType;
    public String domainId;

    public String getDomainType() {
        return domainType;
    }

    public String getDomainId() {
        return domainId;
    }
}
