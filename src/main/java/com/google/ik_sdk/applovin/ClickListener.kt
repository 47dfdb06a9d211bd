package com.google.ik_sdk.applovin

/**
 * The object that applovin.LaunchCoroutine builds on the IO dispatcher. No file calls a member of it,
 * so it has only its constructor.
 */
internal class ClickListener
