/*
 * Bundles an optional selected agency group with the groups and agencies found.
 */
package app.routes

import app.model.AgencyGroupWrapper
import app.model.AgencyWrapper

class AgencyRoutesResult(
    val agency: AgencyGroupWrapper?,
    val groups: ArrayList<AgencyGroupWrapper>,
    val agencies: ArrayList<AgencyWrapper>
)
