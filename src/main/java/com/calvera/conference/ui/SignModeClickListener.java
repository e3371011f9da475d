/*
 * Handles a tap on one row of SignModePopup. The row's tag carries the chosen SignModeVO: a photo
 * mode opens the camera prompt with the popup's join type, and a live face mode launches face
 * detection with request 4099. Either mode then dismisses the activity's stored chooser.
 */
package com.calvera.conference.ui;

import android.text.TextUtils;
import android.view.View;

import com.calvera.conference.model.entity.SignModeVO;

import router.DeepLinkRequest;
import router.DeepLinkRouter;

public class SignModeClickListener implements View.OnClickListener {
    public final SignModePopup popup;

    public SignModeClickListener(SignModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The tag is set on each row in SignModePopup.createContentView; keys other than photo and
        // face do nothing.
        SignModeVO signVO = (SignModeVO) view.getTag();
        switch (signVO.getKey()) {
            case "photo":
                popup.activity.openCameraForSign(popup.joinType);
                popup.activity.signModePopupWindow.dismiss();
                break;
            case "face":
                if (TextUtils.equals(signVO.getType(), "live")) {
                    DeepLinkRequest builder = DeepLinkRouter.build("calvera://biz/face/detection?face_type=one2one");
                    builder.requestCode(4099);
                    builder.extras.putString("conference_id", popup.activity.conferenceId);
                    // Navigates from the popup's host activity, while the conference id comes from
                    // the popup's activity field.
                    builder.navigate(popup.hostActivity);
                }
                popup.activity.signModePopupWindow.dismiss();
                break;
        }

    }
}
