/*
 * Binds medical workers to search-result rows showing head image, name, major, title, hospital and
 * office, plus a chat button. The button's tag carries the worker and its text shows the worker's
 * online status. The adapter handles the button tap itself: a user who is not logged in is sent to
 * the login route. Otherwise the login is checked again through the chat handler's activity, which
 * requires chatListener to be a MedicalWorkerChatHandler.
 */
package medical.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baselibrary.view.RoundImageView;
import com.calvera.medical.R;

import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;
import base.common.UserHelper;
import base.image.ImageHelper;
import base.util.ToastUtils;
import common.text.FieldStyleUtils;
import medical.listener.MedicalWorkerChatHandler;
import router.Router;

/**
 * 医护人员列表的适配器，带聊天按钮
 */
public class DoctorSearchAdapter extends BaseListAdapter<MedicalWorker> implements View.OnClickListener {
    /**
     * Tinted once on the first bind and reused for every later row.
     */
    public Drawable chatIcon;

    /**
     * 聊天事件的处理者
     */
    public ChatListener chatListener;

    public DoctorSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_item_list_search, null);
        }

        // 初始化控件
        ViewHolder holder = ViewHolder.get(convertView);
        RoundImageView imgDoctorHead = holder.getView(R.id.img_doctor_head);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        TextView tvDoctorMajor = holder.getView(R.id.tv_doctor_major);
        TextView tvDoctorTitle = holder.getView(R.id.tv_doctor_title);

        TextView tv_doctor_detail_chat = holder.getView(R.id.tv_doctor_detail_chat);//聊天按钮
        if(chatIcon==null){
            chatIcon = getTintDrawable(R.drawable.medial_ic_list_im, R.color.colorPrimary);
            // The bounds are a square sized to the button's height at the first bind.
            chatIcon.setBounds(0, 0, tv_doctor_detail_chat.getHeight(), tv_doctor_detail_chat.getHeight());
        }
        tv_doctor_detail_chat.setCompoundDrawablesWithIntrinsicBounds(null, null, chatIcon, null);//聊天图标
        tv_doctor_detail_chat.setOnClickListener(this);//按钮点击事件

        TextView tvDoctorHospital = holder.getView(R.id.tv_doctor_hospital);
        TextView tvDoctorOffice = holder.getView(R.id.tv_doctor_office);

        MedicalWorker medicalWorker = list.get(position);

        // 设置头像
        ImageHelper imageLoader = ImageHelper.getInstance();
        String headUrl = null;
        String sex = "";
        try {
            // Exceptions from a missing base info, head image or spec map are swallowed, leaving
            // headUrl null for the fallback below.
            headUrl = (String) medicalWorker.getBaseInfo().getHeadImage().getSpecImageMap().get("default");
        } catch (Exception e) {
        }
        try {
            sex = medicalWorker.getBaseInfo().getGender();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(headUrl)) {//为空取默认值
            if (TextUtils.equals(sex, "male")) {
                headUrl = FieldStyleUtils.builder("drawable://").append( R.drawable.photo_account_head_male).toString();
            } else if (TextUtils.equals(sex, "female")) {
                headUrl = FieldStyleUtils.builder("drawable://").append( R.drawable.photo_account_head_female).toString();
            } else {
                headUrl = FieldStyleUtils.builder("drawable://").append( R.drawable.photo_account_head_default).toString();
            }
        }
        imageLoader.display(headUrl, imgDoctorHead, null);//设置头像

        //聊天按钮保存该人员及其在线状态
        tv_doctor_detail_chat.setTag(medicalWorker);//保存人员
        // The chat button is hidden on every bind, but its text is still kept current.
        tv_doctor_detail_chat.setVisibility(View.GONE);
        // The same worker object is read as a User, which this assignment shows MedicalWorker to
        // be.
        User user = list.get(position);
        // Offline is the default; only a true online status switches it, and a missing status
        // throws into the catch and keeps offline.
        tv_doctor_detail_chat.setText("离线");
        //设置默认
        try {
            //判断是否在线
            if (user.getStatus().getOnlineStatus()) {
                tv_doctor_detail_chat.setText("在线");//如果已经在线,显示在线
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


            // 设置姓名
            if (medicalWorker.getBaseInfo() != null)
                tvDoctorName.setText(medicalWorker.getBaseInfo().getName());

            // 设置研究方向
            tvDoctorMajor.setText(medicalWorker.getMajorTypeName());

            // 设置职称
            tvDoctorTitle.setText(medicalWorker.getTitle());

            // 设置医院
            tvDoctorHospital.setText(medicalWorker.getHospitalName());

            // 设置科室
            tvDoctorOffice.setText(medicalWorker.getAdministrativeOfficeName());


        return convertView;
    }

    @Override
    public void onClick(View v) {
        // A login user with an empty id counts as logged out and is routed to the login page.
        if (v.getId() == R.id.tv_doctor_detail_chat) {
            if (TextUtils.isEmpty(UserHelper.getLoginUser(context).getId())) {
                Router.INSTANCE.open("calvera://biz/user/login", null);
            } else {
                // This needs a chat listener and a tagged worker; the listener is cast to
                // MedicalWorkerChatHandler, so any other implementation throws ClassCastException
                // here.
                if (this.chatListener != null &&v.getTag()!=null) {
                    MedicalWorkerChatHandler chatHandler = (MedicalWorkerChatHandler) chatListener;
                    try {
                        // The id is read again through the handler's activity; an empty id calls
                        // toLogin, and an exception here shows the not-registered toast.
                        String userId = UserHelper.getLoginUser(chatHandler.activity).getId();
                        if (TextUtils.isEmpty(userId)) {
                            chatHandler.activity.toLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(chatHandler.activity,
                                "对不起！\n当前医务人员还未注册，您可以先咨询其他医务人员!", Toast.LENGTH_LONG);
                    }
                }
            }
        }
    }

    /**
     * Declares no methods; onClick reaches the handler through the cast.
     */
    public interface ChatListener {
    }
}
