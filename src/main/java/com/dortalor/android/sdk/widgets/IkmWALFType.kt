package com.dortalor.android.sdk.widgets

/** The shape a full-screen native layout shows its ad in; DEFAULT lets the media's shape decide. */
enum class IkmWALFType {
    SQUARE,
    NORMAL,
    PORTRAIT,
    DEFAULT
}
