/*
 * Serves StringValues for exactly one name bound to its list of values: every lookup compares the
 * queried name with the stored one, ignoring case when caseInsensitiveName is true, and answers
 * from values or null. The names, entries and forEach views each expose only that single pair, and
 * equals and hashCode fold the case flag into entriesEquals and entriesHashCode over entries().
 */
package io.ktor.util

/**
 * [StringValues] holding a single [name] with its [values]
 */
internal open class x_2(override val caseInsensitiveName: Boolean, val name: String, val values: List<String>) : StringValues {
    override operator fun contains(name: String) = this.name.equals(name, caseInsensitiveName)

    override operator fun contains(name: String, value: String): Boolean = this.name.equals(name, caseInsensitiveName) && value in values

    /**
     * An empty values list yields null here even on a name match, whereas getAll returns that
     * empty list.
     */
    override fun get(name: String): String? = if (this.name.equals(name, caseInsensitiveName)) values.firstOrNull() else null

    override fun getAll(name: String): List<String>? = if (this.name.equals(name, caseInsensitiveName)) values else null

    override fun isEmpty(): Boolean = false

    override fun names(): Set<String> = setOf(name)

    override fun entries(): Set<Map.Entry<String, List<String>>> = setOf(object : Map.Entry<String, List<String>> {
        override val key: String = name

        override val value: List<String> = values

        override fun toString(): String = "$key=$value"

        override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

        override fun hashCode(): Int = key.hashCode() xor value.hashCode()
    })

    override fun forEach(body: (String, List<String>) -> Unit) {
        body(name, values)
    }

    /**
     * The flag is negated, so case=true means matching is case-sensitive.
     */
    override fun toString(): String = "StringValues(case=${!caseInsensitiveName}) ${entries()}"

    override fun equals(other: Any?): Boolean = this === other || other is StringValues && caseInsensitiveName == other.caseInsensitiveName && entriesEquals(entries(), other.entries())

    override fun hashCode(): Int = entriesHashCode(entries(), caseInsensitiveName.hashCode() * 31)
}
