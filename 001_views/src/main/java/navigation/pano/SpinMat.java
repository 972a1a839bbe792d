/*
 * Holds a public int and a public 4x4 float matrix, with no behaviour.
 */
package navigation.pano;



class SpinMat {

	public int spint=0;
	public float[][] mat=new float[4][4];
	
	public SpinMat(){}

}
