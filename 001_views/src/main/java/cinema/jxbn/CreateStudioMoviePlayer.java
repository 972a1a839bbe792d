package cinema.jxbn;

import java.util.List;

/**
 * Java content interface for complex type <code>CreateStudioMoviePlayer</code>.
 * Instances of this type can belong to elements such as:<br>
 * <ul type="disc">
 * <li>cCreatePlayer</li>
 * </ul>
 */
public interface CreateStudioMoviePlayer {



    void setEndLink(java.lang.String x);




    java.lang.String getEndLink();



    void setDescription(java.lang.String x);




    java.lang.String getDescription();



    void setWidth(int x);



    int getWidth();



    List getMovieFiles();




    void setHeight(int x);



    int getHeight();



    void setY(int x);




    int getY();




    void setStartDelay(int x);



    int getStartDelay();



    void setName(java.lang.String x);




    java.lang.String getName();




    void setLayout(java.lang.String x);




    java.lang.String getLayout();



    void setBackdropColor(MyColor x);




    MyColor getBackdropColor();



    void setX(int x);




    int getX();


}
