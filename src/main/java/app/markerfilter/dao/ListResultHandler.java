/*
 * Adapts the DAO's loadSchedules to a Kotlin Function1, filling the given LongSparseArray in place
 * and returning Unit.
 */
package app.markerfilter.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.collection.LongSparseArray;

public final class ListResultHandler implements Function1 {
    public final RalriVioScheduleDao dao;

    public ListResultHandler(RalriVioScheduleDao ralriVioScheduleDao) {
        this.dao = ralriVioScheduleDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.dao.loadSchedules((LongSparseArray) obj);
        return Unit.INSTANCE;
    }
}
