package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2

/**
 * One ad unit's load-and-show in BannerInlineController: holds the caller's [listener], which a
 * DeferredAdListener tells of the show and of clicks.
 */
class AdUnitLoadCallback(val listener: AdShowListener2)
