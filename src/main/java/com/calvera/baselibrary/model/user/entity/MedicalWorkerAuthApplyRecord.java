/*
 * Carries one application as public fields, most with a plain getter. Each chosen lookup value is
 * held twice, as an id and as its display text (hospitalId and hospitalName,
 * administrativeOfficeId and officeName, titleId and title, and so on), and each photo both as an
 * image id and as an Image. id, userId, the three image ids, applyReason and approvedMemo have no
 * getter and are read as fields.
 */
package com.calvera.baselibrary.model.user.entity;

import com.calvera.baselibrary.model.base.entity.Image;

/**
 * 医务人员的认证申请记录：所填的字段、所选的单位/科室/职业/职称、上传的照片，审核意见
 */
public class MedicalWorkerAuthApplyRecord {
    public String id;
    public String userId;
    public User user;
    public String name;
    public String gender;
    public String idCard;
    public String hospitalId;
    public String hospitalName;
    public String administrativeOfficeId;
    public String officeName;
    public String medicalWorkerProfessionId;
    public String medicalWorkerProfessionName;
    public String titleId;
    /**
     * The title's name as text, not a Title object.
     */
    public String title;
    public String doctorMajorTypeId;
    public String doctorMajorTypeName;
    public String education;
    public String unitDuty;
    public String partyId;
    public String party;
    /**
     * headImageId, cerImageId1 and cerImageId2 pair with headImage, cerImage1 and cerImage2; the
     * getters return only the Image objects.
     */
    public String headImageId;
    public String cerImageId1;
    public String cerImageId2;
    public Image headImage;
    public Image cerImage1;
    public Image cerImage2;
    public String expertsScheduleIntro;
    public String skillIntro;
    public String personIntro;
    public String applyReason;
    public String approvedMemo;

    public User getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAdministrativeOfficeId() {
        return administrativeOfficeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getMedicalWorkerProfessionId() {
        return medicalWorkerProfessionId;
    }

    public String getMedicalWorkerProfessionName() {
        return medicalWorkerProfessionName;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public String getDoctorMajorTypeId() {
        return doctorMajorTypeId;
    }

    public String getDoctorMajorTypeName() {
        return doctorMajorTypeName;
    }

    public String getEducation() {
        return education;
    }

    public String getUnitDuty() {
        return unitDuty;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getParty() {
        return party;
    }

    public Image getHeadImage() {
        return headImage;
    }

    public Image getCerImage1() {
        return cerImage1;
    }

    public Image getCerImage2() {
        return cerImage2;
    }

    public String getExpertsScheduleIntro() {
        return expertsScheduleIntro;
    }

    public String getSkillIntro() {
        return skillIntro;
    }

    public String getPersonIntro() {
        return personIntro;
    }
}
