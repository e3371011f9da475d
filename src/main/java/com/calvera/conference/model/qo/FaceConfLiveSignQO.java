package com.calvera.conference.model.qo;

import com.calvera.conference.model.command.user.OperateSignInCommand;

/**
 * A face sign-in: the same fields as a photo sign-in, the image being the detected face.
 */
public class FaceConfLiveSignQO extends OperateSignInCommand {
}
