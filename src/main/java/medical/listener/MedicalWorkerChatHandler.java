package medical.listener;

import com.calvera.baseresource.base.BaseLogicActivity;

import medical.adapter.DoctorSearchAdapter;

/**
 * Handles the chat button of the medical-worker rows for the screen that shows them.
 */
public class MedicalWorkerChatHandler implements DoctorSearchAdapter.ChatListener {

    public final BaseLogicActivity activity;

    public MedicalWorkerChatHandler(BaseLogicActivity activity) {
        this.activity = activity;
    }
}
