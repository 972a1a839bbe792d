package cinema.jxbn;

/**
 * Java content interface for complex type <code>myColor</code>.
 */
public interface MyColor {


    void setR(int x);



    int getR();



    void setAlphaPrecent(int x);

    int getAlphaPrecent();




    void setB(int x);



    int getB();



    void setG(int x);


    int getG();


}
