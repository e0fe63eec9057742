package app.repository

import app.datasource.NetworkPlannerDataSource
import javax.inject.Inject

/**
 * The class body is empty.
 */
class PlannerRepositoryImpl @Inject constructor(
  private val networkPlannerDataSource: NetworkPlannerDataSource
) : PlannerRepository {

}
