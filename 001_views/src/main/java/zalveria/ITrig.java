/*
 * Float sine and cosine of whole-degree angles, converted to radians first.
 */
package zalveria;

class ITrig {
   static float sin(int numdegrees) {
     return (float) Math.sin( (float)((numdegrees*Math.PI)/180));
   }
   static float cos(int numdegrees) {
     return (float) Math.cos( (float)((numdegrees*Math.PI)/180));
   }
}
