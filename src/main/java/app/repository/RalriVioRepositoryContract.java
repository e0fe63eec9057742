package app.repository;

import app.meltario.RalriVio;
import app.result.Result2;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The sale points (outlets) and their opening hours.
 */
public interface RalriVioRepositoryContract {
    Flow<Result2<List<RalriVio>>> getSalePoints();
}
