/*
 * Callback contract forwarding navigate and delete actions on a circle, together with its list
 * position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups

interface CircleActionListener {
    fun onCircleNavigate(circle: FetchAllGroups, position: Int)
    fun onCircleDelete(circle: FetchAllGroups, position: Int)
}
