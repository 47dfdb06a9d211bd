package callbacks

/** A typed result callback: the value that a lookup found, or its error text. */
interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(message: String)
}
