/*
 * Makes functions.AdPriorityFunction reachable under the adsupport package.
 */
package adsupport

typealias AdPriorityFunction = functions.AdPriorityFunction
