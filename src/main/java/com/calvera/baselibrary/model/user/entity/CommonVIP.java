/*
 * Only bgIcon has a getter; id and name are read as fields.
 */
package com.calvera.baselibrary.model.user.entity;

/**
 * 会员等级，bgIcon 为其图标地址
 */
public class CommonVIP {
    public String id;
    public String name;
    public String bgIcon;

    public String getBgIcon() {
        return bgIcon;
    }
}
