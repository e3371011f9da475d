/*
 * Builds the sign-mode chooser that ConfLiveVideoActivity.showSignModePopup opens.
 * createContentView inflates the dialog layout and adds one tappable row per mode, labeled with
 * the mode's name. Each row's text view carries its SignModeVO as a tag and a
 * SignModeClickListener that reads this popup's activity and join type when tapped, so a tap signs
 * in with the join type captured when the popup was built.
 */
package com.calvera.conference.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.SignModeVO;

import app.module.resource.view.popup.AppPopupWindow;

import java.util.List;

public class SignModePopup extends AppPopupWindow {
    public final ConfLiveVideoActivity activity;
    public final List signModes;
    public final String joinType;

    public SignModePopup(ConfLiveVideoActivity activity, Activity context, List signModes, String joinType) {
        super(context);
        this.activity = activity;
        this.signModes = signModes;
        this.joinType = joinType;
    }

    @Override
    public View createContentView() {
        View dialogContent = activity.getLayoutInflater().inflate(R.layout.dialog_conference_sign_mode, null);

        LinearLayout containerLayout = dialogContent.findViewById(R.id.conference_dialog_sign_mode_container);

        int padding = (int) activity.getResources().getDimension(R.dimen.conf_ten_dp);

        // Each entry is cast to SignModeVO, so the raw list may hold only that type.
        for (Object object : signModes) {
            SignModeVO sign = (SignModeVO) object;
            LinearLayout signModeTypeLayout = new LinearLayout(activity);

            TextView signModeText = new TextView(hostActivity);

            signModeText.setText(sign.getName());
            // SignModeClickListener reads this tag to learn which mode was chosen.
            signModeText.setTag(sign);
            signModeText.setTextColor(activity.getResources().getColor(R.color.text_global_light));
            signModeText.setGravity(Gravity.CENTER);
            signModeText.setPadding(0, padding, 0, padding);
            signModeText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_corner_primary_color_selector));

            signModeTypeLayout.addView(signModeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) signModeText.getLayoutParams();
            // The same ten-dp dimension pads each label top and bottom and, as a top margin,
            // spaces the rows. The params were set by addView as LinearLayout params, which makes
            // the cast hold.
            layoutParams.setMargins(0, padding, 0, 0);
            signModeText.setLayoutParams(layoutParams);

            signModeText.setOnClickListener(new SignModeClickListener(this));

            ViewGroup parent = (ViewGroup) signModeTypeLayout.getParent();
            if (parent != null) {
                parent.removeView(signModeTypeLayout);
            }
            containerLayout.addView(signModeTypeLayout);
        }

        return dialogContent;
    }
}
