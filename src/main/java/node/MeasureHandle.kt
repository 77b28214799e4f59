package node

/** A handle on the pager's measure pass. */
interface MeasureHandle
