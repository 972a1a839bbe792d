/**
 * Loads each named class in order, advancing the progress bar per success and printing failures
 * without stopping.
 */
class ClassPreLoader {
	public ClassPreLoader(ProgressBar sbar,String[] classArray) {
		for(int i=0;i<classArray.length;i++) {
			try {
				Class.forName(classArray[i]);
				sbar.updateDownLoad();
			} catch(Exception e) {
				System.out.println(" failed to load class "+classArray[i]);
			}
		}
	}
}
