/*
 * Injectable use case that receives an Activity at construction but does not store it.
 */
package app.deeplink

import android.app.Activity
import javax.inject.Inject

class ActivityDependency @Inject constructor(
    activity: Activity
) : BaseUseCase()
