package controller

/** The format controller under the name the reward load job (reward.RewardLoadJob) imports. */
typealias AdController = com.google.ik_sdk.loader.AdController
