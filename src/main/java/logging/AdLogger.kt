package logging

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Builds the SDK's ad-failure log lines: the step's text followed by the error, or by the SDK error
 * code. (Also imported as logformat.AdLogger and util.AdLogger; each name below is one a caller uses.)
 */
object AdLogger {
    fun concat(message: String, error: IKAdError?): String = message + error
    fun concat(message: String, code: IKSdkErrorCode): String = message + code

    fun format(message: String, error: IKAdError?) = concat(message, error)
    fun formatError(message: String, error: IKAdError?) = concat(message, error)
    fun withError(message: String, error: IKAdError?) = concat(message, error)
    fun message(message: String, error: IKAdError?) = concat(message, error)
    fun logError(message: String, error: IKAdError?) = concat(message, error)

    fun formatCode(message: String, code: IKSdkErrorCode) = concat(message, code)
    fun formatErrorCode(message: String, code: IKSdkErrorCode) = concat(message, code)
    fun withErrorCode(message: String, code: IKSdkErrorCode) = concat(message, code)
    fun messageWithCode(message: String, code: IKSdkErrorCode) = concat(message, code)
    fun log(message: String, code: IKSdkErrorCode) = concat(message, code)
}
