package support

/** Two ints kept together. */
class IntPair(val first: Int, val second: Int)
