/*
 * Turns the server's auth-field list into the certification form. onNext stores the list on the
 * activity and walks it in order. For each known key it builds a view, appends it to
 * certificationContainer and saves it in the matching activity field, where SubmitConsumer later
 * reads it. It then either has the activity load the record's hospital or fills the form from the
 * record at once. An unsuccessful answer, or one with null data, only toasts its message.
 */
package lib.app.doctor.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvera.baselibrary.model.user.entity.MedicalWorkerAuthApplyRecord;
import com.calvera.doctor.R;
import com.calvera.doctor.model.AuthFieldDTO;
import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ApplySkillIntroView;
import com.calvera.doctor.ui.view.ProfilePhotoView;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.app.base.engine.response.ApiResponse;
import lib.app.base.util.ToastUtils;

/**
 * Builds the application's rows from the served auth fields, in their order, into the field
 * views of the activity (the photos side by side in one row); then fills them from the record
 * being edited, after loading its hospital when it has one.
 */
public class AuthFieldsObserver implements Observer<ApiResponse<List<AuthFieldDTO>>> {
    public final ApplyEditNewActivity activity;
    /**
     * Created lazily in addPhoto. Every photo field goes into this one horizontal row, which sits
     * in the container where the first photo field appeared.
     */
    public LinearLayout photoRow;

    public AuthFieldsObserver(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<List<AuthFieldDTO>> response) {
        if (!response.isSuccessful() || response.getData() == null) {
            ToastUtils.show(activity, response.getMessage(), Toast.LENGTH_LONG);
            return;
        }
        activity.authFields = response.getData();
        for (AuthFieldDTO field : activity.authFields) {
            addField(field);
        }
        MedicalWorkerAuthApplyRecord record = activity.applyRecord;
        // A record with a hospital id goes to loadHospital instead of fillRecord; a null record,
        // or one without that id, is passed to fillRecord directly.
        if (record != null && !TextUtils.isEmpty(record.getHospitalId())) {
            activity.loadHospital(record.getHospitalId());
        } else {
            activity.fillRecord(record);
        }
    }

    public void addField(AuthFieldDTO field) {
        ApplyEditNewActivity a = activity;
        int pick = R.string.apply_hint_pick;
        // String.valueOf turns a null key into "null", which matches no case, so such a field adds
        // no row instead of the switch throwing.
        switch (String.valueOf(field.getFieldNameKey())) {
            // The second argument is a string resource. Most fields chosen from a list share
            // apply_hint_pick, while name, ID card, hospital, unit duty and credit card each pass
            // their own.
            case "name": add(a.nameView = a.createItemView(field, R.string.toast_apply_name)); break;
            case "gender": add(a.genderView = a.createItemView(field, pick)); break;
            case "idCard": add(a.idCardView = a.createItemView(field, R.string.toast_apply_id_card)); break;
            case "hospitalId": add(a.hospitalView = a.createItemView(field, R.string.apply_hint_hospital)); break;
            case "administrativeOfficeId": add(a.officeView = a.createItemView(field, pick)); break;
            case "professionId": add(a.professionView = a.createItemView(field, pick)); break;
            case "title": add(a.titleView = a.createItemView(field, pick)); break;
            case "doctorMajorTypeId": add(a.majorTypeView = a.createItemView(field, pick)); break;
            case "education": add(a.educationView = a.createItemView(field, pick)); break;
            case "unitDuty": add(a.unitDutyView = a.createItemView(field, R.string.apply_edit_item_unitduty)); break;
            case "partyId": add(a.partyView = a.createItemView(field, pick)); break;
            case "creditCardNo": add(a.creditCardView = a.createItemView(field, R.string.toast_apply_credit_card_no)); break;
            // Intro and photo views are added even when the field is not to be displayed; they are
            // only set GONE, so the activity's view field is still set for every field the server
            // sent.
            case "expertsScheduleIntro": a.expertsIntroView = addIntro(field); break;
            case "skillIntro": a.skillIntroView = addIntro(field); break;
            case "personIntro": a.personIntroView = addIntro(field); break;
            case "applyReason": a.reasonView = addIntro(field); break;
            case "headImageId":
                a.headPhotoView = addPhoto(field);
                a.headImageView = a.headPhotoView.imageView;
                break;
            case "cerImageId1":
                a.cert1PhotoView = addPhoto(field);
                a.cert1ImageView = a.cert1PhotoView.imageView;
                break;
            case "cerImageId2":
                a.cert2PhotoView = addPhoto(field);
                a.cert2ImageView = a.cert2PhotoView.imageView;
                break;
            // Unknown keys add nothing. A new server field needs its own case here, and a matching
            // activity field, before it appears.
            default:
                break;
        }
    }

    public void add(View view) {
        // Views are appended, so the container's order follows the order of the server's list.
        activity.certificationContainer.addView(view);
    }

    public ApplySkillIntroView addIntro(AuthFieldDTO field) {
        ApplySkillIntroView view = activity.createSkillIntroView(field, 4);
        view.setVisibility(field.getDisplay() ? View.VISIBLE : View.GONE);
        add(view);
        return view;
    }

    public ProfilePhotoView addPhoto(AuthFieldDTO field) {
        if (photoRow == null) {
            photoRow = new LinearLayout(activity);
            photoRow.setPadding(0, 30, 0, 30);
            add(photoRow);
        }
        ProfilePhotoView view = activity.createPhotoView(field);
        view.setVisibility(field.getDisplay() ? View.VISIBLE : View.GONE);
        photoRow.addView(view);
        return view;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(activity, "认证字段加载失败，请稍后重试", Toast.LENGTH_LONG);
    }

    @Override
    public void onComplete() {
    }
}
