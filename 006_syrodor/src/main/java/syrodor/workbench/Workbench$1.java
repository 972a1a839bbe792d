package syrodor.workbench;

/** Empty helper class belonging to <code>Workbench</code>. */
class Workbench$1 {}
