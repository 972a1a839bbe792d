/*
 * Four-component float vector used as a homogeneous point, with w=1 by default. cross and mul
 * overwrite this vector and return it, so callers that need the old value must copy it first.
 */
package zalveria;

public class Vector4 extends Vectorf
{
  public Vector4()
  {
    super(4);
    this.v[0] = this.v[1] = this.v[2] = 0.0F;
    this.v[3] = 1.0F;
  }

  public Vector4(Vector4 vector4)
  {
    super(vector4);
  }

  public Vector4(float f, float f1, float f2, float f3)
  {
    super(4);
    this.v[0] = f;
    this.v[1] = f1;
    this.v[2] = f2;
    this.v[3] = f3;
  }

  public Vector4 add(Vector4 vector4)
  {
    return (Vector4)super.addf(vector4);
  }

  public Vector4 sub(Vector4 vector4)
  {
    return (Vector4)super.subf(vector4);
  }

  public Vector4 neg()
  {
    return (Vector4)super.negf();
  }

  public Vector4 scale(float f)
  {
    return (Vector4)super.scalef(f);
  }

  public Vector4 copy()
  {
    return new Vector4(this);
  }

  /**
   * Ignores w, so (1, 2, 3, 1) gives sqrt(14).
   */
  public float magnitude()
  {
    return (float)Math.sqrt(this.v[0] * this.v[0] + this.v[1] * this.v[1] + this.v[2] * this.v[2]);
  }

  public float dot(Vector4 vector4)
  {
    return super.dot(vector4);
  }

  public Vector4 cross(Vector4 vector4)
  {
  	// tmp starts with w=1, so the copy loop also resets this vector's w to 1.
  	Vector4 tmp = new Vector4();
    tmp.v[0] = this.v[1] * vector4.v[2] - this.v[2] * vector4.v[1];
    tmp.v[1] = this.v[2] * vector4.v[0] - this.v[0] * vector4.v[2];
    tmp.v[2] = this.v[0] * vector4.v[1] - this.v[1] * vector4.v[0];
    for(int i = 0; i < 4; i++) this.v[i] = tmp.v[i];
    return this;
  }

  public Vector4 mul(Matrix4x4 matrix4x4)
  {
  	  float VT[] = new float[4];
  	  int j = 0;
      // Treats the vector as a column: component i is row i of the matrix dotted with the old
      // components. The sums are held in VT until all four are done, so no input is overwritten
      // mid-sum.
      for(int i = 0; i < 4; i++){
      	VT[i] = 0;
      		for(j = 0; j < 4; j++){
      	   	  VT[i] = VT[i] + this.v[j] * matrix4x4.v[i][j];
      		}
      }
      for(int i = 0; i < 4; i++)this.v[i] = VT[i];
        return this;
  }
}
