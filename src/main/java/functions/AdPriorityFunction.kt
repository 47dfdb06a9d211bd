package functions

/** A one-argument callback (a Task's success listener and the like) that the code passes on as a function. */
interface AdPriorityFunction : (Any?) -> Any
