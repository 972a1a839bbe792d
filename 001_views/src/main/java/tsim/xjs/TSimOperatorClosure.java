package tsim.xjs;

/**
 * Generated class.
 */
class TSimOperatorClosure { }
