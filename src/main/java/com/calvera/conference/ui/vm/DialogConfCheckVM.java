/*
 * Holds observable dialog state: a kind, a title defaulting to 提示, content, a confirm label
 * defaulting to 确定, and two flags that show the confirm and cancel buttons by default.
 * OnCheckListener receives this model from each of the three buttons.
 */
package com.calvera.conference.ui.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What a conference check dialog shows: its kind, texts and which buttons it has.
 */
public class DialogConfCheckVM {

    /**
     * APPROVE is the only kind.
     */
    public enum CheckType {
        APPROVE
    }

    /**
     * Each callback gets the dialog's model, so the listener can read the dialog's kind and texts.
     */
    public interface OnCheckListener {
        void onCancel(DialogConfCheckVM vm);

        void onConfirm(DialogConfCheckVM vm);

        void onNeutral(DialogConfCheckVM vm);
    }

    public final ObservableField<CheckType> type = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>("提示");
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> confirmText = new ObservableField<>("确定");
    public final ObservableBoolean confirmVisible = new ObservableBoolean(true);
    public final ObservableBoolean cancelVisible = new ObservableBoolean(true);
}
