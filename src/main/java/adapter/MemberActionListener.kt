package adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel

/** What the group-members list tells its screen: a member tapped, or the admin removing one. */
interface MemberActionListener {
    fun onMemberClickListener(member: ParticipantModel, position: Int)
    fun onMemberRemove(member: ParticipantModel, circleCode: String, position: Int)
}
