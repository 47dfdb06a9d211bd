package com.google.ik_sdk.ads3

/**
 * Trả về banner ASCII dạng text để log.
 *
 * **type (lambda `() -> String`)** — `invoke(): String` (ASCII art).
 * **Parameterized:** không.
 * **Return:** multiline String.
 */
class AsciiBannerLogBlock : () -> String {
    /**
     * Each doubled backslash prints as one; rows end in a newline and sit between lone "." lines.
     */
    override fun invoke(): String =
        ".\n" +
            " ___    _  __    ___    __  __   _____      ____    ____    _  __\n" +
            "|_ _|  | |/ /   / _ \\  |  \\/  | | ____|    / ___|  |  _ \\  | |/ /\n" +
            " | |   | ' /   / /_\\ \\ | |\\/| | |  _|      \\___ \\  | | | | | ' / \n" +
            " | |   | . \\   |  _  | | |  | | | |___      ___) | | |_| | | . \\ \n" +
            "|___|  |_|\\_\\  |_| |_| |_|  |_| |_____|    |____/  |____/  |_|\\_\\\n" +
            "."
}
