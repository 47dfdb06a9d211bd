package textutil

/** The SDK's text join for log lines: a label followed by its value, e.g. "size=" and 3 give "size=3". */
object StringFormat {
    fun format(label: String, value: Any?): String = label + value
}
