/*
 * Turns each raw OAUseTimeline into an OAUseTimelineItemVM for the timeline list, tagging it with
 * the type of the list view model held by the load observer given at construction.
 */
package app.oa.timeline.convert;

import com.calvera.oa.hainan.data.model.OAUseTimeline;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListVM;

import app.base.convert.ItemConverter;

public class UseTimelineConverter implements ItemConverter {

    private final OAUseTimelineListVM.LoadObserver owner;

    public UseTimelineConverter(OAUseTimelineListVM.LoadObserver owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object o) {
        // The input must be an OAUseTimeline; any other object throws ClassCastException.
        return new OAUseTimelineItemVM(owner.listVM.type, (OAUseTimeline) o);
    }
}
