package kotlinx.coroutines

// The SDK's short names for coroutine types, kept in the package where their callers look for them.

/** The dispatcher that a supervised launch runs on. */
typealias g2 = CoroutineDispatcher

/** The scope a suspended banner load keeps. */
typealias x_2 = CoroutineScope

/** The job that a banner show releases when it ends. */
typealias v1_2 = Job
