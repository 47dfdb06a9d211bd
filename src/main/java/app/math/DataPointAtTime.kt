package app.math

// Represents a data point by its position on the x-axis and y-axis,
// where time = x-axis and dataPoint = y-axis
data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float
)
