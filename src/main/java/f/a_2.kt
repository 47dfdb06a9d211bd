package f

import androidx.activity.result.ActivityResultCallback

/** The activity-result callback that the shared dispatchers implement (admin permission, settings results). */
typealias a_2<O> = ActivityResultCallback<O>
