/*
 * Turns the filled-in form into a MedicalWorkerAuthApplyRecord and posts it. accept sets the
 * activity's submitting flag. It then copies into the record each text row's trimmed text, each
 * chosen lookup object's id and name, and each uploaded image with its id. A row or choice the
 * form lacks leaves its field null. Next it shows a progress dialog and posts the record to the
 * submit path. On success the screen closes; on failure the flag is cleared so the user can submit
 * again.
 */
package lib.app.doctor.ui;

import android.widget.Toast;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.user.entity.MedicalWorkerAuthApplyRecord;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ApplySkillIntroView;
import com.calvera.doctor.ui.view.ItemApplyView;

import io.reactivex.functions.Consumer;
import lib.app.base.util.ToastUtils;
import lib.app.doctor.ApiConfig;

/**
 * Sends the application as filled in: marks the activity submitting, posts the new record and
 * closes the screen when the server has it; a failure is told and allows another try.
 */
public class SubmitConsumer implements Consumer<Boolean> {
    public final ApplyEditNewActivity activity;

    public SubmitConsumer(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean submitting) {
        final ApplyEditNewActivity a = activity;
        // Set first. Only onFailed resets it, because success finishes the activity.
        a.submitting = true;
        MedicalWorkerAuthApplyRecord record = new MedicalWorkerAuthApplyRecord();
        // The user id is set twice: on the record, and on a nested User that also carries the
        // credit card number.
        record.userId = a.currentUser.getId();
        record.user = new User();
        record.user.id = record.userId;
        record.user.creditCardNo = text(a.creditCardView);
        record.name = text(a.nameView);
        // Gender comes from the row's content tag, male or female as set by GenderPickListener,
        // not from its shown text; the cast expects that tag to be a String.
        record.gender = a.genderView != null ? (String) a.genderView.getContentTag() : null;
        record.idCard = text(a.idCardView);
        record.unitDuty = text(a.unitDutyView);
        record.education = text(a.educationView);
        // Lookup choices are copied only when made, so an unpicked hospital, office, profession,
        // title, major type or party leaves both its id and name null.
        if (a.hospital != null) {
            record.hospitalId = a.hospital.getId();
            record.hospitalName = a.hospital.getName();
        }
        if (a.selectedOffice != null) {
            record.administrativeOfficeId = a.selectedOffice.getId();
            record.officeName = a.selectedOffice.getName();
        }
        if (a.selectedProfession != null) {
            record.medicalWorkerProfessionId = a.selectedProfession.getId();
            record.medicalWorkerProfessionName = a.selectedProfession.getName();
        }
        if (a.selectedTitle != null) {
            record.titleId = a.selectedTitle.getId();
            record.title = a.selectedTitle.getName();
        }
        if (a.selectedMajorType != null) {
            record.doctorMajorTypeId = a.selectedMajorType.getId();
            record.doctorMajorTypeName = a.selectedMajorType.getName();
        }
        if (a.partyMap != null) {
            record.partyId = a.partyMap.getId();
            record.party = a.partyMap.getValueOne();
        }
        // The images come from ImageUploadSuccessListener. Each id is read from its image, so a
        // slot with no upload sends null for both.
        record.headImage = a.headImage;
        record.headImageId = a.headImage != null ? a.headImage.getId() : null;
        record.cerImage1 = a.cerImage1;
        record.cerImageId1 = a.cerImage1 != null ? a.cerImage1.getId() : null;
        record.cerImage2 = a.cerImage2;
        record.cerImageId2 = a.cerImage2 != null ? a.cerImage2.getId() : null;
        record.expertsScheduleIntro = text(a.expertsIntroView);
        record.skillIntro = text(a.skillIntroView);
        record.personIntro = text(a.personIntroView);
        record.applyReason = text(a.reasonView);
        a.showProgressDialog("正在提交,请稍后");
        PostEngine.requestObject(ApiConfig.SUBMIT_APPLY, record, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                a.dismissProgressDialog();
                ToastUtils.show(a, "提交成功，请等待审核！", Toast.LENGTH_LONG);
                a.finish();
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                a.dismissProgressDialog();
                a.submitting = false;
                ToastUtils.show(a, resultO.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Returns null for a row the server did not send, and trimmed text otherwise, so a row left
     * blank sends an empty string rather than null.
     */
    public static String text(ItemApplyView view) {
        return view != null ? view.getText().toString().trim() : null;
    }

    public static String text(ApplySkillIntroView view) {
        return view != null ? view.getBottomText().toString().trim() : null;
    }
}
