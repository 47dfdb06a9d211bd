/*
 * Lets app.functions code use functions.AdPriorityFunction under this name.
 */
package app.functions

typealias AdPriorityFunction = functions.AdPriorityFunction
