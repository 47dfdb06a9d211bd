package applifecycle

/** The app's listener for the application moving between foreground and background (kept by SdkLifecycleManager). */
interface ApplicationLifecycleCallback {
    fun onApplicationForeground()

    fun onApplicationBackground()
}
