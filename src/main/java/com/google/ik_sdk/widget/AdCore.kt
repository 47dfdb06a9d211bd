package com.google.ik_sdk.widget

/**
 * The ad core that banner.CoreFactory builds, one on each call. No file calls a member of it, so it
 * has only its constructor.
 */
class AdCore
