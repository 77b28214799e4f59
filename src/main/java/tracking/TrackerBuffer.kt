package tracking

/** A buffer of tracked samples, holding up to [capacity] of them. */
class TrackerBuffer(val capacity: Int)
