/*
 * Interface adding no members of its own to Callback.
 */
package common

interface ResultListener : Callback
