package tsim.xjs;

/**
 * Generated class.
 */
class TSimClosure { }
