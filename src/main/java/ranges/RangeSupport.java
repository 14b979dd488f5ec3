package ranges;

/**
 * Common base of the range helpers; it holds no state.
 */
class RangeSupport {
}
