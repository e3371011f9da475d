/*
 * Wraps one conference room as a list row with an observable selected flag that starts false.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import androidx.databinding.ObservableBoolean;

import com.calvera.oa.hainan.data.model.ConfRoom;

/**
 * 会议室行
 */
public class ConfRoomItemVM {
    public final ConfRoom room;
    public ObservableBoolean selected = new ObservableBoolean();

    public ConfRoomItemVM(ConfRoom room) {
        this.room = room;
    }
}
