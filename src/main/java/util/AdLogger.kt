package util

/** The SDK's ad-failure log lines, under the name the banner fragments import. */
typealias AdLogger = logging.AdLogger
