/*
 * Installs the workbench's mouse and mouse-motion listeners according to a type (SPOT 0 or PATH 1)
 * and a mode fixed at construction. build installs one listener object for both roles, or clears
 * both.
 */
package navigation.navbuilder;

public
class    DefaultComponentEventBuilder
         implements WorkBenchEventBuilder
{

        /**
         * Type codes are SPOT and PATH; mode codes ADD, VIEW, REMOVE and EDIT cover 0 to 3, and
         * build also reacts to mode 5.
         */
        public static int SPOT = 0;
        public static int PATH = 1;
        public static int ADD  = 0;
        public static int VIEW = 1;
        public static int REMOVE = 2;
        public static int EDIT = 3;
        int type = -1;
        int mode = -1;
        private WorkBench workbench = null;

        public
        DefaultComponentEventBuilder(WorkBench workbench, int type, int mode) {
                this.type = type;
                this.mode = mode;
                this.workbench = workbench;
        }

        public
        boolean containsMode(int mode) {

                // Checks the argument, not the stored mode: only 1 and 2 give true, so 0 and 3
                // give false.
                if (mode < 3 && mode > 0) {
                        return true;
                }

                return false;
        }

        public
        int getMode() {
                return mode;
        }

        public
        int getType() {
                return type;
        }

		public
		WorkBench getWorkBench() {
				return workbench;
		}

        public
        void build(WorkBench wb) {
                // The workbench passed here replaces the one given to the constructor, and all
                // listeners are built for it.
                this.workbench = wb;

                if (type == 0) {

                   // For spots: 0 places new spots, 1 edits, 2 deletes, 3 removes both listeners
                   // and 5 picks link targets; any other mode leaves the current listeners
                   // unchanged.
                   if (mode == 0) {
                        workbench.setMouseListener(new BuildMouseListener(workbench));
                        workbench.setMouseMotionListener(new BuildMouseMotionListener(workbench));
                   }
	               else if (mode == 1) {
						EditMouseListener eml = new EditMouseListener(workbench);
						workbench.setMouseListener(eml);
						workbench.setMouseMotionListener(eml);
                   }
           		   else if (mode == 3) {
                        workbench.setMouseListener(null);
                        workbench.setMouseMotionListener(null);
               	   }
				   else if (mode == 2) {
					    DestructMouseListener dml = new DestructMouseListener(workbench);
                        workbench.setMouseListener(dml);
                        workbench.setMouseMotionListener(dml);
                   }
 				   else if (mode == 5) {
					    BuildLinkMouseListener blml = new BuildLinkMouseListener(workbench);
                        workbench.setMouseListener(blml);
                        workbench.setMouseMotionListener(blml);
                   }
               }
               else if (type == PATH) {

                   // For paths the same codes apply, except that 0 and each unlisted mode build
                   // paths; a type other than 0 or 1 changes nothing.
                   if (mode == 0) {
                        BuildHyperPathMouseListener pml = new BuildHyperPathMouseListener(workbench);
                        workbench.setMouseListener(pml);
                        workbench.setMouseMotionListener(pml);
                   }
	               else if (mode == 1) {
						EditMouseListener eml = new EditMouseListener(workbench);
						workbench.setMouseListener(eml);
						workbench.setMouseMotionListener(eml);
                   }
           		   else if (mode == 3) {
                        workbench.setMouseListener(null);
                        workbench.setMouseMotionListener(null);
               	   }
				   else if (mode == 2) {
					    DestructMouseListener dml = new DestructMouseListener(workbench);
                        workbench.setMouseListener(dml);
                        workbench.setMouseMotionListener(dml);
                   }
 				   else {
					   BuildHyperPathMouseListener bhpml = new BuildHyperPathMouseListener(workbench);
					   workbench.setMouseListener(bhpml);
					   workbench.setMouseMotionListener(bhpml);
				   }

              }

        }
}
