/*
 * Parses the conference from the "conference_data" JSON argument and writes each sign-in window
 * under the 签到时间: header. It then shows either the sign-in photo or the 未签到 state. A photo can be
 * handed in through showSignInImage before or after the view exists: the image field keeps it, and
 * onCreateView prefers it over the conference's own photo. Tapping the photo opens a larger copy
 * in a bottom sheet.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.module.base.util.json.JsonParser;
import base.image.ImageHelper;

/**
 * The live's sign-in tab: the sign-in windows and the user's sign-in photo, which a tap shows
 * large in a sheet.
 */
public class ConfLiveSignFragment extends Fragment {
    public Conference conference;
    public TextView statusText;
    public ImageView signImage;
    /**
     * The last photo passed to showSignInImage; it outlives the view, so a photo set before
     * onCreateView is still shown once the view is built.
     */
    public Image image;
    public BottomSheetDialog signSheet;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conf_fragment_live_sign, container, false);
        conference = JsonParser.fromJson(getArguments().getString("conference_data"), Conference.class);
        statusText = view.findViewById(R.id.tv_conf_sign_status);
        signImage = view.findViewById(R.id.img_conf_sign_image);
        StringBuilder dates = new StringBuilder("签到时间:");
        // Each window is a two-element list of start and end, printed as month-day hour:minute,
        // then 至, then the end in the same form, one window per line.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // Without apply info or sign-in dates, only the header is shown.
        if (conference.getApplyInfo() != null && conference.getApplyInfo().getSignInDates() != null) {
            for (List<Date> window : conference.getApplyInfo().getSignInDates()) {
                dates.append("\n").append(format.format(window.get(0))).append(" 至 ").append(format.format(window.get(1)));
            }
        }
        ((TextView) view.findViewById(R.id.tv_conf_sign_dates)).setText(dates);
        signImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignSheet();
            }
        });
        // An image already set through showSignInImage wins over the conference's own sign-in
        // image.
        showSignInImage(image != null ? image : conference.getSignInImage());
        return view;
    }

    /** Shows the user's sign-in photo, or that the user has not signed in yet. */
    public void showSignInImage(Image image) {
        this.image = image;
        // Before onCreateView the views do not exist yet, so the image is only stored here and
        // onCreateView shows it later.
        if (signImage == null) {
            return;
        }
        // A photo object without a default image counts as not signed in, and the photo view is
        // hidden.
        if (image == null || image.getDefaultImage() == null) {
            statusText.setText("未签到");
            signImage.setVisibility(View.GONE);
        } else {
            statusText.setText("已签到");
            signImage.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().display(image.getDefaultImage(), signImage, null);
        }
    }

    public void showSignSheet() {
        ImageView large = new ImageView(getContext());
        large.setAdjustViewBounds(true);
        ImageHelper.getInstance().display(image.getDefaultImage(), large, null);
        signSheet = new BottomSheetDialog(getContext());
        signSheet.setContentView(large);
        signSheet.show();
    }
}
