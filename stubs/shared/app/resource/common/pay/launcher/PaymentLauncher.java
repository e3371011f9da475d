// Stand-in for the payment (billing) service, which can't be had here: it takes the order and
// answers at once, as the payment screen's result, that it was not paid. Only a test's own call
// may set paid.
package shared.app.resource.common.pay.launcher;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;

public class PaymentLauncher {

    /** The last order handed to the payment service. */
    public static SingleBusinessOrderDTO order;
    public static boolean paid;

    public static void startPay(final Fragment fragment, SingleBusinessOrderDTO order, final int requestCode) {
        PaymentLauncher.order = order;
        final int resultCode = paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, null));
    }
}
