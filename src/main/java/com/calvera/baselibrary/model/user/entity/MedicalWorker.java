package com.calvera.baselibrary.model.user.entity;

import com.calvera.baselibrary.model.base.entity.Image;

/**
 * A medical worker: a user with a profession, a title and a place of work.
 */
public class MedicalWorker extends User {
    public BaseInfo baseInfo;
    public String majorTypeName;
    public String title;
    public String hospitalName;
    public String administrativeOfficeName;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    /** Name, gender ("male" / "female") and head image. */
    public static class BaseInfo {
        public String name;
        public String gender;
        public Image headImage;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public Image getHeadImage() {
            return headImage;
        }
    }
}
