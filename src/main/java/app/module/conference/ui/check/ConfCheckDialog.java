/*
 * A check dialog whose title, content, confirm text and button visibility are read from its own
 * view model each time it is shown, so callers set the view model's fields and then call show.
 * Both buttons report to the listener with that view model, and any click not on confirm counts as
 * cancel.
 */
package app.module.conference.ui.check;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvera.conference.R;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

/**
 * A check dialog (title, content, cancel and confirm) filled from its view model when shown; its
 * buttons answer the listener.
 */
public class ConfCheckDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Created with the dialog and never replaced, so callers fill this instance before showing.
     */
    public final DialogConfCheckVM viewModel = new DialogConfCheckVM();
    public final DialogConfCheckVM.OnCheckListener listener;

    public ConfCheckDialog(Activity activity, DialogConfCheckVM.OnCheckListener listener) {
        super(activity);
        this.listener = listener;
        setContentView(R.layout.dialog_conf_check);
        findViewById(R.id.tv_conf_check_cancel).setOnClickListener(this);
        findViewById(R.id.tv_conf_check_confirm).setOnClickListener(this);
    }

    @Override
    public void show() {
        ((TextView) findViewById(R.id.tv_conf_check_title)).setText(viewModel.title.get());
        ((TextView) findViewById(R.id.tv_conf_check_content)).setText(viewModel.content.get());
        TextView confirm = findViewById(R.id.tv_conf_check_confirm);
        confirm.setText(viewModel.confirmText.get());
        // A hidden button is GONE rather than INVISIBLE, so it takes no room in the layout.
        confirm.setVisibility(viewModel.confirmVisible.get() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_conf_check_cancel).setVisibility(viewModel.cancelVisible.get() ? View.VISIBLE : View.GONE);
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_conf_check_confirm) {
            listener.onConfirm(viewModel);
        } else {
            listener.onCancel(viewModel);
        }
    }
}
