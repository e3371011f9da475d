/*
 * Keeps the exam application form as one LiveData per field, plus display flags that the binding
 * reads. Creating the view model starts the detail request at once, with the answer directed to
 * the repository's detailResult. The repository's editable, needPay, free and cancelable flags
 * decide which actions the can methods allow. submit copies the fields into an
 * ExamInformationSubmissionQO and sends it through the same repository into submitResult.
 */
package com.calvera.examapply.xuzhou.fragment.applydetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.examapply.xuzhou.data.model.qo.CheckDownExamDetailQO;
import com.calvera.examapply.xuzhou.data.model.qo.ExamInformationSubmissionQO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;

import java.util.Date;
import java.util.List;

import core.app.base.context.AppContext;
import shared.app.base.engine.resource.Resource;
import shared.app.examapply.module.repository.ExamApplyRepository;

/**
 * 报名信息: the form of the user's exam application, loaded on creation, and what the user may do
 * with it (submit and pay, cancel, submit).
 */
public class ExamApplyDetailVM extends BaseVM<ExamApplyRepository> {

    public interface OnViewClickListener {
        void onClickExamList(ExamApplyDetailVM vm);

        void onClickSubmit(ExamApplyDetailVM vm);

        void onClickUserName(ExamApplyDetailVM vm);

        void onClickGender(ExamApplyDetailVM vm);

        void onClickIdCard(ExamApplyDetailVM vm);

        void onClickHospital(ExamApplyDetailVM vm);

        void onClickSchool(ExamApplyDetailVM vm);

        void onClickTrainingBase(ExamApplyDetailVM vm);

        void onClickTrainStartDate(ExamApplyDetailVM vm);

        void onClickTrainEndDate(ExamApplyDetailVM vm);

        void onClickRole(ExamApplyDetailVM vm);

        void onClickHeadImage(ExamApplyDetailVM vm);

        void onClickDeleteHeadImage(ExamApplyDetailVM vm);
    }

    /**
     * Read once from the app context at construction.
     */
    public final User user;
    /** "guipei" (规培) adds the training base and dates to the form. */
    public String examType;

    public final MutableLiveData<String> userName = new MutableLiveData<>();
    /** 男 or 女. */
    public final MutableLiveData<String> gender = new MutableLiveData<>();
    public final MutableLiveData<String> idCard = new MutableLiveData<>();
    public final MutableLiveData<String> mobile = new MutableLiveData<>();
    public final MutableLiveData<String> hospitalName = new MutableLiveData<>();
    /**
     * Sent alongside roleName, which is the value the binding shows as text.
     */
    public final MutableLiveData<Integer> role = new MutableLiveData<>();
    public final MutableLiveData<String> roleName = new MutableLiveData<>();
    public final MutableLiveData<String> schoolName = new MutableLiveData<>();
    public final MutableLiveData<String> trainingBase = new MutableLiveData<>();
    public final MutableLiveData<Date> trainStartDate = new MutableLiveData<>();
    public final MutableLiveData<Date> trainEndDate = new MutableLiveData<>();
    public final MutableLiveData<String> imageId = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isGuipei = new MutableLiveData<>();
    /**
     * Starts as TRUE so the info block shows at once. The other flags start as null, which the
     * binding's visibility and enabled checks read as false.
     */
    public final MutableLiveData<Boolean> infoVisible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> editable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> headImageEditable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasHeadImage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> examEntryVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitVisible = new MutableLiveData<>();
    public final MutableLiveData<String> submitText = new MutableLiveData<>();
    /** The admission ticket's address; the same value as the repository's. */
    public final MutableLiveData<String> ticketCodeUrl;

    public final LiveData<List<ExamApplyRoleInfoVQ>> roleList = new MutableLiveData<>();
    public MutableLiveData<Resource<ExamInformationSubmissionVO>> submitResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> cancelResult = new MutableLiveData<>();
    public MediatorLiveData<Resource<SingleBusinessOrderDTO>> payOrderResult = new MediatorLiveData<>();

    /**
     * loadDetail runs inside the constructor, so the repository and the app context must be ready
     * when the view model is built.
     */
    public ExamApplyDetailVM(AppContext appContext, ExamApplyRepository repository) {
        super(appContext, repository);
        user = appContext.getUser();
        ticketCodeUrl = repository.ticketCodeUrl;
        loadDetail();
    }

    /** Loads the user's application; the last submission's answer no longer applies. */
    public void loadDetail() {
        // Clearing free makes canSubmitAndPay treat the application as not free until free is set
        // again.
        repository.free.setValue(null);
        CheckDownExamDetailQO qo = new CheckDownExamDetailQO();
        qo.userId = appContext.getUserId();
        // The answer is directed to the repository's detailResult, not to a field of this view
        // model.
        repository.request(repository.detailResult, repository.api.getDetail(qo));
    }

    /** The application still takes changes and its fee is unpaid (and the last submission was not free). */
    public boolean canSubmitAndPay() {
        // Each flag counts only when it is TRUE. With editable TRUE, needPay TRUE and free null,
        // the result is true, because a null free reads as not free.
        return isTrue(repository.editable) && isTrue(repository.needPay) && !isTrue(repository.free);
    }

    public boolean canCancel() {
        // A cancelable that was never set reads as false.
        return isTrue(repository.cancelable);
    }

    public boolean canSubmit() {
        return isTrue(repository.editable);
    }

    /** Sends the form into the loaded application record; the answer comes in submitResult. */
    public MutableLiveData<Resource<ExamInformationSubmissionVO>> submit() {
        ExamInformationSubmissionQO qo = new ExamInformationSubmissionQO();
        Integer apply = repository.applyId.getValue();
        // Only a non-negative applyId is sent: 12 becomes "12", while -1 or null leave id as null.
        qo.id = apply != null && apply >= 0 ? String.valueOf(apply) : null;
        qo.examId = repository.examId.getValue();
        qo.examType = examType;
        qo.userName = userName.getValue();
        // Maps the shown gender to the request's words. 女 gives female, any other non-null text
        // such as 男 gives male, and null stays null.
        qo.gender = gender.getValue() == null ? null : "女".equals(gender.getValue()) ? "female" : "male";
        qo.idCard = idCard.getValue();
        qo.mobile = mobile.getValue();
        qo.hospitalName = hospitalName.getValue();
        qo.role = role.getValue();
        qo.roleName = roleName.getValue();
        qo.schoolName = schoolName.getValue();
        qo.trainingBase = trainingBase.getValue();
        qo.trainStartDate = trainStartDate.getValue();
        qo.trainEndDate = trainEndDate.getValue();
        qo.imageId = imageId.getValue();
        repository.request(submitResult, repository.api.submit(qo));
        // The same LiveData is returned on every call, so callers may observe either the return
        // value or the field.
        return submitResult;
    }

    /**
     * A null value counts as false; the LiveData itself must not be null.
     */
    public static boolean isTrue(LiveData<Boolean> value) {
        return Boolean.TRUE.equals(value.getValue());
    }
}
