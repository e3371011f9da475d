/*
 * Runs the screen where a logged-in medical worker fills in and submits a certification
 * application, optionally prefilled from a JSON record passed in the starting intent. Field views
 * built by the create*View factories carry their field key as a tag, and onClick routes every tap
 * by that tag to a text dialog, a picker, the hospital search screen or the photo popup. Lookup
 * lists (offices, major types, professions, parties, titles per profession) are fetched on first
 * use, kept in fields, and the picker method calls itself again to show them. A photo flows from
 * onClick through the camera, album or crop result in onActivityResult to compressPhoto,
 * displayPhoto and uploadImage, and photoType must keep the value set at the tap until that chain
 * ends. onSubmit checks the required fields in a fixed order and hands the record off only when
 * all of them pass.
 */
package com.calvera.doctor.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.baselibrary.model.base.qo.DoctorMajorTypeQO;
import com.calvera.baselibrary.model.base.qo.MedicalWorkerProfessionQO;
import com.calvera.baselibrary.model.base.qo.TitleQO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.baselibrary.model.common.CommonMapQO;
import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.model.hospital.qo.AdministrativeOfficeQO;
import com.calvera.baselibrary.model.organization.entity.Organization;
import com.calvera.baselibrary.model.organization.qo.OrganizationQO;
import com.calvera.baselibrary.model.user.entity.MedicalWorkerAuthApplyRecord;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baselibrary.view.ScaleImageView;
import com.calvera.baseresource.base.BaseUserLoginActivity;
import com.calvera.baseresource.common.activity.TextListSelectorActivity;
import com.calvera.doctor.R;
import com.calvera.doctor.model.AuthFieldDTO;
import com.calvera.doctor.model.CertificationBusinessTypeQo;
import com.calvera.doctor.ui.view.ApplySkillIntroView;
import com.calvera.doctor.ui.view.ItemApplyView;
import com.calvera.doctor.ui.view.ProfilePhotoView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import lib.app.base.api.AppContext;
import lib.app.base.api.CommonMapQuery;
import lib.app.base.config.ImageConfig;
import lib.app.base.config.UserHelper;
import lib.app.base.engine.image.ImageLoader;
import lib.app.base.engine.response.ApiResponse;
import lib.app.base.util.DialogUtils;
import lib.app.base.util.FileUtils;
import lib.app.base.util.ToastUtils;
import lib.app.base.util.json.JsonParser;
import lib.app.base.util.upload.ImageUploadFile;
import lib.app.base.widget.ListPopup;
import lib.app.base.widget.SelectPopup;
import lib.app.doctor.ApiConfig;
import lib.app.doctor.service.DoctorApiService;
import lib.app.doctor.ui.AuthFieldsObserver;
import lib.app.doctor.ui.ContinueEditClickListener;
import lib.app.doctor.ui.CreditCardInputListener;
import lib.app.doctor.ui.EducationPickListener;
import lib.app.doctor.ui.EducationPickerPopup;
import lib.app.doctor.ui.GenderPickListener;
import lib.app.doctor.ui.IdCardInputListener;
import lib.app.doctor.ui.ImageUploadErrorListener;
import lib.app.doctor.ui.ImageUploadProgressListener;
import lib.app.doctor.ui.ImageUploadSuccessListener;
import lib.app.doctor.ui.MajorTypePickerPopup;
import lib.app.doctor.ui.NameInputListener;
import lib.app.doctor.ui.OfficePickerPopup;
import lib.app.doctor.ui.ProfessionPickerPopup;
import lib.app.doctor.ui.SubmitConsumer;
import lib.app.doctor.ui.SubmitFilter;
import lib.app.doctor.ui.UnitDutyInputListener;
import lib.app.doctor.ui.ViewRecordClickListener;
import lib.app.doctor.ui.popup.PickerPopup;
import lib.app.doctor.ui.popup.SinglePickerPopup;
import lib.app.resource.view.dialog.GenderPickerDialog;
import lib.app.resource.view.dialog.input.ConfirmDialog;
import lib.ui.kit.layout.util.DensityUtils;

import route.RouteBuilder;
import route.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that every created field view, the record row and the three
 * popup texts send taps to the single onClick below. onSubmit overrides a hook declared by
 * BaseUserLoginActivity.
 */
public class ApplyEditNewActivity extends BaseUserLoginActivity
        implements View.OnClickListener {

    public static final int ZERO_CODE = 0;

    /**
     * 头像类型
     */
    private static final int HEAD_PHOTO_TYPE = 1;

    /**
     * 证书1类型
     */
    private static final int CERT_1_PHOTO_TYPE = 2;

    /**
     * 证书2类型
     */
    private static final int CERT_2_PHOTO_TYPE = 3;

    /**
     * 当前操作的照片类型
     */
    public int photoType = HEAD_PHOTO_TYPE;

    /**
     * 照片的名称
     */
    public String photoFileName = "applyHead.jpg";

    /**
     * 待提交的用户记录
     */
    public MedicalWorkerAuthApplyRecord            applyRecord;
    /**
     * Filled in onCreate by parsing the RECORD_DATA_NEW_KEY extra as a list. applyRecord is parsed
     * from the same string as a single object, and both stay null when the extra is missing or
     * empty.
     */
    public List<AuthFieldDTO> authFields;

    /**
     * UI控件
     */
    public ItemApplyView                           nameView;
    /**
     * The shown code only reads these rows and checks each one for null first. A field that was
     * never created is skipped in both fillRecord and onSubmit.
     */
    public ItemApplyView                           partyView;
    public ItemApplyView                           hospitalView;
    public ItemApplyView                           officeView;
    public ItemApplyView                           professionView;
    public ItemApplyView                           genderView;
    public ItemApplyView                           titleView;
    public ItemApplyView                           idCardView;
    public ItemApplyView                           unitDutyView;
    public ItemApplyView                           educationView;
    public ItemApplyView                           creditCardView;
    public ItemApplyView                           majorTypeView;
    /**
     * Multi-line text areas. onSubmit reads their bottom text, trims it and caps it at 500
     * characters.
     */
    public ApplySkillIntroView                     skillIntroView;
    public ApplySkillIntroView                     personIntroView;
    public ApplySkillIntroView                     expertsIntroView;
    public ApplySkillIntroView                     reasonView;
    /**
     * Found in the layout in onCreate and tagged "approvedMemo", so a tap on it opens the
     * application record list.
     */
    public ItemApplyView                           recordView;


    /**
     * Preview targets for the three photos. fillRecord and displayPhoto load images into them, and
     * a rejected, cancelled or missing photo resets them to the default upload drawable.
     */
    public ScaleImageView                          headImageView;
    public ScaleImageView                          cert1ImageView;
    public ScaleImageView                          cert2ImageView;
    /**
     * onSubmit reads the essential flag from these views to decide whether the matching photo must
     * be uploaded.
     */
    public ProfilePhotoView headPhotoView;
    public ProfilePhotoView cert1PhotoView;
    public ProfilePhotoView cert2PhotoView;
    public LayoutInflater                          inflater;
    /**
     * Loaded on demand by pickParty. A null or empty list makes the next tap query again.
     */
    public List<CommonMap>                         partyList;
    /**
     * Built once on the first pickParty call and reused after that.
     */
    public SelectPopup<CommonMap> partyPicker;
    /**
     * 当前登录用户
     */
    public User                                    currentUser;
    /**
     * 远程的图片
     */
    public Image                                   headImage;
    /**
     * Like headImage, copied from the record in fillRecord. onSubmit requires it to be non-null
     * when its photo view is essential and shown.
     */
    public Image                                   cerImage1;
    public Image                                   cerImage2;

    /**
     * Each picker is created on its first use and reused for later taps.
     */
    public PickerPopup<AdministrativeOffice, AdministrativeOffice> officePicker;
    public SinglePickerPopup<DoctorMajorType> majorTypePicker;
    public SinglePickerPopup<MedicalWorkerProfession> professionPicker;

    /**
     * Set from three places: loadHospital's query result, the hospital search screen's result
     * (request 4097), and fillRecord, which builds one from the record's id and name.
     */
    public Organization                            hospital;
    /**
     * A null list means not loaded yet. The loaders also reset it to null when a query returns
     * nothing usable, so the next tap fetches again.
     */
    public List<AdministrativeOffice>              officeList;
    public List<DoctorMajorType>                   majorTypeList;
    public List<MedicalWorkerProfession>           professionList;
    /**
     * Current choices, set either by fillRecord from the record's ids or by the pickers. onSubmit
     * checks these objects rather than the row text.
     */
    public Title                                   selectedTitle;
    public AdministrativeOffice                    selectedOffice;
    public DoctorMajorType                         selectedMajorType;
    public MedicalWorkerProfession                 selectedProfession;
    /**
     * Chosen political affiliation, holding an id and its display text in valueOne.
     */
    public CommonMap                               partyMap;

    /**
     * Built once inside the runnable posted in onCreate and reused after that.
     */
    public AlertDialog                             tipDialog;
    public PopupWindow                             photoPopup;
    public TextView                                popupCameraText;
    public TextView                                popupAlbumText;
    public TextView                                popupCancelText;
    /**
     * Temp file the camera writes to. Request 4098 checks whether it exists to tell a new capture
     * from no capture.
     */
    public File                                    cameraFile;
    /**
     * Crop output file. Request 4100 reads it once cropping returns.
     */
    public File                                    cropOutputFile;


    /**
     * Maps a profession id to its title list. pickTitle fills it, and onActivityResult maps the
     * position picked in the text selector back to a Title through the same list, whose order
     * matches the names sent out.
     */
    public Map<String, List<Title>> titleCache = new HashMap<>();

    /**
     * 认证字段的容器
     */
    public LinearLayout certificationContainer;

    /**
     * 是否正在提交
     */
    public boolean                                 submitting  = false;

    /**
     * 创建简介字段视图，必填字段的标题后加红色*
     */
    public final ApplySkillIntroView createSkillIntroView(AuthFieldDTO fieldDTO, int minLines) {
        // Builds a full-width, content-height text area for one intro field.
        ApplySkillIntroView applySkillIntroView = new ApplySkillIntroView(this);
        applySkillIntroView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        applySkillIntroView.setBottomHint(minLines);
        applySkillIntroView.setSkillintroTitle(fieldDTO.getFieldNameValue());
        // The field key is used as the tag so that onClick and other code can identify this view.
        applySkillIntroView.setTag(fieldDTO.getFieldNameKey());
        boolean essential = fieldDTO.getEssential();
        String fieldNameValue = fieldDTO.getFieldNameValue();
        // The flag is stored on the view. onSubmit checks getIsShow, not this flag, for intro
        // fields.
        applySkillIntroView.essential = essential;
        if (essential) {
            // For a field value such as "Intro", the title becomes "Intro *" with the asterisk
            // passed to be highlighted in red.
            applySkillIntroView.titleText.setText(
                    DialogUtils.highlight("*", Color.RED, new SpannableString(fieldNameValue + " *")));
        } else {
            applySkillIntroView.titleText.setText(fieldNameValue);
        }
        return applySkillIntroView;
    }

    /**
     * 创建认证字段的条目视图
     */
    public final ItemApplyView createItemView(AuthFieldDTO fieldDTO, int hint) {
        ItemApplyView view = new ItemApplyView(this);
        // The row height is 50 density-independent units, truncated to int. At density 3.0 that is
        // 150 px.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (ImageConfig.density * 50.0F)));
        view.bindField(fieldDTO.getEssential(), fieldDTO.getFieldNameValue());
        // A field whose display flag is false is still created and tagged, only hidden. Hiding
        // does not change the essential flag that onSubmit reads.
        view.setVisibility(fieldDTO.getDisplay() ? View.VISIBLE : View.GONE);
        view.setTag(fieldDTO.getFieldNameKey());
        view.setContentHint(hint);
        // Taps go to this activity's onClick, which dispatches on the tag set above.
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 创建认证字段的照片视图
     */
    public final ProfilePhotoView createPhotoView(AuthFieldDTO fieldDTO) {
        ProfilePhotoView photoView = new ProfilePhotoView(this);
        // The base width is a third of the screen minus 30dp. On a 1080 px screen at density 3
        // that gives 360 − 90 = 270 px.
        LinearLayout.LayoutParams photoParams =
                new LinearLayout.LayoutParams(ImageConfig.screenWidth / 3 - DensityUtils.dp2px(30.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets sibling photo views share any leftover width in their horizontal row.
        photoParams.weight = 1.0F;
        // 15dp on each side, which is 45 px at density 3.
        int defaultMargin = (int) (ImageConfig.density * 15.0F);
        photoParams.setMargins(defaultMargin, 0, defaultMargin, 0);
        photoView.setLayoutParams(photoParams);
        photoView.bindField(fieldDTO.getFieldNameValue(), fieldDTO.getEssential());
        photoView.setTag(fieldDTO.getFieldNameKey());
        photoView.setOnClickListener(this);
        return photoView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_edit);
        // Read before the id check below. An empty id sends the user to login instead of loading
        // the form.
        currentUser = UserHelper.getLoginUser(this);
        // Serves as the anchor for the photo popup and as the view whose post delays the tip
        // dialog.
        certificationContainer = (LinearLayout) findViewById(R.id.ll_certification_container);

        recordView = findViewById(R.id.item_apply_edit_record);
        // The tag must match the "approvedMemo" branch in onClick.
        recordView.setTag("approvedMemo");
        recordView.setOnClickListener(this);
        setTitle("申请认证");
        showTitleBack();
        setTitleRight("提交");
        Intent intent = getIntent();
        inflater = LayoutInflater.from(this);
        // Record JSON handed over by the caller. An absent or empty value leaves authFields and
        // applyRecord null.
        String recordData = intent.getStringExtra("RECORD_DATA_NEW_KEY");
        if (!TextUtils.isEmpty(recordData)) {
            authFields = JsonParser.fromJsonList(recordData, AuthFieldDTO.class);
            applyRecord = JsonParser.fromJson(recordData, MedicalWorkerAuthApplyRecord.class);
        }

        // Returning here skips the field query, the temp file cleanup and the tip dialog.
        if (TextUtils.isEmpty(currentUser.getId())) {
            toLogin();
            return;
        }
        // 根据业务配置类型获取申请字段
        CertificationBusinessTypeQo businessTypeQo = new CertificationBusinessTypeQo();
        // Asks the server for the application fields configured for the "medicalWorker" business
        // type.
        businessTypeQo.setBusinessType("medicalWorker");
        // The response is delivered on the main thread to an AuthFieldsObserver that holds this
        // activity.
        AppContext.getInstance().getApiClient().create(DoctorApiService.class)
                .queryAuthFields(businessTypeQo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthFieldsObserver(this));

        // Removes the four fixed-name temp files the photo flow writes (crop, head and both
        // certificates), so files from an earlier visit are not mistaken for new captures.
        deleteTempFile("applyCrop.jpg");
        deleteTempFile("applyHead.jpg");
        deleteTempFile("applyCert1.jpg");
        deleteTempFile("applyCert2.jpg");
        // The temp file names are fixed, so a cached entry for the same file URI could otherwise
        // show an older picture.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();

        // Posting to the container delays the dialog until the view has been attached and the
        // layout pass has run.
        certificationContainer.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is built only once. Each run of this runnable shows it again.
                if(tipDialog == null) {
                    tipDialog = new AlertDialog.Builder(ApplyEditNewActivity.this)
                            .setTitle("温馨提示:")
                            .setMessage("请先查看审核记录，再考虑要不要重新申请")
                            .setPositiveButton("查看记录", new ViewRecordClickListener(ApplyEditNewActivity.this))
                            .setNegativeButton("继续填写", new ContinueEditClickListener(ApplyEditNewActivity.this))
                            .create();
                }
                tipDialog.show();
            }
        });
    }

    /**
     * 删除临时文件
     *
     * @param fileName 名称
     */
    public final void deleteTempFile(String fileName) {
        // 删除原有拍摄过的照片
        if (isExternalStorageMounted()) {
            try {
                // The file is resolved in the temp cache directory. The whole step is skipped when
                // external storage is not mounted, and any failure is printed and ignored.
                File oldFile = new File(getTempCacheDir(), fileName);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 填充用户的记录
     *
     * @param record 渲染记录
     */
    public final void fillRecord(MedicalWorkerAuthApplyRecord record) {
        // A null record changes nothing. This also covers loadHospital finishing when no record
        // was passed in.
        if (record == null) {
            return;
        }

        // office 科室
        if (officeView != null) {
            // An empty office id clears both the selection and the row. Otherwise an object
            // carrying only the record's id and name is enough for onSubmit's id check.
            if (TextUtils.isEmpty(record.getAdministrativeOfficeId())) {
                selectedOffice = null;
                officeView.setText("");
            } else {
                selectedOffice = new AdministrativeOffice();
                selectedOffice.setId(record.getAdministrativeOfficeId());
                selectedOffice.setName(record.getOfficeName());
                officeView.setText(record.getOfficeName());
            }
        }
        // profession 职业
        if (professionView != null) {
            // Same pattern as the office. pickTitle needs this selection's id before it can list
            // titles.
            if (TextUtils.isEmpty(record.getMedicalWorkerProfessionId())) {
                selectedProfession = null;
                professionView.setText("");
            } else {
                selectedProfession = new MedicalWorkerProfession();
                selectedProfession.setId(record.getMedicalWorkerProfessionId());
                selectedProfession.setName(record.getMedicalWorkerProfessionName());
                professionView.setText(record.getMedicalWorkerProfessionName());
            }
        }


        // title 职称
        if (titleView != null) {
            // The title is restored with only its id and name, and it is not added to titleCache.
            if (TextUtils.isEmpty(record.getTitleId())) {
                selectedTitle = null;
                titleView.setText("");
            } else {
                selectedTitle = new Title();
                selectedTitle.setName(record.getTitle());
                selectedTitle.setId(record.getTitleId());
                titleView.setText(record.getTitle());
            }
        }
        // major type 专业类别
        if (majorTypeView != null) {
            // Same id-or-clear pattern, for the major type.
            if (TextUtils.isEmpty(record.getDoctorMajorTypeId())) {
                selectedMajorType = null;
                majorTypeView.setText("");
            } else {
                selectedMajorType = new DoctorMajorType();
                selectedMajorType.setId(record.getDoctorMajorTypeId());
                selectedMajorType.setName(record.getDoctorMajorTypeName());
                majorTypeView.setText(record.getDoctorMajorTypeName());
            }
        }
        // education 学历
        if (educationView != null) {
            // Education keeps no selection object. onSubmit checks only the row text.
            if (TextUtils.isEmpty(record.getEducation())) {
                educationView.setText("");
            } else {
                educationView.setText(record.getEducation());
            }
        }
        // unitDuty 职务
        if (unitDutyView != null) {
            if (TextUtils.isEmpty(record.getUnitDuty())) {
                unitDutyView.setText("");
            } else {
                unitDutyView.setText(record.getUnitDuty());
            }
        }
        // party 政治面貌
        if (partyView != null) {
            // The party keeps the id and the display text in valueOne, which is the same shape the
            // party picker returns.
            if (TextUtils.isEmpty(record.getPartyId())) {
                partyMap = null;
                partyView.setText("");
            } else {
                partyMap = new CommonMap();
                partyMap.setId(record.getPartyId());
                partyMap.setValueOne(record.getParty());
                partyView.setText(record.getParty());
            }
        }

        // hospital 单位
        if (hospitalView != null) {
            // Three cases. With no hospital id, the hospital is cleared. If loadHospital already
            // fetched a hospital with the same id, for example "h1" against a record id of "h1",
            // that fuller object is kept and only its name is shown. Any other id replaces the
            // hospital with a new object built from the record.
            if (TextUtils.isEmpty(record.getHospitalId())) {
                hospital = null;
                hospitalView.setText("");
            } else if (hospital != null && TextUtils.equals(hospital.getId(), record.getHospitalId())) {
                // the hospital loaded by loadHospital stays
                hospitalView.setText(hospital.getName());
            } else {
                hospital = new Organization();
                hospital.setId(record.getHospitalId());
                hospital.setName(record.getHospitalName());
                hospitalView.setText(record.getHospitalName());
            }
        }

        if (nameView != null) {
            nameView.setText(record.getName());
        }

        // Any exception raised while filling the gender row is caught and ignored, and the rest of
        // the form still fills.
        try {
            if (genderView != null) {
                String gender;
                // Only "male" and "female" are mapped. Any other value, including null, shows a
                // blank. The content tag keeps the value, as the gender picker sets it.
                if (TextUtils.equals(record.getGender(), "male")) {
                    gender = "男";
                } else if (TextUtils.equals(record.getGender(), "female")) {
                    gender = "女";
                } else {
                    gender = "";
                }
                genderView.setText(gender);
                genderView.setContentTag(gender.isEmpty() ? null : record.getGender());
            }
        } catch (Exception ignored) {
        }

        // The credit card number comes from the record's nested user and is skipped when that user
        // is null.
        if (creditCardView != null && record.getUser() != null) {
            creditCardView.setText(record.getUser().getCreditCardNo());
        }


        // Copied even when null, so onSubmit sees exactly which images the record already has.
        headImage = record.getHeadImage();
        cerImage1 = record.getCerImage1();
        cerImage2 = record.getCerImage2();

        if (idCardView != null) {
            idCardView.setText(record.getIdCard());
        }
        // 人员的简介信息
        if (expertsIntroView != null) {
            expertsIntroView.setBottomText(record.getExpertsScheduleIntro());
        }

        if (skillIntroView != null) {
            skillIntroView.setBottomText(record.getSkillIntro());
        }
        if (personIntroView != null) {
            personIntroView.setBottomText(record.getPersonIntro());
        }

        // 处理图片显示
        ImageLoader loader = ImageLoader.getInstance();

        // An image is displayed only when it has a spec image map. Null options select the
        // loader's default settings, and display errors are ignored.
        if (record.getHeadImage() != null && record.getHeadImage().getSpecImageMap() != null) {
            try {
                loader.displayImage(record.getHeadImage().getDefaultImage(), headImageView, null);
            } catch (Exception ignored) {
            }
        }

        if (record.getCerImage1() != null && record.getCerImage1().getSpecImageMap() != null) {
            try {
                loader.displayImage(record.getCerImage1().getDefaultImage(), cert1ImageView, null);
            } catch (Exception ignored) {
            }
        }

        if (record.getCerImage2() != null && record.getCerImage2().getSpecImageMap() != null) {
            try {
                loader.displayImage(record.getCerImage2().getDefaultImage(), cert2ImageView, null);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 拿到缓存相册照片的路径
     *
     * @return 路径
     */
    public final String getTempCacheDir() {
        return ImageConfig.getCachePath(this, "tempCache");
    }

    /**
     * 判断扩展SD卡的装载状态
     *
     * @return 已装载时返回true
     */
    public final boolean isExternalStorageMounted() {
        // Returns true only for the MEDIA_MOUNTED state, so any other state, such as a read-only
        // mount, reads as not available.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 查询单位信息，结束后填充用户的记录
     *
     * @param hospitalId 单位id
     */
    public final void loadHospital(String hospitalId) {
        // Asks for a single organization by id, searching across all organizations.
        OrganizationQO organizationQO = new OrganizationQO();
        organizationQO.setId(hospitalId);
        organizationQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        organizationQO.setSearchAllOrg(Boolean.TRUE);
        AppContext.getInstance().getApiClient().create(DoctorApiService.class)
                .queryOrganization(organizationQO)
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object value) throws Exception {
                        ApiResponse response = (ApiResponse) value;
                        return response != null && response.getData() != null
                                ? (Organization) response.getData() : null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        // Only stores the hospital. fillRecord waits for onComplete, so it runs
                        // once and sees this value.
                        hospital = (Organization) value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ApplyEditNewActivity.this, "单位信息查询失败：\n" + e, Toast.LENGTH_LONG);
                        fillRecord(applyRecord);
                    }

                    // fillRecord runs only after the stream completes, on the main thread and
                    // after hospital is set, and keeps that hospital. An error shows a toast and
                    // fills the form from the record alone.
                    @Override
                    public void onComplete() {
                        fillRecord(applyRecord);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes match the launches elsewhere in this class: 4097 hospital search (Router),
        // 4626 title selector, 4098 camera, 4099 album, 4100 crop. The photo cases rely on
        // photoType still holding the value set when the photo row was tapped.
        switch (requestCode) {

            case 4097: // 选择医院成功后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The search screen returns the chosen organization as JSON under
                    // "hospital_data".
                    String hospitalJson = intent.getStringExtra("hospital_data");
                    hospital = JsonParser.fromJson(hospitalJson, Organization.class);
                    hospitalView.setText(hospital.getName());
                }
                break;
            case 4626:
                if(resultCode == Activity.RESULT_OK) {
                    // -1 means no position came back. A position past the cached list is ignored,
                    // and the row text may still update from selected_text.
                    int selectedPosition = intent.getIntExtra("selected_position", -1);
                    // The title list is looked up under the currently selected profession, the
                    // same key pickTitle used when it launched the selector.
                    List<Title> titleList = titleCache.get(selectedProfession.getId());
                    if(selectedPosition != -1 && selectedPosition < titleList.size()) {
                        selectedTitle = titleList.get(selectedPosition);
                    }

                    String selectedText = intent.getStringExtra("selected_text");
                    if(!TextUtils.isEmpty(selectedText)) {
                        titleView.setText(selectedText);
                    }
                }
                break;
            case 4098:// 本地相机
                // resultCode is not checked. A cancelled capture leaves cameraFile missing, which
                // falls through to compressPhoto(null) and resets the current preview.
                if (!isExternalStorageMounted()) {
                    ToastUtils.show(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG);
                } else if (cameraFile != null && cameraFile.exists()) {
                    // 如果当前是头像则跳转到 裁剪
                    if (photoType == HEAD_PHOTO_TYPE) {
                        // The head photo goes through a square crop first. Certificate photos are
                        // compressed and uploaded as taken.
                        startCrop(Uri.fromFile(cameraFile));
                    } else {
                        // 执行图片上传
                        compressPhoto(cameraFile);
                    }
                } else {
                    compressPhoto(null);
                }
                break;

            case 4099: // 本地相册
                if (intent != null) {
                    String imgPath;
                    Uri uri;
                    Cursor cursor;

                    // The album URI is resolved to a file path through the MediaStore DATA column.
                    // A null URI or a null cursor ends handling silently and leaves the preview
                    // unchanged. A cursor without a row or without the column gives a null path,
                    // which the format check below rejects.
                    String[] projArr = {MediaStore.Images.Media.DATA};

                    uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    cursor = getContentResolver().query(uri, projArr, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    // For example, a cursor with one row and the column at index 0 gives that
                    // row's path. An empty cursor gives null.
                    boolean hasRow = cursor.moveToFirst();
                    int pos = cursor.getColumnIndex(projArr[0]);
                    imgPath = hasRow && pos != -1 ? cursor.getString(pos) : null;
                    cursor.close();

                    if (FileUtils.isUnsupportedImage(imgPath)) {
                        ToastUtils.show(this, "图片格式不正确，请重新选择!", Toast.LENGTH_LONG);
                        break;
                    }
                    // 如果当前是头像则跳转到 裁剪
                    if (photoType == HEAD_PHOTO_TYPE) {
                        // The album path is wrapped as a file URI for the crop screen.
                        startCrop(Uri.fromFile(new File(imgPath)));
                    } else {
                        compressPhoto(new File(imgPath));
                    }
                } else {
                    // When there is no result intent, the current preview is reset through
                    // compressPhoto(null).
                    compressPhoto(null);
                }
                break;

            case 4100:
                // The crop result is read from cropOutputFile, which startCrop set up. Without
                // mounted storage no output file was requested.
                if (!isExternalStorageMounted()) {
                    ToastUtils.show(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG);
                } else if (cropOutputFile != null && cropOutputFile.exists()) {
                    compressPhoto(cropOutputFile);
                } else {
                    compressPhoto(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri 图片的本地路径
     */
    public final void startCrop(Uri uri) {

        // From here on the crop writes to applyCrop.jpg. Later photo taps set photoFileName again
        // in onClick.
        photoFileName = "applyCrop.jpg";

        String outputFormat = Bitmap.CompressFormat.JPEG.toString();
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // aspectX aspectY 裁剪框的比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);

        // Asks for a square output with the screen width as its side, for example 1080 × 1080. It
        // falls back to 1024 when the width is not known yet (zero or less).
        int outputResolution = ImageConfig.screenWidth;
        if (outputResolution <= 0) {
            outputResolution = 1024;
        }
        cropIntent.putExtra("outputX", outputResolution);
        cropIntent.putExtra("outputY", outputResolution);
        cropIntent.putExtra("scale", true).putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra("outputFormat", outputFormat);
        cropIntent.putExtra("noFaceDetection", true);
        // An output URI is added only when storage is mounted. Any older crop file is deleted
        // first, so its existence at request 4100 proves a new crop.
        if (isExternalStorageMounted()) {
            cropOutputFile = new File(getTempCacheDir(), photoFileName);
            // 有则先删除原有裁剪过的照片
            if (cropOutputFile.exists()) {
                try {
                    cropOutputFile.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            cropIntent.putExtra("output", Uri.fromFile(cropOutputFile));
        }

        startActivityForResult(cropIntent, 4100);
    }

    /**
     * 压缩图片并执行上传
     */
    public final void compressPhoto(File oldFile) {
        // Null is the way to reset a preview: displayPhoto then shows the default drawable for the
        // current photoType and uploads nothing.
        if (oldFile == null) {
            displayPhoto(null);
            return;
        }
        // Compression runs on the background scheduler and display on the main thread. An error
        // shows a toast, and the preview keeps whatever it showed before.
        Observable.just(oldFile).map(new Function<File, File>() {
            @Override
            public File apply(File oldFile) throws Exception {
                // compressImage returns the path of the compressed copy, and that file is what
                // gets displayed and uploaded.
                String compressedPath =
                        DialogUtils.compressImage(oldFile.getPath(), ApplyEditNewActivity.this, true);
                return new File(compressedPath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File value) {
                displayPhoto(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(ApplyEditNewActivity.this, "图片处理失败，请重新选择!", Toast.LENGTH_LONG);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 在相应的photo view中展示当前照片并上传
     */
    public final void displayPhoto(File photoFile) {
        // Caching is off and every state shows the default upload drawable, so a reused temp file
        // path always shows its current content.
        DisplayImageOptions imageOptions =
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ic_def_photo_upload)
                        .showImageForEmptyUri(R.drawable.ic_def_photo_upload)
                        .showImageOnFail(R.drawable.ic_def_photo_upload)
                        .cacheInMemory(false)
                        .cacheOnDisk(false)
                        .build();
        // The target preview is chosen by photoType as it stands when compression finishes, not
        // when the photo was picked.
        switch (photoType) {
            case HEAD_PHOTO_TYPE:
                if (photoFile != null) {
                    ImageUploadFile imageObj = new ImageUploadFile(new File(photoFile.getAbsolutePath()));
                    // An image that fails the suffix check is not shown or uploaded, and the
                    // preview goes back to the default drawable.
                    if (checkImageFormat(imageObj)) {
                        ImageLoader.getInstance()
                                .displayImage("file://" + photoFile.getAbsolutePath(), headImageView, imageOptions);
                        // Both limits are set to the screen width, so the upload is bounded by a
                        // square of that size.
                        imageObj.maxWidth = imageObj.maxHeight = ImageConfig.screenWidth;
                        uploadImage(imageObj, HEAD_PHOTO_TYPE);
                    } else {
                        headImageView.setImageResource(R.drawable.ic_def_photo_upload);
                    }
                } else {
                    headImageView.setImageResource(R.drawable.ic_def_photo_upload);
                }
                break;
            case CERT_1_PHOTO_TYPE:
                if (photoFile != null) {
                    ImageUploadFile imageObj = new ImageUploadFile(new File(photoFile.getAbsolutePath()));
                    if (checkImageFormat(imageObj)) {
                        ImageLoader.getInstance()
                                .displayImage("file://" + photoFile.getAbsolutePath(), cert1ImageView, imageOptions);
                        imageObj.maxWidth = imageObj.maxHeight = ImageConfig.screenWidth;
                        uploadImage(imageObj, CERT_1_PHOTO_TYPE);
                    } else {
                        cert1ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                    }
                } else {
                    cert1ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                }
                break;
            case CERT_2_PHOTO_TYPE:
                if (photoFile != null) {
                    ImageUploadFile imageObj = new ImageUploadFile(new File(photoFile.getAbsolutePath()));
                    if (checkImageFormat(imageObj)) {
                        ImageLoader.getInstance()
                                .displayImage("file://" + photoFile.getAbsolutePath(), cert2ImageView, imageOptions);
                        imageObj.maxWidth = imageObj.maxHeight = ImageConfig.screenWidth;
                        uploadImage(imageObj, CERT_2_PHOTO_TYPE);
                    } else {
                        cert2ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                    }
                } else {
                    cert2ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImage(ImageUploadFile imageObj, final int type) {
        // With a result of 0 the upload is dropped with a toast, and the local preview stays as it
        // was. Any value above 1 asks for confirmation first. Only 1 uploads at once.
        int networkStatus = DialogUtils.getNetworkType(this);
        if (networkStatus == 0) {
            ToastUtils.show(this, "当前无网络!", Toast.LENGTH_LONG);
        } else if (networkStatus > 1) {
            new AlertDialog.Builder(this).setTitle("网络类型")
                    .setMessage("现在是非wifi环境，是否继续上传照片！")
                    .setPositiveButton("继续上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The type captured from the caller tells the success listener which
                            // of the three images the upload belongs to.
                            ApplyEditNewActivity.this.showProgressDialog("正在加载,请稍后");
                            PostEngine.uploadData(imageObj, new ImageUploadProgressListener(ApplyEditNewActivity.this),
                                    new ImageUploadSuccessListener(ApplyEditNewActivity.this, type),
                                    new ImageUploadErrorListener(ApplyEditNewActivity.this));
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining resets all three previews, not just the one being
                            // uploaded. compressPhoto(null) then resets the current one again
                            // through displayPhoto.
                            headImageView.setImageResource(R.drawable.ic_def_photo_upload);
                            cert1ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                            cert2ImageView.setImageResource(R.drawable.ic_def_photo_upload);
                            compressPhoto(null);
                        }
                    })
                    .create()
                    .show();
        } else {
            showProgressDialog("正在加载,请稍后");
            PostEngine.uploadData(imageObj, new ImageUploadProgressListener(ApplyEditNewActivity.this),
                    new ImageUploadSuccessListener(ApplyEditNewActivity.this, type),
                    new ImageUploadErrorListener(ApplyEditNewActivity.this));
        }
    }

    /**
     * 检查图片格式是否正确,不正确提示重新选择该格式
     */
    public final boolean checkImageFormat(ImageUploadFile imageObj) {
        // A null path passes the check. Only the exact suffixes ".jpg", ".png", ".JPG" and ".PNG"
        // are accepted, so "a.jpeg" or "a.Jpg" is rejected with a toast.
        String filePath = imageObj.getPath();
        if (filePath != null && (!filePath.endsWith(".jpg") && !filePath.endsWith(".png") && !filePath.endsWith(
                ".JPG") && !filePath.endsWith(".PNG"))) {
            ToastUtils.show(this, "请上传格式为jpg或png的图片!", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back button to the base class's goBack.
        goBack();
    }


    @Override
    public void onClick(View view) {
        // The base class sees the click first. After that the tag, which is a field key or a popup
        // label, picks one branch, and a tag matching no branch does nothing.
        super.onClick(view);
        ItemApplyView textView;
        if ("name".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            ConfirmDialog.PickerDialogImpl pickerDialogImpl =
                    new ConfirmDialog.PickerDialogImpl(this);
            pickerDialogImpl.title = getString(R.string.toast_apply_name);
            pickerDialogImpl.hint = getString(R.string.toast_apply_name);
            // The dialog opens prefilled with the row's current text.
            pickerDialogImpl.content = textView.getText().toString();
            pickerDialogImpl.inputType = 273;
            pickerDialogImpl.listener = new NameInputListener(this, textView);
            ConfirmDialog confirmDialog = new ConfirmDialog(pickerDialogImpl);
            // 显示确认对话框
            confirmDialog.show();

        } else if ("gender".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            // 性别 选择
            GenderPickerDialog genderPicker = new GenderPickerDialog(this, new GenderPickListener(this, textView));
            genderPicker.show();
        } else if ("hospitalId".equals(view.getTag())) {
            // The hospital search screen is opened through the router with request code 4097, and
            // its result comes back in onActivityResult.
            RouteBuilder builder = Router.build("calvera://biz/user/organization/search/apply");
            builder.requestCode(4097);
            builder.go(this);
        } else if ("professionId".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            pickProfession(textView);
        } else if ("administrativeOfficeId".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            pickAdministrativeOffice(textView);
        } else if("education".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            // Education comes from a fixed list of five options that is not fetched from the
            // server.
            List<String> educationList = Arrays.asList("高中,大专,本科,研究生,博士".split(","));
            // The picker is full-width (-1) and half the screen tall.
            EducationPickerPopup educationPicker =
                    new EducationPickerPopup(this, this, -1, ImageConfig.screenHeight / 2);
            educationPicker.show(educationList, new EducationPickListener(this, textView));
        }else if ("unitDuty".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            ConfirmDialog.PickerDialogImpl dialog = new ConfirmDialog.PickerDialogImpl(this);
            dialog.title = getString(R.string.apply_edit_item_unitduty);
            dialog.hint = getString(R.string.apply_edit_item_unitduty);
            dialog.content = textView.getText().toString();
            dialog.inputType = 291;
            dialog.listener = new UnitDutyInputListener(this, textView);
            new ConfirmDialog(dialog).show();
        } else if ("title".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            pickTitle(textView);
        } else if ("idCard".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            ConfirmDialog.PickerDialogImpl pickerDialogImpl =
                    new ConfirmDialog.PickerDialogImpl(this);
            pickerDialogImpl.title = getString(R.string.toast_apply_id_card);
            pickerDialogImpl.hint = getString(R.string.toast_apply_id_card);
            pickerDialogImpl.content = textView.getText().toString();
            pickerDialogImpl.inputType = 290;
            pickerDialogImpl.listener = new IdCardInputListener(this, textView);
            new ConfirmDialog(pickerDialogImpl).show();
        } else if ("partyId".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            pickParty(textView);
        } else if ("creditCardNo".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            ConfirmDialog.PickerDialogImpl pickerDialogImpl =
                    new ConfirmDialog.PickerDialogImpl(this);
            pickerDialogImpl.title = getString(R.string.toast_apply_credit_card_no);
            pickerDialogImpl.hint = getString(R.string.toast_apply_credit_card_no);
            pickerDialogImpl.content = textView.getText().toString();
            pickerDialogImpl.inputType = 280;
            pickerDialogImpl.listener = new CreditCardInputListener(this, textView);
            new ConfirmDialog(pickerDialogImpl).show();
        } else if ("doctorMajorTypeId".equals(view.getTag())) {
            textView = (ItemApplyView) view;
            pickMajorType(textView);
        } else if ("expertsScheduleIntro".equals(view.getTag())) {
        } else if ("skillIntro".equals(view.getTag())) {
        } else if ("personIntro".equals(view.getTag())) {
        } else if ("applyReason".equals(view.getTag())) {
        } else if ("headImageId".equals(view.getTag())) {
            // photoType and photoFileName are set before the popup opens, because the camera file
            // name and the later result handling both depend on them.
            photoType = HEAD_PHOTO_TYPE;
            photoFileName = "applyHead.jpg";
            showPhotoPopup();
        } else if ("cerImageId1".equals(view.getTag())) {
            photoType = CERT_1_PHOTO_TYPE;
            photoFileName = "applyCert1.jpg";
            showPhotoPopup();
        } else if ("cerImageId2".equals(view.getTag())) {
            photoType = CERT_2_PHOTO_TYPE;
            photoFileName = "applyCert2.jpg";
            showPhotoPopup();
        } else if ("tvPopupCamera".equals(view.getTag())) {//拍照
            // The popup is dismissed whether or not the camera permission check passes.
            if (DialogUtils.checkCameraPermission(ApplyEditNewActivity.this)) {
                // 本地照像
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (isExternalStorageMounted()) {

                    // The capture file is deleted first, so its existence at request 4098 proves
                    // that the camera wrote a new photo.
                    cameraFile = new File(getTempCacheDir(), photoFileName);

                    // 有则先删除原有拍摄过的照片
                    if (cameraFile.exists()) {
                        try {
                            cameraFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // EXTRA_OUTPUT is added only when storage is mounted. Without it, request 4098
                    // shows the no-storage toast.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                }
                startActivityForResult(cameraIntent, 4098);
            }
            photoPopup.dismiss();
        } else if ("tv_popup_album".equals(view.getTag())) {
            // 判定是否需要验证相册权限
            if (DialogUtils.checkAlbumPermission(ApplyEditNewActivity.this)) {
                // 本地相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 4099);
            }
            photoPopup.dismiss();
        } else if ("tv_popup_cancel".equals(view.getTag())) {
            photoPopup.dismiss();
        } else if ("approvedMemo".equals(view.getTag())) {
            // Opens the application record list, with the base class's opening animation.
            startActivity(new Intent(ApplyEditNewActivity.this, ApplyRecordListActivity.class));
            ApplyEditNewActivity.this.applyOpenAnimation(this);
        }

    }

    /**
     * If the list is cached, the picker is shown. Otherwise the offices are fetched, the list is
     * stored, and this method is called again to show them.
     */
    public final void pickAdministrativeOffice(final ItemApplyView item) {
        if (officeList != null) {
            if (officePicker == null) {
                officePicker =
                        new OfficePickerPopup(this, this, -1, ImageConfig.screenHeight / 2);
            }
            officePicker.showLinkage(officeList, new PickerPopup.OnPickListener() {
                @Override
                public void onPick(Object picked) {
                    AdministrativeOffice pickedItem = (AdministrativeOffice) picked;
                    // The picked office is stored as the selection that onSubmit checks by id.
                    selectedOffice = pickedItem;
                    item.setText(pickedItem.getName());
                }
            });
        } else {
            AdministrativeOfficeQO qo = new AdministrativeOfficeQO();
            // Child offices are requested along with their parents, and removed ones are excluded.
            qo.setFetchChildOffices(Boolean.TRUE);
            qo.setResultType(BaseQO.RESULT_TYPE_LIST);
            qo.setRemove(Boolean.FALSE);
            PostEngine.requestObject(ApiConfig.QUERY_OFFICE,
                    qo,
                    new NetResponseListener() {
                        @Override
                        public void onSuccess(JSONResultO resultO) {
                            List<AdministrativeOffice> offices = resultO.getList(AdministrativeOffice.class);
                            if (offices != null && offices.size() > 0) {
                                officeList = new ArrayList<>();
                                for (AdministrativeOffice office : offices) {
                                    // Only offices that have child offices are kept. For example,
                                    // if three come back and one has no children, two are listed.
                                    if (office.getChildOffices() != null && office.getChildOffices().size() > 0) {
                                        officeList.add(office);
                                    }
                                }
                                // An empty result is stored as null, so the next tap fetches again
                                // instead of opening an empty picker.
                                if (officeList.size() == 0) officeList = null;
                            } else {
                                officeList = null;
                            }
                            if (officeList != null && officeList.size() > 0) {
                                pickAdministrativeOffice(item);
                            } else {
                                officeList = null;
                                ToastUtils.show(ApplyEditNewActivity.this,
                                        "暂未获取到科室列表!",
                                        Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onFailed(JSONResultO resultO) {
                            dismissProgressDialog();
                            ToastUtils.show(ApplyEditNewActivity.this,
                                    resultO.getMessage(),
                                    Toast.LENGTH_LONG);
                        }
                    });
        }
    }

    /**
     * Same lazy pattern as the office picker, for major types.
     */
    public final void pickMajorType(final ItemApplyView item) {
        if (majorTypeList != null) {
            if (majorTypePicker == null) {
                majorTypePicker =
                        new MajorTypePickerPopup(this, this, -1, ImageConfig.screenHeight / 2);
            }
            majorTypePicker.show(majorTypeList, new PickerPopup.OnPickListener() {
                @Override
                public void onPick(Object picked) {
                    DoctorMajorType pickedItem = (DoctorMajorType) picked;
                    selectedMajorType = pickedItem;
                    item.setText(pickedItem.getName());
                }
            });
        } else {
            BaseQO<String> doctorMajorTypeQO = new DoctorMajorTypeQO();
            doctorMajorTypeQO.setResultType(BaseQO.RESULT_TYPE_LIST);
            PostEngine.requestObject(
                    ApiConfig.QUERY_MAJOR_TYPE,
                    doctorMajorTypeQO,
                    new NetResponseListener() {
                        @Override
                        public void onSuccess(JSONResultO resultO) {
                            majorTypeList = resultO.getList(DoctorMajorType.class);
                            if (majorTypeList != null && majorTypeList.size() > 0) {
                                // The list is now non-null, so this call goes straight to showing
                                // the picker.
                                pickMajorType(item);
                            } else {
                                majorTypeList = null;
                                ToastUtils.show(ApplyEditNewActivity.this,
                                        "暂未获取到专业类别列表!",
                                        Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onFailed(JSONResultO resultO) {
                            dismissProgressDialog();
                            ToastUtils.show(ApplyEditNewActivity.this,
                                    resultO.getMessage(),
                                    Toast.LENGTH_LONG);
                        }
                    }
            );
        }
    }

    /**
     * The picker is built before the data check, and each row shows a CommonMap's valueOne.
     */
    public final void pickParty(final ItemApplyView item) {
        if (partyPicker == null) {
            partyPicker = new SelectPopup(this, -1, ImageConfig.screenHeight / 3) {
                @Override
                public void bindItem(TextView firstText, Object party) {
                    firstText.setText(((CommonMap) party).getValueOne());
                }
            };
        }
        // An empty list counts as not loaded, so a tap after an empty response queries again.
        if (partyList != null && !partyList.isEmpty()) {
            partyPicker.show(partyList, new ListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelect(Object selected) {
                    CommonMap party = (CommonMap) selected;
                    partyMap = party;
                    item.setText(party.getValueOne());
                }
            });
        } else {
            CommonMapQO commonMapQO = new CommonMapQO();
            // Queries the "political" common map type.
            commonMapQO.setType("political");
            commonMapQO.setResultType(BaseQO.RESULT_TYPE_LIST);
            AppContext.getInstance()
                    .getApiClient()
                    .create(CommonMapQuery.class)
                    .queryCommonMaps(commonMapQO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object result) {
                            ApiResponse value = (ApiResponse) result;
                            // A response that is not successful shows the server's message, and
                            // partyList is left unchanged.
                            if (value.isSuccessful()) {
                                partyList = (List) value.getData();
                                // An empty list is stored as it is. The isEmpty check above still
                                // sends the next tap back to the query.
                                if (partyList != null && partyList.size() > 0) {
                                    pickParty(item);
                                } else {
                                    ToastUtils.show(ApplyEditNewActivity.this,
                                            "没有党派数据！",
                                            Toast.LENGTH_LONG);
                                }

                            } else {
                                ToastUtils.show(ApplyEditNewActivity.this,
                                        value.getMessage(),
                                        Toast.LENGTH_LONG);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(ApplyEditNewActivity.this,
                                    "党派信息查询失败：\n" + e,
                                    Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Same lazy pattern as the other pickers, but a progress dialog is shown while loading.
     */
    public final void pickProfession(final ItemApplyView item) {
        if (professionList != null) {
            if (professionPicker == null) {
                professionPicker =
                        new ProfessionPickerPopup(this, this, -1, ImageConfig.screenHeight / 2);
            }
            professionPicker.show(professionList, new PickerPopup.OnPickListener() {
                @Override
                public void onPick(Object picked) {
                    MedicalWorkerProfession pickedItem = (MedicalWorkerProfession) picked;
                    // For example, with "p1" selected, picking "p2" clears the title. Picking "p1"
                    // again keeps it.
                    String oldId = selectedProfession != null ? selectedProfession.getId() : null;
                    // A title belongs to one profession, so another profession clears it.
                    if (!TextUtils.equals(oldId, pickedItem.getId()) && titleView != null) {
                        selectedTitle = null;
                        titleView.setText("");
                    }
                    selectedProfession = pickedItem;
                    item.setText(pickedItem.getName());
                }
            });
        } else {
            BaseQO<String> professionQO = new MedicalWorkerProfessionQO();
            professionQO.setResultType(BaseQO.RESULT_TYPE_LIST);
            showProgressDialog("正在加载,请稍后");
            PostEngine.requestObject(
                    ApiConfig.QUERY_PROFESSION,
                    professionQO,
                    new NetResponseListener() {
                        @Override
                        public void onSuccess(JSONResultO resultO) {
                            dismissProgressDialog();
                            professionList = resultO.getList(MedicalWorkerProfession.class);
                            if (professionList != null && professionList.size() > 0) {
                                pickProfession(item);
                            } else {
                                professionList = null;
                                ToastUtils.show(ApplyEditNewActivity.this,
                                        "暂未获取到职业列表!",
                                        Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onFailed(JSONResultO resultO) {
                            dismissProgressDialog();
                            ToastUtils.show(ApplyEditNewActivity.this,
                                    resultO.getMessage(),
                                    Toast.LENGTH_LONG);
                        }
                    }
            );
        }
    }

    public final void pickTitle(final ItemApplyView item) {
        // Titles are listed per profession, so without a profession id there is nothing to ask
        // for.
        if (selectedProfession == null || TextUtils.isEmpty(selectedProfession.getId())) {
            ToastUtils.show(this, "请先选择职业!", Toast.LENGTH_LONG);
            return;
        }

        // On a cache hit the title names are sent to the text selector as JSON. The position that
        // comes back at request 4626 indexes the same cached list.
        if(titleCache.containsKey(selectedProfession.getId())) {

            List<Title> titleList = titleCache.get(selectedProfession.getId());
            Intent intent = new Intent(this, TextListSelectorActivity.class);

            List<String> nameList = new ArrayList<>();
            for (Title title : titleList) {
                nameList.add(title.getName());
            }
            intent.putExtra("text_list", JsonParser.toJson(nameList));

            // The current row text is passed as "selected_text" when it is not empty.
            String selectedText = item.getText().toString();
            if (!TextUtils.isEmpty(selectedText)) {
                intent.putExtra("selected_text", selectedText);
            }
            intent.putExtra("title", "选择");
            startActivityForResult(intent, 4626);

        }else {
            TitleQO titleQO = new TitleQO();
            titleQO.setResultType(BaseQO.RESULT_TYPE_LIST);
            titleQO.setProfessionId(selectedProfession.getId());
            showProgressDialog("正在加载,请稍后");
            PostEngine.requestObject(
                    ApiConfig.QUERY_TITLE,
                    titleQO,
                    new NetResponseListener() {
                        @Override
                        public void onSuccess(JSONResultO resultO) {
                            dismissProgressDialog();
                            List<Title> titleList = resultO.getList(Title.class);
                            if (titleList != null && titleList.size() > 0) {

                                // Cached under the profession selected when the response arrives.
                                // The recursive call then finds the cache entry and opens the
                                // selector.
                                titleCache.put(selectedProfession.getId(), titleList);
                                pickTitle(item);// 这里递归回调
                            } else {
                                // An empty title list is not cached, so the next tap queries
                                // again.
                                ToastUtils.show(ApplyEditNewActivity.this,
                                        "暂未获取到职称列表!",
                                        Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onFailed(JSONResultO resultO) {
                            dismissProgressDialog();
                            ToastUtils.show(ApplyEditNewActivity.this,
                                    resultO.getMessage(),
                                    Toast.LENGTH_LONG);
                        }
                    }
            );
        }
    }

    @Override
    public void onSubmit() {
        // The checks run in a fixed order, and the first failure shows a toast and returns, so the
        // user sees one problem at a time. Text equal to the name prompt string also counts as not
        // filled in.
        if (nameView != null && nameView.essential) {
            String result = nameView.getText().toString();
            if (TextUtils.isEmpty(result) || TextUtils.equals(result, getResources().getString(R.string.toast_apply_name))) {
                ToastUtils.show(this, "请输入真实姓名！", Toast.LENGTH_LONG);
                return;
            }
        }
        // Gender is checked by its content tag rather than its text. fillRecord sets that tag only
        // for "male" or "female".
        if (genderView != null && genderView.essential && TextUtils.isEmpty((String) genderView.getContentTag())) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择性别！", Toast.LENGTH_LONG);
            return;
        }
        if (idCardView != null && idCardView.essential) {
            String idCard = idCardView.getText().toString();
            // Text equal to the ID card prompt string counts as empty.
            if (TextUtils.isEmpty(idCard) || TextUtils.equals(idCard, getResources().getString(R.string.toast_apply_id_card))) {
                ToastUtils.show(ApplyEditNewActivity.this, "请填写身份证号！", Toast.LENGTH_LONG);
                return;
            }
        }
        if (expertsIntroView != null) {
            String expertsScheduleIntro =
                    expertsIntroView.getBottomText().toString().trim();
            // For intro fields, getIsShow decides whether text is required. The 500-character
            // limit after trimming applies either way, so 501 characters is rejected even for an
            // optional field.
            if (expertsIntroView.getIsShow()) {
                if (TextUtils.isEmpty(expertsScheduleIntro)) {
                    ToastUtils.show(ApplyEditNewActivity.this, "请填写出诊时间！", Toast.LENGTH_LONG);
                    return;
                }
                if (expertsScheduleIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "出诊时间内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            } else {
                if (expertsScheduleIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "出诊时间内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            }
        }
        if (skillIntroView != null) {
            String skillIntro = skillIntroView.getBottomText().toString().trim();
            if (skillIntroView.getIsShow()) {
                if (TextUtils.isEmpty(skillIntro)) {
                    ToastUtils.show(ApplyEditNewActivity.this, "请填写专业擅长！", Toast.LENGTH_LONG);
                    return;
                }
                if (skillIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "专业擅长内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            } else {
                if (skillIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "专业擅长内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            }
        }
        if (personIntroView != null) {
            String personIntro = personIntroView.getBottomText().toString().trim();
            if (personIntroView.getIsShow()) {
                if (TextUtils.isEmpty(personIntro)) {
                    ToastUtils.show(ApplyEditNewActivity.this, "请填写个人介绍！", Toast.LENGTH_LONG);
                    return;
                }
                if (personIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "个人介绍内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            } else {
                if (personIntro.length() > 500) {
                    ToastUtils.show(ApplyEditNewActivity.this, "个人介绍内容的长度在500字以内！", Toast.LENGTH_LONG);
                    return;
                }
            }
        }
        // The application reason is only checked for emptiness when it is shown. It has no length
        // limit here.
        if (reasonView != null && reasonView.getIsShow() && TextUtils.isEmpty(reasonView.getBottomText().toString().trim())) {
            ToastUtils.show(ApplyEditNewActivity.this, "请填写申请原因！", Toast.LENGTH_LONG);
            return;
        }
        // A row still showing "请选择单位" counts as unset even when a hospital object exists.
        if (hospitalView != null && hospitalView.essential && (hospital == null || hospitalView.getText().toString().equals("请选择单位"))) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择单位！", Toast.LENGTH_LONG);
            return;
        }
        if (officeView != null && officeView.essential && (selectedOffice == null || TextUtils.isEmpty(selectedOffice.getId()))) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择科室！", Toast.LENGTH_LONG);
            return;
        }
        if (professionView != null && professionView.essential && (selectedProfession == null || TextUtils.isEmpty(selectedProfession.getId()))) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择职业！", Toast.LENGTH_LONG);
            return;
        }
        // Only the selection object is checked. A title restored by fillRecord counts as set.
        if (titleView != null && titleView.essential && selectedTitle == null) {
            ToastUtils.show(ApplyEditNewActivity.this, "请选择职称！", Toast.LENGTH_LONG);
            return;
        }
        if (majorTypeView != null && majorTypeView.essential && (selectedMajorType == null || TextUtils.isEmpty(selectedMajorType.getId()))) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择专业类别！", Toast.LENGTH_LONG);
            return;
        }
        if (educationView != null && educationView.essential && TextUtils.isEmpty(educationView.getText())) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先选择学历！", Toast.LENGTH_LONG);
            return;
        }
        if (unitDutyView != null && unitDutyView.essential && TextUtils.isEmpty(unitDutyView.getText().toString().trim())) {
            ToastUtils.show(ApplyEditNewActivity.this, "请填写职务！", Toast.LENGTH_LONG);
            return;
        }
        if (partyView != null && partyView.essential && (partyMap == null || TextUtils.isEmpty(partyMap.getId()))) {
            ToastUtils.show(ApplyEditNewActivity.this, "请选择党派信息！", Toast.LENGTH_LONG);
            return;
        }
        // A photo is required only when its view is essential and isShown() is true. isShown()
        // needs the view and all its ancestors to be visible and attached.
        if (headImageView != null && headPhotoView.essential && headImageView.isShown() && headImage == null) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先上传头像！", Toast.LENGTH_LONG);
            return;
        }
        if (cert1ImageView != null && cert1PhotoView.essential && cert1ImageView.isShown() && cerImage1 == null) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先上传医师资格证书！", Toast.LENGTH_LONG);
            return;
        }
        if (cert2ImageView != null && cert2PhotoView.essential && cert2ImageView.isShown() && cerImage2 == null) {
            ToastUtils.show(ApplyEditNewActivity.this, "请先上传职称证书！", Toast.LENGTH_LONG);
            return;
        }
        if (creditCardView != null && creditCardView.essential && TextUtils.isEmpty(creditCardView.getText().toString().trim())) {
            ToastUtils.show(ApplyEditNewActivity.this, "请填写学分卡号！", Toast.LENGTH_LONG);
            return;
        }

        // The current submitting flag is taken as the single item. If SubmitFilter drops it,
        // SubmitConsumer does not run. Both receive this activity and run on the main thread.
        Observable.just(submitting).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new SubmitFilter(this))
                .doOnNext(new SubmitConsumer(this))
                .subscribe();
    }

    public final void showPhotoPopup() {
        if (photoPopup == null) {
            // The first call builds the popup. Every call anchors it to certificationContainer, which
            // is attached to the activity's window.
            View view = inflater.inflate(R.layout.popup_pick_photo_selector, null);
            // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
            photoPopup = new PopupWindow(view, -1, -2);
            photoPopup.setTouchable(true);
            photoPopup.setOutsideTouchable(true);
            photoPopup.setFocusable(true);
            // A background drawable is set because PopupWindow uses one to handle outside touches
            // on older Android releases.
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            popupCameraText = view.findViewById(R.id.tv_popup_camera);
            popupAlbumText = view.findViewById(R.id.tv_popup_album);
            popupCancelText = view.findViewById(R.id.tv_popup_cancel);
            // These tags must match the popup branches in onClick.
            popupCameraText.setTag("tvPopupCamera");
            popupAlbumText.setTag("tv_popup_album");
            popupCancelText.setTag("tv_popup_cancel");
            popupCameraText.setOnClickListener(this);
            popupAlbumText.setOnClickListener(this);
            popupCancelText.setOnClickListener(this);

            // Dims the window to 0.2 alpha while the popup is open. The dismiss listener below
            // restores it to 1.
            DialogUtils.setBackgroundAlpha(0.2F, this);
            photoPopup.showAtLocation(certificationContainer, Gravity.BOTTOM, 0, 0);
            //Action Outside !
            photoPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the popup dismisses it and consumes the event.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        photoPopup.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DialogUtils.setBackgroundAlpha(1F, ApplyEditNewActivity.this);
                }
            });
        } else {
            // Later calls reuse the popup built the first time. They dim the window again, and the
            // existing dismiss listener restores it.
            DialogUtils.setBackgroundAlpha(0.2F, this);
            photoPopup.showAtLocation(certificationContainer, Gravity.BOTTOM, 0, 0);
        }
    }

}
