/*
 * Forwards a tap on a conference-room row to the fragment's room list view model, passing the
 * row's ConfRoomItemVM, which is read from the view's tag.
 */
package app.oa.reserveroom.listener;

import android.view.View;

import com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM;
import com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailFragment;

/**
 * 点击事件
 */
public class ConfRoomClickListener implements View.OnClickListener {

    private final OAReserveConfRoomDetailFragment fragment;


    public ConfRoomClickListener(OAReserveConfRoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConfRoomItemVM itemVM = (ConfRoomItemVM) v.getTag();
        fragment.confRoomListVM.select(itemVM);

    }


}
