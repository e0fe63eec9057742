/*
 * Carries a Planning as one kind of bookmark footer data.
 */
package app.bookmark

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class GoToPlanner(val planning: Planning) : BookmarkFooterBase()
