/*
 * Drives the exam registration detail screen, from showing the stored application to submitting,
 * paying for or cancelling it. initData registers observers on the ViewModel's and repository's
 * LiveData results. The detail observer copies the server record into the form fields, then picks
 * one of four modes: submit and pay, cancel, plain submit, or no submit button. onClickSubmit
 * follows the same mode order: it validates the form and submits, or sends a cancel request. A
 * successful submit either creates a pay order and launches payment, or reloads the detail.
 * Results from payment and from the photo picker come back through onActivityResult, and onPause
 * cancels every pending repository request.
 */
package com.calvera.examapply.xuzhou.fragment.applydetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.baseresource.view.dialog.SimpleDialogFragment;
import com.calvera.examapply.xuzhou.R;
import com.calvera.examapply.xuzhou.base.BaseExamApplyFragment;
import com.calvera.examapply.xuzhou.data.model.qo.CheckCancleExamDetailQO;
import com.calvera.examapply.xuzhou.data.model.qo.ExamPaymentConf;
import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;
import com.calvera.examapply.xuzhou.databinding.ExamapplyFragmentExamApplyDetailBinding;
import com.calvera.examapply.xuzhou.fragment.examination.ExaminationListFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import shared.app.base.config.ImageConfig;
import shared.app.base.engine.image.ImageLoader;
import shared.app.base.engine.resource.Resource;
import shared.app.base.utils.DialogUtils;
import shared.app.base.utils.FileUtils;
import shared.app.base.utils.StringUtils;
import shared.app.base.utils.ToastUtils;
import shared.app.base.view.picker.date.DatePickerView;
import shared.app.bind.base.toolbar.listener.ActionListener;
import shared.app.examapply.module.dialog.ExamApplyRoleDialog;
import shared.app.examapply.module.repository.ExamApplyRepository;
import shared.app.examapply.module.ui.applydetail.HeadImageMenuListener;
import shared.app.examapply.module.ui.applydetail.HeadImageUploadListener;
import shared.app.examapply.module.ui.applydetail.RoleItemClickListener;
import shared.app.resource.common.pay.launcher.PaymentLauncher;
import shared.app.resource.view.dialog.BottomMenuDialog;
import shared.app.resource.view.dialog.GenderPickerDialog;
import shared.app.resource.view.dialog.input.ConfirmDialog;
import shared.app.resource.view.dialog.input.PickerDialog;


import router.Router;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 考试详情
 */
public class ExamApplyDetailFrament extends BaseExamApplyFragment implements ExamApplyDetailVM.OnViewClickListener, ActionListener {



    /**
     * bindViews registers this fragment as the toolbar listener, so the toolbar's right action
     * lands here and opens the ticket link in an outside app through a chooser. If no installed
     * activity resolves the VIEW intent, a long toast asks the user to install a browser, and
     * startActivity is never called.
     */
    @Override
    public void onRightAction() {
        Context context = this.context;
        ExamApplyDetailVM vm = (ExamApplyDetailVM) viewModel;
        // A null link becomes an empty string so that Uri.parse always gets a non-null argument.
        // The detail observer fills this repository value only when both the ticket link and the
        // ticket code are non-empty.
        String url = vm.repository.ticketCodeUrl.getValue() != null
                ? vm.repository.ticketCodeUrl.getValue() : "";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showToast(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onClickExamList(ExamApplyDetailVM examApplyDetailVM) {
        // Navigation goes through Router by the list fragment's canonical class name, not by an
        // explicit Intent.
        Router.build(ExaminationListFragment.class.getCanonicalName())
                .navigate(context);
    }

    @Override
    public void onClickSubmit(ExamApplyDetailVM examApplyDetailVM) {
        // The pay state wins over the cancel state, and the cancel state over the plain submit
        // state. The button text chosen in the detail observer uses the same order, so the label
        // matches the action taken. Both submit states run the field checks below.
        if ( ((ExamApplyDetailVM)viewModel).canSubmitAndPay()
                || (!((ExamApplyDetailVM)viewModel).canCancel() && ((ExamApplyDetailVM)viewModel).canSubmit())){


            // ret starts true, and the else-if chain stops at the first failing check, so one tap
            // shows at most one toast. The order is name, gender, ID card present, ID card valid,
            // mobile, workplace, role, school, then the guipei fields, and finally the head image.
            boolean ret = true;
            if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).userName.getValue())) {
                ToastUtils.showToast(context, "请填写姓名!", Toast.LENGTH_LONG);
                ret = false;
            } else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).gender.getValue())) {
                ToastUtils.showToast(context, "请选择性别!", Toast.LENGTH_LONG);
                ret = false;
            } else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).idCard.getValue())) {
                ToastUtils.showToast(context, "请填写身份证号!", Toast.LENGTH_LONG);
                ret = false;
            } else if (!StringUtils.isIdCard(((ExamApplyDetailVM) viewModel).idCard.getValue())) {
                ToastUtils.showToast(context, "请填写有效的身份证号!", Toast.LENGTH_LONG);
                ret = false;
            } else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).user.getContactInfo().getMobile())) {
                ToastUtils.showToast(context, "您的身份信息不全!", Toast.LENGTH_LONG);
                ret = false;
            } else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).hospitalName.getValue())) {
                ToastUtils.showToast(context, "请填写工作单位!", Toast.LENGTH_LONG);
                ret = false;
            }else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).roleName.getValue())) {
                ToastUtils.showToast(context, "请填写角色!", Toast.LENGTH_LONG);
                ret = false;
            } else if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).schoolName.getValue())) {
                ToastUtils.showToast(context, "请填写毕业院校!", Toast.LENGTH_LONG);
                ret = false;
            }else {
                // isGuipei is set in initData, and it is true only when examType equals "guipei".
                // A null value counts as false. Only in that case are training base, start date
                // and end date required, and they are checked in that order.
                Boolean isGuiBei = ((ExamApplyDetailVM) viewModel).isGuipei.getValue();
                if (isGuiBei != null && isGuiBei.booleanValue()){
                    if (StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).trainingBase.getValue())) {
                        ToastUtils.showToast(context, "请填写培训基地!", Toast.LENGTH_LONG);
                        ret = false;
                    }else{
                        if (((ExamApplyDetailVM) viewModel).trainStartDate.getValue()==null) {
                            ToastUtils.showToast(context, "请选择培训开始时间!", Toast.LENGTH_LONG);
                            ret = false;
                        }else{
                            if (((ExamApplyDetailVM) viewModel).trainEndDate.getValue()==null) {
                                ToastUtils.showToast(context, "请选择培训结束时间!", Toast.LENGTH_LONG);
                                ret = false;
                            }
                        }
                    }

                }
                // This check runs only when everything before it passed, so a missing image is
                // reported last. imageId is filled from the detail record and cleared by
                // onClickDeleteHeadImage.
                if(ret && StringUtils.isEmpty(((ExamApplyDetailVM) viewModel).imageId.getValue())){
                    ToastUtils.showToast(context, "请上传头像!", Toast.LENGTH_LONG);
                    ret = false;
                }

            }
            if (ret) {
                // Nothing is sent until the user confirms. onConfirm stores the value returned by
                // submit() in submitResult, and cancelling the dialog does nothing.
                DialogUtils.showConfirmDialog(getActivity(), "是否确认报名", new SimpleDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        ((ExamApplyDetailVM)viewModel).submitResult = ((ExamApplyDetailVM)viewModel).submit();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Returning here keeps a validated submit from ever reaching the cancel branch
                // below.
                return;
            }

        }else if ( ((ExamApplyDetailVM)viewModel).canCancel()){
            // Cancel path: the repository's exam id is sent as a string in a cancel request. The
            // outcome arrives in cancelResult, whose observer reloads the detail on success.
            ExamApplyDetailVM vm = (ExamApplyDetailVM) viewModel;
            CheckCancleExamDetailQO qo = new CheckCancleExamDetailQO();
            qo.setExamId(String.valueOf(vm.repository.examId.getValue()));
            ExamApplyRepository repository = vm.repository;
            repository.request(vm.cancelResult, repository.api.cancelApply(qo));
        }

    }

    @Override
    public void onClickUserName(ExamApplyDetailVM examApplyDetailVM) {
        // Every text field uses the same pattern. The title also serves as the hint, the current
        // value is prefilled, and the typed text is written straight into the ViewModel LiveData
        // that is passed in. 291 is handed through as the input type.
        showInputDialog("请输入姓名",291,examApplyDetailVM.userName.getValue(),examApplyDetailVM.userName);

    }

    @Override
    public void onClickGender(ExamApplyDetailVM examApplyDetailVM) {
        // The chosen gender is stored as the same display string that the detail observer
        // produces.
        showGenderDialog();
    }

    @Override
    public void onClickIdCard(ExamApplyDetailVM examApplyDetailVM) {
        showInputDialog("请输入身份证号",291,examApplyDetailVM.idCard.getValue(),examApplyDetailVM.idCard);

    }

    @Override
    public void onClickHospital(ExamApplyDetailVM examApplyDetailVM) {
        showInputDialog("请输入工作单位",291,examApplyDetailVM.hospitalName.getValue(),examApplyDetailVM.hospitalName);

    }

    @Override
    public void onClickSchool(ExamApplyDetailVM examApplyDetailVM) {
        showInputDialog("请输入毕业院校",291,examApplyDetailVM.schoolName.getValue(),examApplyDetailVM.schoolName);
    }

    @Override
    public void onClickTrainingBase(ExamApplyDetailVM examApplyDetailVM) {
        showInputDialog("请输入培训基地",291,examApplyDetailVM.trainingBase.getValue(),examApplyDetailVM.trainingBase);
    }

    @Override
    public void onClickTrainStartDate(ExamApplyDetailVM examApplyDetailVM) {
        // true edits the training start date. showDatePicker keeps the start date no later than
        // the end date.
        showDatePicker(true);
    }

    @Override
    public void onClickTrainEndDate(ExamApplyDetailVM examApplyDetailVM) {
        // false edits the training end date, with the same ordering rule applied from the other
        // side.
        showDatePicker(false);
    }

    @Override
    public void onClickRole(ExamApplyDetailVM examApplyDetailVM) {
        // roleList stays null until the role request started in initData succeeds. The window
        // behind is dimmed to 0.2 alpha while the dialog is open.
        ExamApplyRoleDialog examApplyRoleDialog = new ExamApplyRoleDialog(getActivity());
        List<ExamApplyRoleInfoVQ> models = examApplyDetailVM.roleList.getValue();
        examApplyRoleDialog.adapter.setData(models);
        // The item listener gets the fragment, the ViewModel and the dialog, so it can write the
        // chosen role and dismiss the dialog.
        examApplyRoleDialog.setOnItemClickListener(new RoleItemClickListener(this, examApplyDetailVM, examApplyRoleDialog));
        examApplyRoleDialog.showAtLocation(examApplyRoleDialog.rootView, Gravity.BOTTOM, 0, 0);
        DialogUtils.setBackgroundAlpha(0.2F, examApplyRoleDialog.activity);
    }

    @Override
    public void onClickHeadImage(ExamApplyDetailVM examApplyDetailVM) {
        // The menu listener receives this fragment. onActivityResult handles a photo result that
        // arrives under RESULT_PHOTO_CHOOSE.
        new BottomMenuDialog(this.getActivity(), new HeadImageMenuListener(this)).show();
    }

    /**
     * Resets the preview to the add-image placeholder. Clearing imageId means onClickSubmit will
     * ask for a new head image, and hasHeadImage drops back to false.
     */
    @Override
    public void onClickDeleteHeadImage(ExamApplyDetailVM examApplyDetailVM) {
        ((ExamapplyFragmentExamApplyDetailBinding) binding).headImage.setImageResource(R.drawable.exam_apply_tianjia);
        ((ExamApplyDetailVM) viewModel).imageId.setValue(null);
        ((ExamApplyDetailVM) viewModel).hasHeadImage.setValue(false);
    }

    /**
     * A null bundle leaves examType at its current value. Because the role request starts before
     * its observer is registered, this relies on LiveData handing the latest value to an observer
     * when it becomes active, so a result that landed earlier is still received.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            examType = bundle.getString("examType");
        }
        ((ExamApplyDetailVM) viewModel).examType =  examType;
        ((ExamApplyDetailVM) viewModel).isGuipei.setValue(TextUtils.equals(examType,"guipei"));

        // The toolbar title reads "registration info".
        getToolbarVM().title.set("报名信息");

        ((ExamApplyDetailVM) viewModel).repository.detailResult.observe(this,new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                Resource resource = (Resource) value;
                if(resource!=null){
                    if (resource.isLoading()){
                        showLoading("正在加载,请稍后");
                    }
                    if(resource.isFailed()){
                        hideLoading();
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);

                    }
                    if(resource.isSucceed() && resource.getData()!=null){
                        CheckDownExamDetailVO data= (CheckDownExamDetailVO) resource.getData();
                        hideLoading();
                        ExamApplyDetailVM vm = (ExamApplyDetailVM) viewModel;
                        if (data == null) {
                            vm.userName.postValue(null);
                            vm.gender.postValue(null);
                            vm.idCard.postValue(null);
                            vm.hospitalName.postValue(null);
                            vm.role.postValue(null);
                            vm.roleName.postValue(null);
                            vm.schoolName.postValue(null);
                            vm.trainingBase.postValue(null);
                            vm.trainStartDate.postValue(null);
                            vm.trainEndDate.postValue(null);
                            vm.infoVisible.postValue(Boolean.FALSE);
                            vm.submitVisible.setValue(Boolean.TRUE);
                            vm.examEntryVisible.setValue(Boolean.TRUE);
                            vm.imageId.setValue(null);
                        } else {
                            String ticketCodeUrl = null;
                            String userName = null;
                            String gender = null;
                            String idCard = null;
                            String hospitalName = null;
                            // -1 marks the role and the exam id as unknown whenever the getters
                            // below do not run to completion.
                            int role = -1;
                            String roleName = null;
                            String schoolName = null;
                            String trainingBase = null;
                            Date trainStartDate = null;
                            Date trainEndDate = null;
                            int examId = -1;
                            boolean needPay = false;
                            boolean cancelable = false;
                            boolean editable = false;
                            String imageId = null;
                            // a failing getter leaves the remaining values at their defaults
                            try {
                                ticketCodeUrl = data.getTicketCodeUrl();
                                userName = data.getUserName();
                                // Any non-null gender other than "female" maps to 男, and a null
                                // gender leaves the field null. For example, "male" becomes 男 and
                                // "female" becomes 女.
                                if (data.getGender() != null) {
                                    if (data.getGender().equals("female")) {
                                        gender = "女";
                                    } else {
                                        gender = "男";
                                    }
                                }
                                idCard = data.getIdCard();
                                hospitalName = data.getHospitalName();
                                role = data.getRole();
                                roleName = data.getRoleName();
                                schoolName = data.getSchoolName();
                                trainingBase = data.getTrainingBase();
                                trainStartDate = data.getTrainStartDate();
                                trainEndDate = data.getTrainEndDate();
                                examId = data.getExamId();
                                needPay = data.getNeedPay();
                                cancelable = data.getCancelable();
                                editable = data.getEditable();
                                if (data.getImage() != null) {
                                    imageId = data.getImage().getId();
                                }
                            } catch (Exception e) {}
                            // The record id is a string. "123" parses to 123, while a null or
                            // non-numeric id throws NumberFormatException, which is caught, and
                            // applyId stays -1.
                            int applyId = -1;
                            try {
                                applyId = Integer.valueOf(data.getId());
                            } catch (Exception e) {}
                            vm.ticketCodeUrl.setValue(ticketCodeUrl);
                            vm.userName.setValue(userName);
                            vm.gender.setValue(gender);
                            vm.idCard.setValue(idCard);
                            // The mobile shown on the form is taken from the user's contact info,
                            // not from the record.
                            vm.mobile.setValue(vm.user.getContactInfo().getMobile());
                            vm.hospitalName.setValue(hospitalName);
                            // role is posted rather than set, so its observers see the new value
                            // only after this handler returns, unlike the fields around it.
                            vm.role.postValue(role);
                            vm.roleName.setValue(roleName);
                            vm.schoolName.setValue(schoolName);
                            vm.trainingBase.setValue(trainingBase);
                            vm.trainStartDate.setValue(trainStartDate);
                            vm.trainEndDate.setValue(trainEndDate);
                            vm.imageId.setValue(imageId);
                            vm.submitVisible.setValue(Boolean.TRUE);
                            // These repository flags are written before canSubmitAndPay, canCancel
                            // and canSubmit are consulted below, so the mode choice reflects this
                            // record.
                            vm.repository.examId.setValue(examId);
                            vm.repository.applyId.setValue(applyId);
                            vm.repository.needPay.setValue(needPay);
                            vm.repository.cancelable.setValue(cancelable);
                            vm.repository.editable.setValue(editable);
                        }

                        // Takes the "default" entry of the image's spec map. Any exception, such
                        // as no image or no map, leaves specimage null, and the current preview is
                        // kept.
                        String specimage = null;
                        try {
                            specimage = (String) data.getImage().getSpecImageMap().get("default");
                        }catch (Exception e){}
                        if(!TextUtils.isEmpty(specimage)){
                            ImageLoader.getInstance().displayImage(specimage,((ExamapplyFragmentExamApplyDetailBinding) binding).headImage,null);
                        }


                        // A record that already has a ticket shows the toolbar link and locks the
                        // form and the head image. The mode branches below run afterwards, so the
                        // editable value they set is the one that remains.
                        if (!StringUtils.isEmpty(data.getTicketCodeUrl())&&!StringUtils.isEmpty(data.getTicketCode()) ){
                            getToolbarVM().rightText.set("我的准考证");

                              vm.repository.ticketCodeUrl.setValue(data.getTicketCodeUrl());
                              vm.repository.ticketCode.setValue(data.getTicketCode());
                              vm.editable.setValue(false);
                              vm.headImageEditable.setValue(false);

                        }
                        // hasHeadImage is only ever raised here, never lowered, so an earlier true
                        // value survives a record without an image id.
                        if (!StringUtils.isEmpty(data.getImageId() )){
                            vm.hasHeadImage.setValue(true);
                        }
                        // The exam entry shows only for a stored application that is not in
                        // submit-and-pay mode. For example, exam id 5, id "12" and canSubmitAndPay
                        // false make it visible, and exam id 0 hides it.
                        if(data.getExamId()>0 && !StringUtils.isEmpty(data.getId()) && !vm.canSubmitAndPay()){
                            vm.examEntryVisible.setValue(true);
                        }else {
                            vm.examEntryVisible.setValue(false);
                        }
                        // Same precedence as onClickSubmit, so the label matches the action a tap
                        // will take. In the final case the submit button is hidden and the head
                        // image locked, but editable keeps its earlier value.
                        if (vm.canSubmitAndPay()){
                            vm.submitText.setValue("提交并支付");
                            vm.editable.setValue(true);
                            vm.headImageEditable.setValue(true);
                        }else if (vm.canCancel()){
                            vm.submitText.setValue("取消报名");
                            vm.editable.setValue(false);
                            vm.headImageEditable.setValue(false);
                        }else if (vm.canSubmit()){
                            vm.submitText.setValue("确认提交");
                            vm.editable.setValue(true);
                            vm.headImageEditable.setValue(true);
                        }else {
                            vm.submitVisible.setValue(false);
                            vm.headImageEditable.setValue(false);
                        }

                    }
                }
            }
        });

        ExamApplyRepository repository = ((ExamApplyDetailVM) viewModel).repository;
        BaseQO qo = new BaseQO<>();
        // The role list is requested with an empty base query, and its outcome goes to
        // roleListResult.
        repository.request(repository.roleListResult, repository.api.getRoleList(qo));
        repository.roleListResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                Resource resource = (Resource) value;
                if(resource!=null){
                    if(resource.isFailed()){
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);
                    }
                    if(resource.isSucceed() && resource.getData()!=null){
                        ((MutableLiveData) ((ExamApplyDetailVM) viewModel).roleList).setValue(resource.getData());
                    }
                }
            }
        });

        ((ExamApplyDetailVM) viewModel).submitResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                Resource resource = (Resource) value;
                if(resource!=null){
                    if (resource.isLoading()){
                        showLoading("正在加载,请稍后");
                    }
                    if(resource.isFailed()){
                        hideLoading();
                    }
                    if(resource.isSucceed() && resource.getData()!=null){
                        hideLoading();
                        ExamInformationSubmissionVO data= (ExamInformationSubmissionVO) resource.getData();
                         ExamApplyDetailVM vm   = (ExamApplyDetailVM)viewModel;
                         String defaultProductId = "-1";
                         if (data == null) {
                             vm.repository.free.setValue(Boolean.FALSE);
                             vm.repository.recordId.setValue("-1");
                         }
                         // These defaults are what gets stored if a getter throws, so free is
                         // false and recordId is null in that case.
                         boolean free = false;
                         String recordId = null;
                         try {
                             free = data.getFree();
                             recordId = data.getRecordId();
                         } catch (Exception e) {}
                         vm.repository.free.setValue(free);
                         vm.repository.recordId.setValue(recordId);
                         if(vm.canSubmitAndPay()){
                             ExamApplyRepository repository = vm.repository;
                             ExamPaymentConf conf = new ExamPaymentConf();
                             // The record id is used as the product id, and "-1" replaces an empty
                             // or null id. For example, recordId "88" sends "88", and recordId
                             // null sends "-1".
                             conf.setProductId(!StringUtils.isEmpty(repository.recordId.getValue())
                                     ? repository.recordId.getValue() : defaultProductId);
                             // The order result arrives in payOrderResult, whose observer
                             // validates it and starts payment.
                             repository.request(vm.payOrderResult, repository.api.createPayOrder(conf));
                         }else {
                             vm.loadDetail();
                         }

                    }
                }
            }
        });

        ((ExamApplyDetailVM) viewModel).cancelResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                Resource resource = (Resource) value;
                if(resource!=null){
                    if (resource.isLoading()){
                        showLoading("正在加载,请稍后");
                    }
                    if(resource.isFailed()){
                        hideLoading();
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);

                    }
                    if(resource.isSucceed() ){

                        hideLoading();
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);
                        ((ExamApplyDetailVM) viewModel).loadDetail();
                    }
                }
            }
        });

        ((ExamApplyDetailVM) viewModel).payOrderResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                Resource resource = (Resource) value;
                if(resource!=null){
                    if (resource.isLoading()){
                        showLoading("正在加载,请稍后");
                    }
                    if(resource.isFailed()){
                        hideLoading();
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);
                    }
                    if(resource.isSucceed() ){

                        hideLoading();
                        ToastUtils.showToast(context, resource.getMessage(), Toast.LENGTH_LONG);
                        SingleBusinessOrderDTO  singleBusinessOrderDTO = (SingleBusinessOrderDTO) resource.getData();

                        boolean flag = true;
                        if (singleBusinessOrderDTO != null) {
                            if (singleBusinessOrderDTO.getAmount() <= 0) {
                                ToastUtils.showToast(context, "支付金额出错", Toast.LENGTH_LONG);
                                flag = false;
                            } else if (StringUtils.isEmpty(singleBusinessOrderDTO.getBusinessOrderId())) {
                                ToastUtils.showToast(context, "业务订单不存在", Toast.LENGTH_LONG);
                                flag = false;
                            } else if (StringUtils.isEmpty(singleBusinessOrderDTO.getBusinessOrderType())) {
                                ToastUtils.showToast(context, "业务订单类型不存在", Toast.LENGTH_LONG);
                                flag = false;
                            } else if (StringUtils.isEmpty(singleBusinessOrderDTO.getRemark())) {
                                ToastUtils.showToast(context, "当前业务说明不存在", Toast.LENGTH_LONG);
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                        if (flag) {
                            // 4371 is the request code that onActivityResult matches to reload the
                            // detail once payment returns.
                            PaymentLauncher.startPay(ExamApplyDetailFrament.this, singleBusinessOrderDTO, 4371);
                        }

                    }
                }
            }
        });
        ((ExamApplyDetailVM) viewModel).ticketCodeUrl.observe(this, new Observer() {
            @Override
            public void onChanged( Object  url) {
                if (url != null){
                    getToolbarVM().rightText.set("我的准考证");
                }else {
                    getToolbarVM().rightText.set("");
                }
            }
        });
    }





    /**
     * The picker opens at the stored date, or at the current moment when none is set. Picking a
     * start after the end moves the end to it: with the end on day 5 and a new start on day 10,
     * the end becomes day 10. Picking an end before the start moves the start back the same way.
     */
    public final void showDatePicker(final boolean isStartDate){
        Date currentDate = isStartDate? ((ExamApplyDetailVM)viewModel).trainStartDate.getValue():((ExamApplyDetailVM)viewModel).trainEndDate.getValue();
        if (currentDate == null){
            currentDate = new Date();
        }
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        Calendar maxDate = Calendar.getInstance();
        // Only the year of a calendar set to now is changed, so the upper bound keeps today's
        // month, day and time.
        maxDate.set(Calendar.YEAR, 2100);
        DatePickerView.DatePickerBuilder builder = new DatePickerView.DatePickerBuilder(getContext(), new DatePickerView.OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                if (isStartDate){
                    ((ExamApplyDetailVM)viewModel).trainStartDate.setValue(date);
                    Date endDate = ((ExamApplyDetailVM)viewModel).trainEndDate.getValue();
                    if (endDate != null){
                        if (endDate.getTime() < date.getTime()){
                            ((ExamApplyDetailVM)viewModel).trainEndDate.setValue(date);
                        }
                    }
                }else {
                    ((ExamApplyDetailVM)viewModel).trainEndDate.setValue(date);

                    Date startDate = ((ExamApplyDetailVM)viewModel).trainStartDate.getValue();
                    if (startDate != null){
                        if (startDate.getTime() > date.getTime()){
                            ((ExamApplyDetailVM)viewModel).trainStartDate.setValue(date);
                        }
                    }
                }
            }
        });

        // The builder's fields must be set before build(), because the picker is created from
        // them.
        builder.date = currentCalendar;
        builder.endDate = maxDate;

        builder.build().show();

    }


    /**
     * Position 0 stores 男 and position 1 stores 女, and any other position leaves gender unchanged.
     * These are the same strings the detail mapping produces and onClickSubmit checks for
     * emptiness.
     */
    public final void showGenderDialog(){
        GenderPickerDialog dialog = new GenderPickerDialog(getActivity(), new GenderPickerDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                switch (position) {
                    case 0:
                        ((ExamApplyDetailVM)viewModel).gender.setValue("男");
                        break;
                    case 1:
                        ((ExamApplyDetailVM)viewModel).gender.setValue("女");
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }


    /**
     * The typed text is written into the LiveData that the caller passes in, so two-way bound form
     * fields update without any extra code here. The title is reused as the hint, and the confirm
     * button reads 确定.
     */
    public final void   showInputDialog(String title , int inputType,String value, MutableLiveData<String> content) {

        ConfirmDialog.PickerDialogImpl builder = new ConfirmDialog.PickerDialogImpl(getActivity());
        builder.title = title;
        builder.confirmText = "确定";
        builder.content = value;
        builder.hint = title;
        builder.inputType = inputType;
        builder.listener = new PickerDialog.OnInputListener() {
            @Override
            public void onInput(String input) {
                content.setValue(input);
            }
        };

        ConfirmDialog dialog = new ConfirmDialog(builder);
        dialog.show();
    }


    /**
     * Read from the "examType" argument in initData. The value "guipei" turns on the training base
     * and training date requirements.
     */
    public String examType = null;

    public static final int defaultValue = 0;



      @Override
      public int getLayoutId() {
              return R.layout.examapply_fragment_exam_apply_detail;
          }
      @Override
      public ViewModel createViewModel() {
              // The ViewModel is scoped to this fragment and built through the base class's
              // factory.
              return ViewModelProviders.of(this, getViewModelFactory()).get(ExamApplyDetailVM.class);
          }

         /**
          * All view setup happens in bindViews. The passed binding and ViewModel are not used
          * directly.
          */
         @Override
         public void initView(ViewDataBinding viewDataBinding, ViewModel viewModel) {
                 bindViews();
             }


      /**
       * The returned listener routes the ViewModel's ticket link through Router, and only when
       * that link is non-null.
       */
      @Override
         public ActionListener getActionListener() {
              return new ActionListener() {
                      @Override
                     public void onRightAction() {
                               if(((ExamApplyDetailVM) viewModel).ticketCodeUrl.getValue()!=null ){
                                       Router.build(((ExamApplyDetailVM) viewModel).ticketCodeUrl.getValue()).navigate(getContext());
                                   }
                          }
                 };
          }



      /**
       * The layout binding gets the ViewModel for its fields and this fragment for its click
       * callbacks. The toolbar binding also gets this fragment, so its right action calls
       * onRightAction.
       */
      public void bindViews() {
        ((ExamapplyFragmentExamApplyDetailBinding) binding).setViewModel((ExamApplyDetailVM) viewModel);
        ((ExamapplyFragmentExamApplyDetailBinding) binding).setListener(this);
        toolbarBinding.setListener(this);
    }



    /**
     * Request code that onActivityResult checks to pick out a photo result.
     */
    public static final int RESULT_PHOTO_CHOOSE = 0x2221;



    /**
     * A photo result resolves the returned URI to a file path. An empty path or a missing file
     * returns silently. Otherwise the bitmap is decoded into the preview, hasHeadImage is set and
     * an upload is queued.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_PHOTO_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {///选择相册照片
                Uri uri = data.getData();

                final String imagePath = FileUtils.getPath(getContext(), uri);//获取图片路径
                if (imagePath == null || "".equals(imagePath)) {
                    return;
                }

                File imageFile = new File(imagePath);
                if (!imageFile.exists()) {
                    return;
                }

                DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
                int placeholder = R.drawable.exam_apply_tianjia;
                options.showImageOnLoading(placeholder);
                options.showImageForEmptyUri(placeholder);
                options.showImageOnFail(placeholder);
                options.cacheInMemory(false);
                options.cacheOnDisk(false);
                options.build();
                 if(imageFile.exists()){
                     // The preview shows the decoded file before the upload finishes, and loading
                     // stays visible until the upload listener reacts.
                     Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsoluteFile().toString());
                     ((ExamapplyFragmentExamApplyDetailBinding) binding).headImage.setImageBitmap(bm);

                     ((ExamApplyDetailVM)viewModel).hasHeadImage.setValue(true);

                     //执行上传头像任务
                     showLoading("正在加载,请稍后");

                     // The upload is limited to ImageConfig's maximum width and height.
                     // HeadImageUploadListener gets this fragment so it can update the screen when
                     // the upload responds.
                     UploadImageTask task = new UploadImageTask.Builder()
                             .setFile(imageFile)
                             .setMaxWidth(ImageConfig.maxWidth)
                             .setMaxHeight(ImageConfig.maxHeight)
                             .setNetResponseListener(new HeadImageUploadListener(this))
                             .build();
                     UploadImageManager.getInstance().addUploadImageTask(task);
                 }

            }
        }else if(requestCode == 4371 ){
            ((ExamApplyDetailVM) viewModel).loadDetail();
         }
    }



      /**
       * Leaving the screen cancels every pending repository request. The observers stay registered
       * and are tied to this fragment's lifecycle.
       */
      @Override
         public void onPause() {
                super.onPause();
                 ((ExamApplyDetailVM) viewModel).repository.cancelAll();


         }

}
