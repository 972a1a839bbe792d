package tsim.xjs;

/**
 * Generated class.
 */
class TSimFrameVariableClosure { }
