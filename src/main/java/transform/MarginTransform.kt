package transform

/** The SDK's icon and image rounding (a corner radius in px), which Glide's RoundedCorners does. */
typealias MarginTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
