/*
 * Holds one use record as a list row, with its display text built once in the constructor.
 */
package com.calvera.oa.hainan.ui.timeline;

import com.calvera.oa.hainan.data.model.OAUseTimeline;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 使用记录行
 */
public class OAUseTimelineItemVM {
    public final String type;
    public final OAUseTimeline timeline;
    public final String text;

    public OAUseTimelineItemVM(String type, OAUseTimeline timeline) {
        this.type = type;
        this.timeline = timeline;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Gives the user name, two spaces, start and end as yyyy-MM-dd HH:mm joined by 至, then the
        // reason on a second line. Both dates must be non-null for format to succeed.
        this.text = timeline.userName + "  " + format.format(timeline.startDate) + " 至 " + format.format(timeline.endDate) + "\n" + timeline.reason;
    }
}
