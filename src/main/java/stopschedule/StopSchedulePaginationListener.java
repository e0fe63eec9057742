/*
 * Paging scroll listener for a stop schedule list: it passes the LinearLayoutManager to
 * PagingScrollListener and keeps the StopScheduleFragment it belongs to.
 */
package stopschedule;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.schedule.PagingScrollListener;

import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment;

public final class StopSchedulePaginationListener extends PagingScrollListener {
    /**
     * The fragment this listener serves; it is set once and never changes.
     */
    public final StopScheduleFragment fragment;

    public StopSchedulePaginationListener(LinearLayoutManager linearLayoutManager, StopScheduleFragment stopScheduleFragment) {
        super(linearLayoutManager);
        this.fragment = stopScheduleFragment;
    }
}
