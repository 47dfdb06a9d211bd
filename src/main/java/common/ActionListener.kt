/*
 * Member-less interfaces; ActionListener and its nested ChildListener both extend BaseListener.
 */
package common

interface ActionListener : BaseListener {
    interface ChildListener : BaseListener
}
